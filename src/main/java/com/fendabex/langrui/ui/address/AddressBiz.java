/*
 * Reads provinces, cities and districts from the local address database for the address pickers.
 * Each method opens a DbUtils from AddressDB, runs one query and closes the handle in finally,
 * whether the query returns or throws.
 */
package com.fendabex.langrui.ui.address;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.fendabex.comlib.help.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

public class AddressBiz {
	public static List<ProvinceEntity> getProvinces(Context c) {

		DbUtils db = AddressDB.getDB(c);

		try {
			// A DbException is printed and the method falls through to return null; the finally
			// close runs in either case.
			return db.findAll(ProvinceEntity.class);
		} catch (DbException e) {

			e.printStackTrace();
		} finally {
			db.close();
		}
		return null;
	}

	public static List<CityEntity> getCitys(Context c, String searchKey) {
		DbUtils db = AddressDB.getDB(c);

		try {

			// Matches city names containing searchKey anywhere; the key is put into the pattern
			// unchanged, so a % or _ inside it acts as a wildcard.
			return db.findAll(Selector.from(CityEntity.class).where("cityname",
					"like", "%" + searchKey + "%")

			);
		} catch (DbException e) {

			e.printStackTrace();
		} finally {
			db.close();
		}
		return null;
	}

	public static List<CityEntity> getCitys(Context c, int provinceId) {
		DbUtils db = AddressDB.getDB(c);
		List<CityEntity> list;
		try {
			list = db.findAll(Selector.from(CityEntity.class).where(
					"provinceID", "=", provinceId));

			// A province with no cities yields a one-item list holding a placeholder CityEntity
			// with just the province id, so only a DbException returns null.
			if (CollectionHelp.isEmpty(list)) {
				if (list == null) {
					list = new ArrayList<CityEntity>();
				}
				CityEntity ce = new CityEntity();
				ce.setProvinceID(provinceId);

				list.add(ce);
			}
		} catch (DbException e) {

			e.printStackTrace();
			return null;
		} finally {
			db.close();
		}
		return list;

	}

	public static List<DistrictEntity> getDistricts(Context c, int cityId) {
		DbUtils db = AddressDB.getDB(c);
		List<DistrictEntity> list;
		try {
			list = db.findAll(Selector.from(DistrictEntity.class).where(
					"CityID", "=", cityId));
			// Same placeholder rule for districts: an empty result becomes one DistrictEntity that
			// carries only the city id.
			if (CollectionHelp.isEmpty(list)) {
				if (list == null) {
					list = new ArrayList<DistrictEntity>();
				}
				DistrictEntity ce = new DistrictEntity();
				ce.setCityID(cityId);
				list.add(ce);
			}
		} catch (DbException e) {

			e.printStackTrace();
			return null;
		} finally {
			db.close();
		}
		return list;

	}

}
