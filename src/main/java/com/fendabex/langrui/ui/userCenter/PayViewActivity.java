/*
 * Loads a list of recharge products from the server, shows them in a grid, lets the user pick one
 * and pays for it through the Alipay SDK. In onCreate, GetPayTask fills mDataList. A tap in the
 * grid stores the chosen ProductsEntity, and the confirm button starts AlipayOrderTask to fetch
 * order info. A background thread then passes that order info to PayTask.pay and posts the raw
 * result to mHandler. On the success status, ValidateTask sends the result and its signature
 * fields to the server, then shows and saves the returned balance. Each step hands data to the
 * next through activity fields (productsEntity, orderInfoEntity, resultInfo, sign_type, sign), so
 * the steps must run in this order.
 */
package com.fendabex.langrui.ui.userCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.entity.OrderInfoEntity;
import com.fendabex.langrui.entity.ProductsEntity;
import com.fendabex.langrui.help.FileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.to.ProductsTo;

import java.util.ArrayList;
import java.util.Map;

public class PayViewActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Key passed to ViewHelp when showing and dismissing the progress bar, so each dismiss matches
	 * the bar this activity opened.
	 */
	private final String tag = PayViewActivity.class.getSimpleName();

	private GridView mGv;
	private LinearLayout mLlConifm;
	private TextView mTvBalance;
	private TextView mTvTopTitle;
	private TextView mTvTips;
	private TextView mTvConfimTips;

	private TaskCollection mCollection;

	/**
	 * The adapter reads this field on every call, so replacing the list reference (as GetPayTask
	 * and goBack do) is enough for the grid to pick up new data after notifyDataSetChanged.
	 */
	private ArrayList<ProductsEntity> mDataList = new ArrayList<ProductsEntity>();
	/**
	 * Snapshot that goBack copies back into mDataList when leaving the PAY_TYPE view.
	 */
	private ArrayList<ProductsEntity> mTempList = new ArrayList<ProductsEntity>();

	private ItemAdapter adapter = null;
	/**
	 * Holder of the currently highlighted cell; null means nothing has been chosen yet, which
	 * goNext checks before ordering.
	 */
	private ViewHolder mLastHolder;

	private enum VIEW_TYPE {
		PAY, PAY_TYPE;
	}

	/**
	 * Selects which text fields of each cell are visible (setView, getView) and what the back
	 * button does (goBack).
	 */
	private VIEW_TYPE mCurrType = VIEW_TYPE.PAY;

	private LoginTo userinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_layout);
		// Must be loaded before initView, which reads userinfo.account.balance for the balance
		// label.
		userinfo = UserInfoDao.getUserData(this);
		mCollection = new TaskCollection(PayViewActivity.this);
		initData();
		initView();

	}

	private ProductsEntity productsEntity;

	private void initData() {
		ViewHelp.showProgressBar(this, getResources().getString(R.string.loading_pay_options), tag);
		new GetPayTask(this, mCollection).execTask();
	}

	/**
	 * Updates the header and confirm texts for the current mode, then redraws the grid so getView
	 * applies the matching cell visibility.
	 */
	private void setView() {
		if (mCurrType == VIEW_TYPE.PAY) {
			mTvBalance.setVisibility(View.VISIBLE);
			mTvTips.setVisibility(View.VISIBLE);
			mTvConfimTips.setText(getResources().getString(R.string.confirm_pay));
			mTvTips.setText(getResources().getString(R.string.pay_accounts));
			mTvTopTitle.setText("充值");
		} else {
			mTvBalance.setVisibility(View.GONE);
			mTvTips.setText(getResources().getString(R.string.please_choose_to_pay));
			mTvConfimTips.setText("完成");
			mTvTopTitle.setText("充值");
		}
		adapter.notifyDataSetChanged();
	}

	private void initView() {
		mGv = (GridView) findViewById(R.id.gv_pay_item);
		// A transparent selector hides the default press highlight, because onItemClick paints the
		// selection itself.
		mGv.setSelector(new ColorDrawable(0));
		mGv.setOnItemClickListener(this);
		mLlConifm = (LinearLayout) findViewById(R.id.ll_pay_now);
		mTvBalance = (TextView) findViewById(R.id.tv_pay_balance);
		mTvConfimTips = (TextView) findViewById(R.id.tv_pay_confim);
		mTvTips = (TextView) findViewById(R.id.tv_pay_ct);
		mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
		mTvBalance.setText(getResources().getString(R.string.account_balance) + userinfo.account.balance
				+ getResources().getString(R.string.lang_bi));

		findViewById(R.id.ll_top_back).setOnClickListener(this);
		adapter = new ItemAdapter();
		mLlConifm.setOnClickListener(this);
		mGv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;

		case R.id.ll_pay_now:
			goNext();
			break;

		default:
			break;
		}
	}

	/**
	 * From PAY_TYPE, goes back to PAY and restores the saved list. From PAY, the activity closes.
	 */
	private void goBack() {
		if (mCurrType == VIEW_TYPE.PAY_TYPE) {
			mCurrType = VIEW_TYPE.PAY;
			mDataList.clear();
			// ArrayList.clone returns a new list object, so clearing mTempList on the next line
			// does not empty the restored mDataList.
			mDataList = (ArrayList<ProductsEntity>) mTempList.clone();
			mTempList.clear();
			setView();
		} else
			finish();
	}

	/**
	 * Ordering needs a selected product; otherwise only a tip is shown.
	 */
	private void goNext() {
		if (mLastHolder == null) {
			ViewHelp.showTips(this, getResources().getString(R.string.please_choose_how_much_to_pay));
		} else {
			ViewHelp.showProgressBar(this, getResources().getString(R.string.tips_paying), tag);
			new AlipayOrderTask(this, mCollection).execTask();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Repaints the previously chosen cell in the unselected colours before highlighting the
		// new one, so at most one cell looks selected.
		if (mLastHolder != null) {
			mLastHolder.mRlBg.setBackgroundResource(R.drawable.d2_unchoice_bg);
			mLastHolder.mTvPrice.setTextColor(getResources().getColor(R.color._898989));
			mLastHolder.mTvCount.setTextColor(getResources().getColor(R.color._fa8100));
			mLastHolder.mTvType.setTextColor(getResources().getColor(R.color._333333));
		}
		// The tag is the ViewHolder that getView attached to the recycled cell view.
		ViewHolder holder = (ViewHolder) arg1.getTag();
		if (holder != null) {
			mLastHolder = holder;
			holder.mRlBg.setBackgroundResource(R.drawable.d2_choice_bg);
			holder.mTvCount.setTextColor(getResources().getColor(R.color._ffffff));
			holder.mTvPrice.setTextColor(getResources().getColor(R.color._ffffff));
			holder.mTvType.setTextColor(getResources().getColor(R.color._ffffff));
			// The position indexes mDataList, the same list the adapter draws from, so the stored
			// product matches the tapped cell.
			productsEntity = mDataList.get(arg2);
		}
	}

	class ItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDataList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Views are recycled: a new cell is inflated and its holder cached in the tag only
			// when convertView is null; otherwise the cached holder is reused.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(PayViewActivity.this).inflate(R.layout.item_pay_layout, null);
				holder.mTvCount = (TextView) convertView.findViewById(R.id.tv_pay_itme1);
				holder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_pay_item2);
				holder.mTvType = (TextView) convertView.findViewById(R.id.tv_pay_type);
				holder.mRlBg = (RelativeLayout) convertView.findViewById(R.id.rl_pay_bg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// PAY shows amount and price; PAY_TYPE shows only the type. All three texts are still
			// filled below, so switching modes needs only a redraw.
			if (mCurrType == VIEW_TYPE.PAY) {
				holder.mTvType.setVisibility(View.INVISIBLE);
				holder.mTvCount.setVisibility(View.VISIBLE);
				holder.mTvPrice.setVisibility(View.VISIBLE);
			} else {
				holder.mTvType.setVisibility(View.VISIBLE);
				holder.mTvCount.setVisibility(View.INVISIBLE);
				holder.mTvPrice.setVisibility(View.INVISIBLE);
			}

			ProductsEntity item = mDataList.get(position);
			// For example, amount 100 shows as 100 followed by the lang_bi string, and price 10
			// shows as "¥10".
			holder.mTvCount.setText(item.amount + getResources().getString(R.string.lang_bi));
			holder.mTvPrice.setText("¥" + item.price);
			holder.mTvType.setText(item.type);
			return convertView;
		}
	}

	class ViewHolder {
		TextView mTvCount, mTvPrice, mTvType;
		RelativeLayout mRlBg;
	}

	class GetPayTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public GetPayTask(Context c, TaskCollection mTaskCollection) {
			super(GetPayTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Runs off the UI thread. The JSON reply is parsed with ProductsTo, and its data is
			// later read back as the product list.
			return ResponEntity.fromJson(Api.getProductsList(context, this), ProductsTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Dismisses the progress bar opened in initData using the same tag.
			ViewHelp.disProgressBar(tag);
			mDataList = (ArrayList<ProductsEntity>) r.getData();
			adapter.notifyDataSetChanged();
		}
	}

	private OrderInfoEntity orderInfoEntity;

	class AlipayOrderTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public AlipayOrderTask(Context c, TaskCollection mTaskCollection) {
			super(AlipayOrderTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Reads productsEntity, set in onItemClick together with mLastHolder, which goNext
			// requires to be non-null before starting this task.
			return ResponEntity.fromJson(Api.orderProduct(context, productsEntity.id, this), OrderInfoEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(tag);
			orderInfoEntity = (OrderInfoEntity) r.getData();
			// PayTask.pay runs on a new thread, and its result string is posted to mHandler.
			// Toasts and ValidateTask therefore start from the handler instead of the payment
			// thread.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					PayTask alipay = new PayTask(PayViewActivity.this);
					String result = alipay.pay(orderInfoEntity.order_info);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}

	/**
	 * Values of Message.what that mHandler dispatches on.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Written in handleMessage on the success path and read by ValidateTask.onExecuting, which
	 * runs after they are set.
	 */
	private String resultStatus;
	private String sign_type;
	private String sign;
	private String resultInfo;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult splits the raw SDK string into a result part and a status part.
				PayResult payResult = new PayResult((String) msg.obj);
				resultInfo = payResult.getResult();// 同步返回需要验证的信息
				resultStatus = payResult.getResultStatus();// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {

					// The result info is parsed as URL-style parameters, and the signature type
					// and signature are taken from it for server-side validation.
					Map<String, String> strUrlParam = FileHelp.URLRequest(resultInfo);
					sign_type = strUrlParam.get("sign_type");
					sign = strUrlParam.get("sign");
					new ValidateTask(PayViewActivity.this, mCollection).execTask();

				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”为支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						// A duration of 0 is Toast.LENGTH_SHORT.
						Toast.makeText(PayViewActivity.this, getResources().getString(R.string.tips_paying_result), 0).show();
					} else if (TextUtils.equals(resultStatus, "4000")) {
						Toast.makeText(PayViewActivity.this, getResources().getString(R.string.please_install_client), 0).show();
					} else {
						Toast.makeText(PayViewActivity.this, getResources().getString(R.string.fail_to_pay), 0).show();
					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(PayViewActivity.this, "检查结果为：" + msg.obj, 0).show();
				break;
			}
			default:
				break;
			}
		};
	};

	class ValidateTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public ValidateTask(Context c, TaskCollection mTaskCollection) {
			super(ValidateTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Sends the SDK result and its signature fields so the server can validate the
			// payment. The reply is parsed as an OrderInfoEntity carrying the new balance.
			return ResponEntity
					.fromJson(Api.validateOrderResult(context, resultInfo, sign_type, sign, this), OrderInfoEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The server's balance updates the in-memory user, the label and the saved user data,
			// so other screens reading UserInfoDao see the new value.
			OrderInfoEntity order = (OrderInfoEntity) r.getData();
			userinfo.account.balance = order.balance;
			mTvBalance.setText(getResources().getString(R.string.account_balance) + userinfo.account.balance
					+ getResources().getString(R.string.lang_bi));
			UserInfoDao.saveUserData(PayViewActivity.this, userinfo);
			Toast.makeText(PayViewActivity.this, "支付成功", 0).show();

		}
	}
}
