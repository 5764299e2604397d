/*
 * A typed ArrayList of RadiosEntity for reading a JSON array.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.RadiosEntity;

import java.util.ArrayList;

public class FmListTo extends ArrayList<RadiosEntity> {
	private static final long serialVersionUID = 1L;
}
