package com.fendabex.langrui.ui.address;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * The database of provinces, cities and districts (tables province, city, district).
 */
public class AddressDB {

	/**
	 * Opens the database; the caller must close it.
	 */
	public static DbUtils getDB(Context context) {
		return DbUtils.create(context, "address");
	}
}
