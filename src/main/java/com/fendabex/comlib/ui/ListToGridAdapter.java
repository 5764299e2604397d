package com.fendabex.comlib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows items as a grid inside a ListView: each list row holds column items. Grid item gridPos is
 * in row gridPos / column, column gridPos % column; the cells after the last item of the last row
 * are bound with isHideGridItem true.
 */
public abstract class ListToGridAdapter extends BaseAdapter {

	private final int column;

	public ListToGridAdapter(int column) {
		this.column = column;
	}

	/**
	 * The number of grid items.
	 */
	protected abstract int getSize();

	/**
	 * Makes the view of one list row (with its column cells).
	 */
	protected abstract View createListItemView(int listPos, ViewGroup vg);

	protected abstract void binDataToGridItem(View ListItemView, int columnIndex, int gridPos,
			boolean isHideGridItem);

	@Override
	public int getCount() {
		return (getSize() + column - 1) / column;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createListItemView(position, parent);
		}
		int size = getSize();
		for (int c = 0; c < column; c++) {
			int gridPos = position * column + c;
			binDataToGridItem(convertView, c, gridPos, gridPos >= size);
		}
		return convertView;
	}
}
