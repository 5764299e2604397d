/*
 * Shows one author's profile: the author id comes from the launching intent, a background
 * GetUserInfo task fetches the author record, and its result fills the face image, name and
 * summary text. A six-slot placeholder list backs the works grid, and tapping the summary or works
 * label switches whether the info text or the grid is visible. onCreate must run genData before
 * initData, because initData hands mDataList to the adapter. It must also run initView before
 * initData, because the request sends the id that initView reads.
 */
package com.fendabex.langrui.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.UserDetaisWorkAdapter;
import com.fendabex.langrui.entity.UserDetailsWorkEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.AuthorTo;
import com.fendabex.langrui.ui.widget.OvalImageView;

import java.util.ArrayList;

public class UserDetailsActivity extends Activity implements View.OnClickListener {
	private final String tag = UserDetailsActivity.class.getSimpleName();
	private UserDetaisWorkAdapter adapter;
	/**
	 * Holds the null placeholder entries from genData; the adapter is given this same list object
	 * through setData.
	 */
	private ArrayList<UserDetailsWorkEntity> mDataList;
	private GridView mWorkGrid;
	/**
	 * Author id read from the intent; it stays 0 when the extra is absent.
	 */
	private long id;
	private TaskCollection mCollection;
	// 头像.
	private OvalImageView mIvFace;
	// 荣誉.
	private TextView mTvHonor;
	// info.
	private TextView mTvInfo;
	// 名字.
	private TextView mTvName;
	// 简述.
	private TextView mTvSummary;
	// 作品.
	private TextView mTvWork;
	// 图片加载帮助类.
	private ImageViewLoadHelp mImageViewLoadHelp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_details_layout);
		genData();
		// Must exist before initData, which passes it to the GetUserInfo task.
		mCollection = new TaskCollection(this);
		initView();
		initData();
		mImageViewLoadHelp = new ImageViewLoadHelp(this, 300);
		// GetUserInfo.onEnd uses this helper for the face image; both the loading and the
		// missing-image placeholders are cropped to fill the view.
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * 初始化数据.
	 */
	private void initData() {
		adapter = new UserDetaisWorkAdapter(this, null);
		adapter.setData(mDataList);
		mWorkGrid.setAdapter(adapter);
		// The id is sent as a string and read back as param[0] in onExecuting; for example, 42
		// becomes "42".
		new GetUserInfo(this, mCollection).execTask(new Object[] { String.valueOf(id) });
	}

	/**
	 * 初始化界面.
	 */
	private void initView() {
		// The extra key is this class's simple name, so a caller must store the id as a long under
		// that key.
		id = getIntent().getLongExtra(tag, 0);
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		mWorkGrid = (GridView) findViewById(R.id.gv_user_details_info);
		mIvFace = (OvalImageView) findViewById(R.id.iv_user_details_face);
		mTvHonor = (TextView) findViewById(R.id.tv_user_details_honor);
		mTvInfo = (TextView) findViewById(R.id.tv_user_details_info);
		mTvName = (TextView) findViewById(R.id.tv_user_details_name);
		mTvSummary = (TextView) findViewById(R.id.tv_user_details_summary);
		mTvWork = (TextView) findViewById(R.id.tv_user_details_works);
		mTvSummary.setOnClickListener(this);
		mTvWork.setOnClickListener(this);
	}

	/**
	 * 生成数据.
	 */
	private void genData() {
		// The list is created only once; each later call appends six more null entries to it.
		if (mDataList == null) {
			mDataList = new ArrayList<UserDetailsWorkEntity>();
		}
		for (int i = 0; i < 6; i++) {
			mDataList.add(null);
		}
	}

	enum VIEW_TYPE {
		TYPE_SUMMARY, TYPE_WORK
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.tv_user_details_summary:
			setTabBar(VIEW_TYPE.TYPE_SUMMARY);
			break;
		case R.id.tv_user_details_works:
			setTabBar(VIEW_TYPE.TYPE_WORK);
			break;
		default:
			break;
		}
	}

	private void goBack() {
		finish();
	}

	/**
	 * Starts as the summary tab, but nothing here applies it to the views, so the initial
	 * visibility comes from the layout.
	 */
	private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_SUMMARY;

	/**
	 * 设置底部导航.
	 */
	private void setTabBar(VIEW_TYPE type) {
		mCurrType = type;
		// Only one of the info text and the works grid is shown; GONE also removes the hidden one
		// from the layout space.
		if (mCurrType == VIEW_TYPE.TYPE_SUMMARY) {
			mTvInfo.setVisibility(View.VISIBLE);
			mWorkGrid.setVisibility(View.GONE);
		} else {
			mWorkGrid.setVisibility(View.VISIBLE);
			mTvInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * 获作者相关信息.
	 */
	class GetUserInfo extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		public GetUserInfo(Context c, TaskCollection mTaskCollection) {
			super(GetUserInfo.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String id = (String) param[0];
			return ResponEntity.fromJson(Api.getAuthorInfo(mContext, id, this), AuthorTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// When the task is cancelled, or when the parsed data is null, the screen is left
			// unchanged.
			AuthorTo to = isCancel ? null : (AuthorTo) r.getData();
			if (to == null) {
				return;
			}
			// A code of 1 shows the server's msg and closes this screen; any other code fills the
			// views from to.author.
			if (to.code == 1) {
				ViewHelp.showTips(mContext, to.msg);
				UserDetailsActivity.this.finish();
			} else {
				mImageViewLoadHelp.setImage(mIvFace, to.author.head);
				mTvName.setText(to.author.name);
				mTvSummary.setText(to.author.description);
			}
		}

	}
}
