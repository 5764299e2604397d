/*
 * Maps one row of the province table to a ValueKey, shown by its name and picked by its id; city
 * rows name this id in their provinceID column.
 */
package com.fendabex.langrui.ui.address;

import com.fendabex.langrui.o.ValueKey;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A province: its id and name.
 */
@Table(name = "province")
public class ProvinceEntity implements ValueKey {
	@Id(column = "provinceID")
	private int provinceID;
	@Column(column = "provincename")
	private String provinceName;

	@Override
	public String getName() {
		return provinceName;
	}

	@Override
	public long getID() {
		return provinceID;
	}
}
