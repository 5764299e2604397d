/*
 * Terms-of-use screen that fetches its text through a background task and fills three text views.
 * onCreate must call initView before initData, because the task's onEnd writes into tvHeader,
 * tvContent and tvFooter. The task shows a progress indicator keyed "1" when constructed and hides
 * it by the same key in onEnd. It then shows either the parsed TermsEntity or a load-failure tip.
 */
package com.fendabex.langrui.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.TermsEntity;
import com.fendabex.langrui.netapi.Api;

/**
 * 使用条款界面
 */
public class TermsActivity extends Activity implements View.OnClickListener {
	private TextView tvHeader, tvContent, tvFooter;// 标题，正文，落款
	private TaskCollection mCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms_set);
		initView();
		initData();
	}

	private void initView() {
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		tvHeader = (TextView) this.findViewById(R.id.tv_header);
		tvContent = (TextView) this.findViewById(R.id.tv_content);
		tvFooter = (TextView) this.findViewById(R.id.tv_footer);
	}

	private void initData() {
		// The collection is bound to this activity and handed to the task, which is started with
		// an empty parameter array since the request takes none.
		mCollection = new TaskCollection(this);
		new TermsTask(this, mCollection).execTask(new Object[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_back:
			goBack();
			break;
		}
	}

	private void goBack() {
		finish();
	}

	class TermsTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public TermsTask(Context c, TaskCollection mTaskCollection) {
			super(TermsTask.class.getSimpleName(), c, mTaskCollection);
			ViewHelp.showProgressBar(c, TermsActivity.this.getResources()
					.getString(R.string.loading_ing), "1");
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Parses the response text of Api.terms into a response entity whose data is a
			// TermsEntity.
			return ResponEntity.fromJson(Api.terms(context, this),
					TermsEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The indicator is dismissed first on every outcome, including a cancelled task; a
			// null data field shows a failure tip and leaves the texts unchanged.
			ViewHelp.disProgressBar("1");
			TermsEntity entity = (TermsEntity) r.getData();
			if (entity != null) {
				tvHeader.setText(entity.header);
				tvContent.setText(entity.content);
				tvFooter.setText(entity.footer);
			} else {
				ViewHelp.showTips(context, TermsActivity.this.getResources()
						.getString(R.string.loading_ing_fail));
			}
		}
	}
}
