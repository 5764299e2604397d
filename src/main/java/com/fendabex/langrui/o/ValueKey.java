/*
 * Contract for items that expose a display name and a numeric id.
 */
package com.fendabex.langrui.o;

public interface ValueKey{
	/***
	 * 获取Item的显示名称
	 */
	public String getName();
	/***
	 * 获取Item的Id
	 */
	public long getID();
}
