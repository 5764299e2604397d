/*
 * Row view contract: binData fills the view from any number of objects.
 */
package com.fendabex.langrui.ui;

public interface IHoldView {
	public Object binData(Object... objs);
}
