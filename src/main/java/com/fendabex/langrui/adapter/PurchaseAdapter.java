/*
 * Binds account transaction records into the item_pay_log row layout, showing purchases or
 * recharges depending on the view type set through setBarType. The owner passes the list with
 * setData and the type with setBarType; getView then casts each row to
 * AccountTransactionPurchaseEntity for BUY_LOG or to AccountTransactionRechargeEntity for PAY_LOG,
 * so the list contents must match the type. Rows under any other type only get their title lines
 * hidden.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountTransactionPurchaseEntity;
import com.fendabex.langrui.entity.AccountTransactionRechargeEntity;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;
import com.fendabex.langrui.ui.userCenter.PurchaseHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter {

	private final String tag = PurchaseAdapter.class.getSimpleName();
	private Context mContext;
	private PurchaseHistoryActivity.PurchaseHistoryFragment.VIEW_TYPE mCurrType;
	private IPurchaseListener listener;
	/**
	 * Holds the list last passed to setData by reference, so clear empties the caller's list as
	 * well.
	 */
	private List<Object> resoulist = new ArrayList<Object>();

	public interface IPurchaseListener {
		void onItemClick(int position);
	}

	public PurchaseAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Removes rows only in the BUY_LOG type; in any other type it just refreshes.
	 */
	public void clear() {
		if (mCurrType== PurchaseHistoryActivity.PurchaseHistoryFragment.VIEW_TYPE.BUY_LOG) {
			resoulist.clear();
		}
		this.notifyDataSetChanged();
	}


	/**
	 * setData(resoulist) hands back the current field, so only the view type changes; observers
	 * are notified before the type is stored.
	 */
	public void setBarType(PurchaseHistoryActivity.PurchaseHistoryFragment.VIEW_TYPE mCurrType) {
		this.notifyDataSetChanged();
		this.mCurrType = mCurrType;
		this.setData(resoulist);
	}

	@Override
	public int getCount() {
		return resoulist.size();
	}

	@Override
	public Object getItem(int position) {
		return resoulist.get(position);
	}

	public void setData(List<Object> resoulist) {
		this.resoulist = resoulist;
	}

	public void setViewType(MyCollectExActivity.ViewType mCurrType) {
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHoler holder;
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_log, null);

			// 付费记录
			holder.rlPayLogLeftItem = (RelativeLayout) convertView.findViewById(R.id.rl_pay_log_left_item);
			holder.tvPayLogTitle = (TextView) convertView.findViewById(R.id.tv_pay_log_title);
			holder.tvPayLogSecondTitle = (TextView) convertView.findViewById(R.id.tv_pay_log_second_title);
			holder.tvPayLogPayCountTitle = (TextView) convertView.findViewById(R.id.tv_pay_log_pay_count_title);
			holder.tvPayLogCount = (TextView) convertView.findViewById(R.id.tv_pay_log_count);
			holder.tvPayLogTime = (TextView) convertView.findViewById(R.id.tv_pay_log_time);


			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}
		// Both title lines start hidden on each bind and only a section purchase turns the first
		// on, so a recycled row does not keep them.
		holder.tvPayLogTitle.setVisibility(View.GONE);
		holder.tvPayLogSecondTitle.setVisibility(View.GONE);


		if (mCurrType== PurchaseHistoryActivity.PurchaseHistoryFragment.VIEW_TYPE.BUY_LOG) {
			AccountTransactionPurchaseEntity entity= (AccountTransactionPurchaseEntity) resoulist.get(position);
			if(entity!=null){
				holder.tvPayLogTime.setText(entity.transaction_time);
				// Purchases are shown as a spend, e.g. amount 30 gives "-30朗币".
				holder.tvPayLogCount.setText("-"+entity.amount+"朗币");

				// The first non-null product part sets the label, checked in the order vip, book,
				// section, books.
				if(entity.product!=null){
					if(entity.product.vip!=null){
						holder.tvPayLogPayCountTitle.setText(entity.product.vip.title);
					}else if(entity.product.book!=null){
						holder.tvPayLogPayCountTitle.setText(entity.product.book.title);
					}else if(entity.product.section!=null){
						// A section purchase moves its label from the count-title line to the
						// title line.
						holder.tvPayLogPayCountTitle.setVisibility(View.GONE);

						holder.tvPayLogTitle.setVisibility(View.VISIBLE);
						holder.tvPayLogTitle.setText(entity.product.section.title);
						if(entity.product.book!=null){
							holder.tvPayLogSecondTitle.setVisibility(View.VISIBLE);
							holder.tvPayLogSecondTitle.setText(entity.product.book.title);
						}
					}else if(entity.product.books!=null){
						// Assumes books always carries a non-null book; a null one would throw
						// NullPointerException here.
						holder.tvPayLogPayCountTitle.setText(entity.product.books.book.title);
					}
				}

			}
		}
		if (mCurrType== PurchaseHistoryActivity.PurchaseHistoryFragment.VIEW_TYPE.PAY_LOG) {
			AccountTransactionRechargeEntity entity= (AccountTransactionRechargeEntity) resoulist.get(position);
			if(entity!=null){
				// Example: amount 100 with price 10 shows "充值100朗币" and "￥10".
				holder.tvPayLogPayCountTitle.setText("充值"+entity.amount+"朗币");
				holder.tvPayLogCount.setText("￥"+entity.price);
				holder.tvPayLogTime.setText(entity.transaction_time);
			}
		}






		return convertView;
	}

	class ViewHoler {

		RelativeLayout rlPayLogLeftItem;

		// 付费记录
		TextView tvPayLogTitle;
		TextView tvPayLogSecondTitle;
		TextView tvPayLogPayCountTitle;
		TextView tvPayLogCount;
		TextView tvPayLogTime;

	}

}
