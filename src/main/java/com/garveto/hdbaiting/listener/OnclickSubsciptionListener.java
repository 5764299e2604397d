/*
 * Single callback taking an int, named per, once an option is picked.
 */
package com.garveto.hdbaiting.listener;

public interface OnclickSubsciptionListener
{
	/**
	 * 选择了会员类型后的回调
	 */
	public void OnClick(int per);
}
