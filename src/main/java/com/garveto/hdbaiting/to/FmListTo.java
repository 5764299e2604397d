/*
 * Named ArrayList subtype holding RadiosEntity items.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.RadiosEntity;

import java.util.ArrayList;

public class FmListTo extends ArrayList<RadiosEntity> {
	private static final long serialVersionUID = 1L;
}
