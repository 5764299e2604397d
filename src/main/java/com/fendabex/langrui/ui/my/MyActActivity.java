/*
 * Shows one server-loaded list under three tab labels, with the selected tab drawn in highlight
 * colour and each tab switch or pull-to-refresh starting a new fetch. setTabBar stores the chosen
 * tab and calls getData, which builds a GetActHistroy task. The task shows a progress dialog when
 * it is built, fetches and parses the list in onExecuting, and in onEnd closes the dialog, stops
 * the pull animation and either shows a no-data tip or hands the parsed list to the adapter. The
 * adapter, the task collection and the current tab are shared between these steps, so they must
 * exist before the first setTabBar call.
 */
package com.fendabex.langrui.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.MyActAdapter;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.ActHistoryTo;
import com.fendabex.langrui.ui.BaseFragmentActivity;

/**
 * 
 * 我的收藏扩展包
 * 
 */
public class MyActActivity extends BaseFragmentActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView>{

	public static final String tag = MyFmActivity.class.getSimpleName();

	private LinearLayout mLlBack,mTopBar;
	private FrameLayout mFlRight;
	private TextView mTvTopRight,mTvTopTitle,mTvOp1,mTvOp2,mTvOp3;
	private PullToRefreshListView mLisView;
	private TaskCollection mCollection;
	private MyActAdapter adapter;
	/**
	 * Tab currently shown; it starts on the left tab, and onClick compares against it so that
	 * tapping the active tab does not reload it.
	 */
	private OptType mCurrType = OptType.OPT_LEFT;
	/**
	 * Empty placeholder bound to the adapter before any response arrives; onEnd replaces the
	 * adapter data with the parsed result, not with this object.
	 */
	private ActHistoryTo list=new ActHistoryTo();
	/**
	 * Order matters: mCollection is created before any task, initTopView runs before initView
	 * because initView hides mFlRight, and initView runs before setTabBar because setTabBar calls
	 * getData and adapter.setBarType.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect_expand);
		mCollection =new TaskCollection(this);
		initTopView();
		initOptBar();
		initView();
		setTabBar(mCurrType);
		setTopBar();
	}
	
	
	private void initTopView(){
		mLlBack =(LinearLayout) findViewById(R.id.ll_top_back);
		mFlRight =(FrameLayout) findViewById(R.id.ff_top_right);
		mTvTopRight =(TextView) findViewById(R.id.tv_top_right_text);
		mTvTopTitle =(TextView) findViewById(R.id.tv_top_title);
		mLlBack.setOnClickListener(this);
		mFlRight.setOnClickListener(this);
	}
	
	private void initView(){
		mLisView =(PullToRefreshListView) findViewById(R.id.lv_collect_list);
		mTopBar=(LinearLayout) findViewById(R.id.ll_my_collect_expand);
		adapter = new MyActAdapter(this, null);
		adapter.setData(list);
		// The tab header container and the right-hand top button both start hidden.
		mTopBar.setVisibility(View.GONE);
		mFlRight.setVisibility(View.GONE);
		mLisView.setAdapter(adapter);
		// A pull gesture reloads whichever tab is current through getData.
		mLisView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});
	}
	
	private void initOptBar(){
		mTvOp1 =(TextView) findViewById(R.id.tv_my_collect_op1);
		mTvOp2 =(TextView) findViewById(R.id.tv_my_collect_op2);
		mTvOp3 =(TextView) findViewById(R.id.tv_my_collect_op3);
		mTvOp1.setText("历史");
		mTvOp2.setText("收藏");
		mTvOp3.setText("已购");
		mTvOp1.setOnClickListener(this);
		mTvOp2.setOnClickListener(this);
		mTvOp3.setOnClickListener(this);
	}
	
	/**
	 * Highlights the chosen label in _ff7f58 and greys the other two in _898989, then starts a
	 * load; for example OPT_CENTER colours mTvOp2 and makes getData send "2".
	 */
	private void setTabBar(OptType type){
		mCurrType = type;
		if(mCurrType == OptType.OPT_LEFT){
			mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
			mTvOp2.setTextColor(getResources().getColor(R.color._898989));
			mTvOp3.setTextColor(getResources().getColor(R.color._898989));
		}else if(mCurrType == OptType.OPT_CENTER){
			mTvOp1.setTextColor(getResources().getColor(R.color._898989));
			mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
			mTvOp3.setTextColor(getResources().getColor(R.color._898989));
		}else{
			mTvOp1.setTextColor(getResources().getColor(R.color._898989));
			mTvOp2.setTextColor(getResources().getColor(R.color._898989));
			mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
		}
		getData();
		adapter.setBarType(mCurrType);
	}
	
	private void setTopBar(){
		mTvTopTitle.setText(getResources().getString(R.string.tips_main_menu3));
	}
	
	private void hideRightButton(){
		mFlRight.setVisibility(View.GONE);
	}
	
	private void showRightButton(){
		mFlRight.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		// Clears only the adapter's local rows; no request is sent.
		case R.id.ff_top_right:
			clearData();
			break;
		case R.id.tv_my_collect_op1:
			if(mCurrType != OptType.OPT_LEFT){
				setTabBar(OptType.OPT_LEFT);
			}
			break;
		case R.id.tv_my_collect_op2:
			if(mCurrType != OptType.OPT_CENTER){
				setTabBar(OptType.OPT_CENTER);
			}
			break;
		case R.id.tv_my_collect_op3:
			if(mCurrType != OptType.OPT_RIGHT){
				setTabBar(OptType.OPT_RIGHT);
			}
			break;
		default:
			break;
		}

	}
	
	private void goBack(){
		this.finish();
	}
	
	private void clearData(){
		adapter.clear();
	}
	
	/**
	 * Cursor passed to the list request; null means no cursor.
	 */
	private String timestamp;
	
	/**
	 * Maps the tab to a string argument, "1" for left, "2" for centre and "3" otherwise; each call
	 * builds a fresh task, which shows the progress dialog as soon as it is built.
	 */
	private void getData(){
		if(mCurrType == OptType.OPT_LEFT){
			new GetActHistroy(this, mCollection).execTask(new Object[]{"1"});
		}else if(mCurrType == OptType.OPT_CENTER){
			new GetActHistroy(this, mCollection).execTask(new Object[]{"2"});
		}else{
			new GetActHistroy(this, mCollection).execTask(new Object[]{"3"});
		}
	}
	
	/**
	 * Task registered in mCollection; the constructor opens a progress dialog under key "1", and
	 * onEnd closes the dialog under the same key.
	 */
	class GetActHistroy extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public GetActHistroy(Context c, TaskCollection mTaskCollection) {
			super(GetActHistroy.class.getSimpleName(), c, mTaskCollection);
			context = c;
			ViewHelp.showProgressBar(context, MyActActivity.this.getResources().getString(R.string.loading_ing), "1");
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String s = (String)param[0];
			
			return ResponEntity.fromJson(Api.getActCollectionList(context,MyActActivity.this.timestamp,this), ActHistoryTo.class);
		}

		/**
		 * Stops the dialog and the pull animation before looking at the data, so both end even
		 * when nothing comes back; a null or empty list shows a tip and leaves the previous rows
		 * in place.
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar("1");
			if(mLisView != null){
				mLisView.onRefreshComplete();
			}
				ActHistoryTo to =(ActHistoryTo) r.getData();
				if(to == null || to.size()==0){
					ViewHelp.showTips(context, MyActActivity.this.getResources().getString(R.string.no_datas));
				}else{
					adapter.setData(to);
					adapter.notifyDataSetChanged();
				}
		}
		
	}


	/**
	 * Drops the cursor so the next request carries none.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		timestamp=null;
		
	}

	/**
	 * Reloads the current tab.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		getData();
	}

}
