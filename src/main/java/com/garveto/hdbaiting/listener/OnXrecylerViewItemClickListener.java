/*
 * Single callback reporting the position of a clicked list item.
 */
package com.garveto.hdbaiting.listener;

public interface OnXrecylerViewItemClickListener {
	public void OnClick(int position);
}
