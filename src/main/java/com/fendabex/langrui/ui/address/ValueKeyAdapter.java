/*
 * Base list adapter that shows each ValueKey's name in a TextView inflated from a settable layout.
 * Callers supply data through notifyDataSetChanged(List). getView reuses or inflates a row, tags
 * it with its ValueKey, then calls onGetView so subclasses can restyle it. The setters return this
 * so calls can be chained.
 */
package com.fendabex.langrui.ui.address;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.langrui.o.ValueKey;

import java.util.List;

public class ValueKeyAdapter extends BaseAdapter {
	protected Context context;

	protected List<ValueKey> list;

	public ValueKeyAdapter(Context context) {
		super();
		this.context = context;
	}

	public ValueKeyAdapter setBgsl_bg_line_white_bottom() {
		return this;
	}

	private int bg = -1;

	public ValueKeyAdapter setGravity_LEFT() {
		gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		return this;
	}

	private int gravity = -1;

	public ValueKeyAdapter setLayoutView(int layout) {
		this.layout = layout;
		return this;
	}

	/**
	 * getView inflates this layout resource whenever it has no view to reuse.
	 */
	private int layout = 0;

	public void notifyDataSetChanged(List<ValueKey> list) {
		this.list = list;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return CollectionHelp.getSize(list);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void onGetView(int position, TextView tv, ViewGroup parent,
			ValueKey vk) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = (TextView) LayoutInflater.from(context).inflate(layout,
					parent, false);

			// Background and gravity are applied only to freshly inflated rows, with -1 meaning
			// unset; reused rows keep what they got then.
			if (bg != -1) {
				tv.setBackgroundResource(bg);
			}
			if (gravity != -1) {
				tv.setGravity(gravity);
			}

		}
		ValueKey vk = list.get(position);
		// The tag lets click handlers recover the ValueKey from the row view, as the province
		// click does.
		tv.setTag(vk);
		tv.setText(vk.getName());
		onGetView(position, tv, parent, vk);

		return tv;

	}

}
