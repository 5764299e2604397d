/*
 * Serializable list of book base entities that Gson can fill directly from a JSON array.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.BookBaseEntity;

import java.util.ArrayList;

public class TsgBookBoundTo extends ArrayList<BookBaseEntity> {
	private static final long serialVersionUID = -6711077979270606842L;
}
