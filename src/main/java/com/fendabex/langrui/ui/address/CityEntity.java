/*
 * Maps one row of the city table to a ValueKey, so a city can be listed by its name and picked by
 * its id; provinceID ties it to its province's row.
 */
package com.fendabex.langrui.ui.address;

import com.fendabex.langrui.o.ValueKey;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A city: its id and name and the province it is in.
 */
@Table(name = "city")
public class CityEntity implements ValueKey {
	@Id(column = "cityID")
	private int cityID;
	@Column(column = "cityname")
	private String cityName;
	@Column(column = "provinceID")
	private int provinceID;

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	@Override
	public String getName() {
		return cityName;
	}

	/**
	 * The int column is widened to long, as ValueKey asks.
	 */
	@Override
	public long getID() {
		return cityID;
	}
}
