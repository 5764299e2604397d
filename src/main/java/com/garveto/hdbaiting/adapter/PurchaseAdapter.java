/*
 * Binds account transaction records into the item_pay_log row, in one of two modes chosen by
 * setBarType. BUY_LOG rows are AccountTransactionPurchaseEntity spending entries, and PAY_LOG rows
 * are AccountTransactionRechargeEntity top-ups. The list comes from setData by reference, and each
 * getView casts its item to the type of the current mode, so the list and the mode must agree.
 * Purchase rows take their title from the product's vip, book, section or books field, checked in
 * that order.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.AccountTransactionPurchaseEntity;
import com.garveto.hdbaiting.entity.AccountTransactionRechargeEntity;
import com.garveto.hdbaiting.ui.my.MyPurchaseHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter  {
	private final String tag = PurchaseAdapter.class.getSimpleName();
	/**
	 * Held by reference from setData, so clear in BUY_LOG mode empties the caller's list.
	 */
	private List<Object> resoulist = new ArrayList<Object>();

	private Context mContext;
	/**
	 * Null until setBarType is called; while null, neither branch of getView runs and rows show
	 * only the hidden titles.
	 */
	private MyPurchaseHistoryActivity.VIEW_TYPE mCurrType;

	class ViewHoler {
		TextView tvPayLogPayCountTitle;
		TextView tvPayLogTitle;
		TextView tvPayLogSecondTitle;
		TextView tvPayLogCount;
		TextView tvPayLogTime;
		RelativeLayout rlPayLogLeftItem;
	}

	public PurchaseAdapter(Context context) {
		mContext = context;
	}
	/**
	 * Empties the list only in BUY_LOG mode; in PAY_LOG mode it just rebinds the rows.
	 */
	public void clear() {
		if(mCurrType==MyPurchaseHistoryActivity.VIEW_TYPE.BUY_LOG){
			resoulist.clear();
		}
		notifyDataSetChanged();
	}
	/**
	 * Changes the mode and then rebinds the same list through setData.
	 */
	public void setBarType(MyPurchaseHistoryActivity.VIEW_TYPE type){
		this.notifyDataSetChanged();
		this.mCurrType = type;
		this.setData(resoulist);
	}

	@Override
	public int getCount() {
		return this.resoulist.size();
	}

	@Override
	public Object getItem(int position) {
		return this.resoulist.get(position);
	}
	public void setData(List<Object> resoulist) {
		this.resoulist = resoulist;
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler holder = null;
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_pay_log, null);
			holder.rlPayLogLeftItem = (RelativeLayout)convertView.findViewById(R.id.rl_pay_log_left_item);
			holder.tvPayLogTitle = (TextView)convertView.findViewById(R.id.tv_pay_log_title);
			holder.tvPayLogSecondTitle = (TextView)convertView.findViewById(R.id.tv_pay_log_second_title);
			holder.tvPayLogPayCountTitle = (TextView)convertView.findViewById(R.id.tv_pay_log_pay_count_title);
			holder.tvPayLogCount = (TextView)convertView.findViewById(R.id.tv_pay_log_count);
			holder.tvPayLogTime = (TextView)convertView.findViewById(R.id.tv_pay_log_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}
		// Both title views are hidden on each bind because recycled rows may have shown them; only
		// the section case shows them again.
		holder.tvPayLogTitle.setVisibility(View.GONE);
		holder.tvPayLogSecondTitle.setVisibility(View.GONE);
		if(mCurrType == MyPurchaseHistoryActivity.VIEW_TYPE.BUY_LOG){
			AccountTransactionPurchaseEntity patchEntity = (AccountTransactionPurchaseEntity)this.resoulist.get(position);
			if(patchEntity!=null){
				holder.tvPayLogTime.setText(patchEntity.transaction_time);
				// Spending is shown as a negative coin amount, e.g. amount 30 gives -30朗币.
				holder.tvPayLogCount.setText("-"+patchEntity.amount+"朗币");
				if(patchEntity.product != null){
					// The first non-null of vip, book, section and books decides the title; a
					// section hides the count title and uses the title view instead.
					if(patchEntity.product.vip != null){
						//VIP名称：配到payCountTitle
						holder.tvPayLogPayCountTitle.setText(patchEntity.product.vip.title);
					}else if(patchEntity.product.book != null){
						holder.tvPayLogPayCountTitle.setText(patchEntity.product.book.title);
					}else if(patchEntity.product.section != null){
						//章节：章节名配到Title，书名配到SecondTitle
						holder.tvPayLogPayCountTitle.setVisibility(View.GONE);
						holder.tvPayLogTitle.setVisibility(View.VISIBLE);
						holder.tvPayLogTitle.setText(patchEntity.product.section.title);
						if(patchEntity.product.book!=null){//有二级标题
							holder.tvPayLogSecondTitle.setVisibility(View.VISIBLE);
							holder.tvPayLogSecondTitle.setText(patchEntity.product.book.title);
						}
					}else if(patchEntity.product.books != null){
						holder.tvPayLogPayCountTitle.setText(patchEntity.product.books.book.title);
					}
				}
			}
		}
		if(mCurrType == MyPurchaseHistoryActivity.VIEW_TYPE.PAY_LOG){
			AccountTransactionRechargeEntity  rechargeEntity = (AccountTransactionRechargeEntity)this.resoulist.get(position);
			if(rechargeEntity!=null){
				// Recharge rows show the coins gained as the title and the paid price as the
				// count, e.g. amount 30 and price 3 give 充值30朗币 and ￥3.
				holder.tvPayLogPayCountTitle.setText("充值"+rechargeEntity.amount+"朗币");
				holder.tvPayLogCount.setText("￥"+rechargeEntity.price);
				holder.tvPayLogTime.setText(rechargeEntity.transaction_time);
			}
		}


		return convertView;
	}
	public interface IPurchaseListener{
		public void onItemClick(int position);
	}
}
