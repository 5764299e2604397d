/*
 * Maps one row of the district table to a ValueKey, so a district can be listed by its name and
 * picked by its id.
 */
package com.fendabex.langrui.ui.address;

import com.fendabex.langrui.o.ValueKey;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A district: its id and name and the city it is in.
 */
@Table(name = "district")
public class DistrictEntity implements ValueKey {
	@Id(column = "districtID")
	private int districtID;
	@Column(column = "districtname")
	private String districtName;
	/**
	 * Holds the id of the city row this district belongs to, read from the column spelled CityID.
	 */
	@Column(column = "CityID")
	private int cityID;

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	@Override
	public String getName() {
		return districtName;
	}

	@Override
	public long getID() {
		return districtID;
	}
}
