package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.UserDetailsWorkEntity;

import java.util.List;

/**
 * The grid of a user's works on the user details screen: one cell per entry. A work entity holds
 * no data yet (UserDetailsWorkEntity has no fields), so the cells are shown empty.
 */
public class UserDetaisWorkAdapter extends BaseAdapter {

	/**
	 * Told about clicks on a work (none are handled yet).
	 */
	public interface IUserDetailsWorkListener {
	}

	private final Context mContext;
	private final IUserDetailsWorkListener listener;
	private List<UserDetailsWorkEntity> mDataList;

	public UserDetaisWorkAdapter(Context context, IUserDetailsWorkListener l) {
		mContext = context;
		listener = l;
	}

	public void setData(List<UserDetailsWorkEntity> list) {
		mDataList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int pos) {
		return mDataList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_details_works, parent, false);
		}
		return convertView;
	}
}
