/*
 * Shows a province list beside a city list, loading both from AddressBiz on a background task. On
 * view creation it loads provinces, and once they arrive it loads the cities of the first
 * province. A province click records the selected row, redraws the province list and loads that
 * province's cities. getDatas cancels the previous task before starting a new one, and onEnd
 * ignores cancelled results. The adapters color the rows whose positions match selectProvince and
 * selectCity.
 */
package com.fendabex.langrui.ui.address;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.task.ATask;
import com.fendabex.langrui.R;
import com.fendabex.langrui.o.ValueKey;

import java.util.List;

public class AddressSelectCityFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	public static AddressSelectCityFragment getInstance() {
		AddressSelectCityFragment f = new AddressSelectCityFragment();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mProvinceListView = (ListView) view.findViewById(R.id.list);
		mProvinceListView.setAdapter(mProvinceAdapter = new ProvinceAdapter(
				getActivity()));
		mCityListView.setAdapter(mCityAdapter = new CityAdapter(getActivity()));
		// Only provinces are requested here; the city list follows from the task's onEnd.
		getDatas(true, 0);
		mProvinceListView.setOnItemClickListener(this);
		mCityListView.setOnItemClickListener(this);
	}

	private GetDatasTask oldGetDatasTask;

	private void getDatas(boolean isProvince, int provinceId) {
		if (oldGetDatasTask != null) {
			oldGetDatasTask.cancel();
		}
		oldGetDatasTask = new GetDatasTask();
		oldGetDatasTask.action();
		// Params are {application context, isProvince, provinceId}; provinceId is only read when
		// loading cities.
		oldGetDatasTask.execTask(new Object[] {
				getActivity().getApplicationContext(), isProvince, provinceId });
	}

	private class GetDatasTask extends ATask<Object[], Void, Object[]> {

		public GetDatasTask() {
			super(
					GetDatasTask.class.getName(),
					AddressSelectCityFragment.this.getActivity()
							.getApplicationContext(), null);
		}

		@Override
		public Object[] onExecuting(Object[] param) {
			Context c = (Context) param[0];
			boolean isProvince = (Boolean) param[1];
			Object[] re;
			// The result echoes isProvince at index 0 so onEnd knows which list the data at index
			// 1 belongs to.
			if (isProvince) {
				re = new Object[] { isProvince, AddressBiz.getProvinces(c) };
			} else {
				int provinceId = (Integer) param[2];
				re = new Object[] { isProvince,
						AddressBiz.getCitys(c, provinceId) };
			}
			return re;
		}

		@Override
		public void onEnd(Object[] r, boolean isCancel) {
			if (!isCancel) {

				boolean isProvince = (Boolean) r[0];
				if (isProvince) {
					List<ValueKey> ls = (List<ValueKey>) r[1];
					// A null province list, as AddressBiz returns on a database error, stops here
					// without loading cities.
					if (ls == null) {
						return;
					}
					mProvinceAdapter.notifyDataSetChanged(ls);
					if (!ls.isEmpty()) {
						// Loads cities for the first province, which matches selectProvince's
						// starting value of 0; the id is narrowed to int.
						getDatas(false, (int) ls.get(0).getID());
					}
				} else {
					mCityAdapter.notifyDataSetChanged((List<ValueKey>) r[1]);
				}
			}
		}
	}

	private ListView mProvinceListView;
	private ValueKeyAdapter mProvinceAdapter;
	private ValueKeyAdapter mCityAdapter;
	private ListView mCityListView;

	private class ProvinceAdapter extends ValueKeyAdapter {
		private int normalColor = Color.WHITE;
		private int selectColor = getResources().getColor(
				R.color._7acd71);
		private int selectBackground;

		public ProvinceAdapter(Context context) {
			super(context);

			// 如果未选择 省 则显示 默认色
			normalColor = getResources().getColor(
					R.color._535353);
			selectBackground = Color.WHITE;
		}

		@Override
		public void onGetView(int position, TextView tv, ViewGroup parent,
				ValueKey vk) {
			super.onGetView(position, tv, parent, vk);
			// Selection only changes the text color; the background is set once per new view in
			// getView.
			if (selectProvince == position) {
				tv.setTextColor(selectColor);
			} else {
				tv.setTextColor(normalColor);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// The background is set only on newly created row views; reused views already carry
			// it.
			if (convertView == null) {
				view.setBackgroundColor(selectBackground);
			}
			return view;
		}
	}

	private class CityAdapter extends ValueKeyAdapter {
		private int normalColor = Color.WHITE;
		private int selectColor = getResources().getColor(
				R.color._7acd71);;
		private int selectBackground;

		public CityAdapter(Context context) {
			super(context);
			normalColor = getResources().getColor(
					R.color._535353);
			selectBackground = Color.WHITE;
		}

		@Override
		public void onGetView(int position, TextView tv, ViewGroup parent,
				ValueKey vk) {
			super.onGetView(position, tv, parent, vk);
			// Highlight follows selectCity.
			if (selectCity == position) {
				tv.setTextColor(selectColor);
			} else {
				tv.setTextColor(normalColor);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			if (convertView == null) {
				view.setBackgroundColor(selectBackground);
			}
			return view;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks on the city list also arrive here but change nothing; only province clicks update
		// selection.
		if (parent == mProvinceListView) {
			selectProvince = position;
			mProvinceListView.invalidateViews();
			// The province id comes from the ValueKey that ValueKeyAdapter stored as the row
			// view's tag.
			getDatas(false, (int) ((ValueKey) view.getTag()).getID());

		}

	}

	/**
	 * Selected province row, starting at 0 to match the first province whose cities load
	 * automatically.
	 */
	private int selectProvince;
	private int selectCity = 0;
}
