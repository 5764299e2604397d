/*
 * Reports the adapter position of the row tapped in the label picker.
 */
package com.garveto.hdbaiting.ui.my.vip;

public interface ChooseVipLableListener {
	public void OnListener(int postion);
	
}
