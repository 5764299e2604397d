/*
 * List adapter whose rows are views that also implement IHoldView. A recycled row is reused,
 * otherwise createHoldView makes one, and each row is filled from getItem through binData.
 */
package com.fendabex.langrui.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseHoldAdapter extends BaseAdapter {
	@Override
	public long getItemId(int position) {
		return 0;
	}
	public abstract IHoldView createHoldView(int position, View convertView,ViewGroup parent);
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView must be null or a view made by createHoldView, or this cast fails.
		IHoldView h = (IHoldView) convertView;
		if (h == null) {
			h = createHoldView(position, convertView, parent);
		}
		h.binData(getItem(position));
		return (View) h;
	}
	
}
