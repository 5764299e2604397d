/*
 * Shows the signed-in user's balance and member rank, with rows that open the purchase log,
 * top-up, promo code, invitation and rank screens. The displayed values come from the stored
 * LoginTo that UserInfoDao returns, and checkBalance copies them into the two text views. Each
 * onResume starts SyncAccountTask, which fetches fresh account data, saves it through UserInfoDao
 * and calls checkBalance again. The screen therefore first shows the stored values and then the
 * synced ones.
 */
package com.fendabex.langrui.ui.userCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.ActivityRequest;

public class MyAccountActivity extends Activity implements View.OnClickListener {
	private RelativeLayout mRlCode;
	private RelativeLayout mRlInvitation;
	/** 等级.*/
	private RelativeLayout mRlLeave;
	/** LOG.*/
	private RelativeLayout mRlLog;
	private RelativeLayout mRlPay;
	private LinearLayout llTopBack;
	private TextView tv_MyAccountCount;
	private TextView tv_MyAccountLeave;
	private LoginTo userinfo;
	/**
	 * Created in initData; onResume can use it because onCreate always runs before onResume.
	 */
	private TaskCollection mCollection;
	private boolean isLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		// initView must come first because it looks up the text views that checkBalance writes to.
		initView();
		initData();
		// 初始化余额、等级数据
		checkBalance();
	}

	private void initView() {
		llTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
		mRlCode = (RelativeLayout) findViewById(R.id.rl_my_account_code);
		mRlInvitation = (RelativeLayout) findViewById(R.id.rl_my_account_invitation_code);
		mRlLeave = (RelativeLayout) findViewById(R.id.rl_my_account_levae);
		mRlLog = (RelativeLayout) findViewById(R.id.rl_my_account_log);
		mRlPay = (RelativeLayout) findViewById(R.id.rl_my_account_pay);
		tv_MyAccountCount = (TextView) findViewById(R.id.tv_my_account_count);
		tv_MyAccountLeave = (TextView) findViewById(R.id.tv_my_account_leave);

		llTopBack.setOnClickListener(this);
		mRlCode.setOnClickListener(this);
		mRlInvitation.setOnClickListener(this);
		mRlLeave.setOnClickListener(this);
		mRlLog.setOnClickListener(this);
		mRlPay.setOnClickListener(this);

		// Fills the views from the stored data as soon as they are found.
		checkBalance();
	}

	private void initData() {
		mCollection = new TaskCollection(this);
		new GetMyAccountTask(this, mCollection).execTask();
	}

	class GetMyAccountTask extends ATask<Object[], Void, ResponEntity<String>> {

		private Context context;

		public GetMyAccountTask(Context c, TaskCollection mTaskCollection) {
			super(GetMyAccountTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<String> onExecuting(Object[] param) {
			return null;
		}

		@Override
		public void onEnd(ResponEntity<String> r, boolean isCancel) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including a return from any screen this one opens, so stored data
		// is refreshed each time.
		new SyncAccountTask(this, mCollection).execTask(new Object[0]);
	}

	/**
	 * 同步账号数据.
	 */
	class SyncAccountTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public SyncAccountTask(Context c, TaskCollection mTaskCollection) {
			// Passes null as the task name, whereas the other tasks in these screens pass their
			// class name.
			super(null, c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity.fromJson(Api.syncAccount(context, this), LoginTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			LoginTo entity = (LoginTo) r.getData();
			// Only data that includes an account is saved; otherwise the stored record and the
			// views stay as they were.
			if (entity != null && entity.account != null) {
				UserInfoDao.saveUserData(context, entity);
				checkBalance();
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Each row id maps to a navigation call in ActivityRequest; back simply finishes this
		// screen.
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.rl_my_account_log:
			goLog();
			break;
		case R.id.rl_my_account_pay:
			goPay();
			break;
		case R.id.rl_my_account_code:
			goCode();
			break;
		case R.id.rl_my_account_invitation_code:
			goInvitation();
			break;
		case R.id.rl_my_account_levae:
			goMyRank();
			break;
		default:
			break;
		}
	}

	private void goBack() {
		finish();
	}

	private void goCode() {
		ActivityRequest.goPromoActivity(this);
	}

	private void goInvitation() {
		ActivityRequest.goInvitaitonActivity(this);
	}

	private void goMyRank() {
		ActivityRequest.goMyRankActivity(this);
	}

	private void goLog() {
		ActivityRequest.goPurchaseHistoryActivity(this);
	}

	private void goPay() {
		ActivityRequest.goPayActivity(this);
	}

	/**
	 * 检查余额和会员等级.
	 */
	private void checkBalance() {
		userinfo = UserInfoDao.getUserData(this);
		// With no stored record or no account, neither view is touched and both keep their
		// previous text.
		if (userinfo != null && userinfo.account != null) {
			// The balance is turned into text by concatenation; for example, 120 shows as "120".
			tv_MyAccountCount.setText(userinfo.account.balance + "");

			// The rank line is the current_rank string plus the vip title, or plus the
			// tips_vip_normal string when no vip is stored.
			if (userinfo.vip != null) {
				tv_MyAccountLeave.setText(getResources().getString(R.string.current_rank)
						+ userinfo.vip.title);
			} else {
				tv_MyAccountLeave.setText(getResources().getString(R.string.current_rank)
						+ getResources().getString(R.string.tips_vip_normal));
			}

		}
	}
}
