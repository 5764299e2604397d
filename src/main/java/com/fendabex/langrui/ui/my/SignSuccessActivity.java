/*
 * Shows the result of a daily check-in. The streak text and the today mark come from the intent
 * extras "days" (default 1) and "last_checkin". The bonus tiers come from the server: CheckTask
 * fetches them as CheckinTo and fills three days/bonus rows when it ends.
 */
package com.fendabex.langrui.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.CheckinTo;
import com.fendabex.langrui.ui.BaseFragmentActivity;

import java.util.Date;

public class SignSuccessActivity extends BaseFragmentActivity {


	private TaskCollection mCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FXBM.D();
		setContentView(R.layout.activity_sign_success);

		getIntent().getIntExtra("days", 1);

		TextView tvTips = (TextView) findViewById(R.id.tv_tips);
		// The day count appended here is the "days" intent extra, or 1 when that extra is absent.
		tvTips.setText(getResources().getString(R.string.tsg_menu_registration_contining)+getIntent().getIntExtra("days", 1)+"天");

		checkin();

		new  CheckTask(this,this.mCollection).execTask();
	}

	private void checkin(){
		   // The year, month and day of last_checkin are compared with today's. When they match,
		   // view1 shows the registration-ended-today text.
		   Date chenkinDate =DateHelp.getShortYMD(getIntent().getStringExtra("last_checkin"));

		   // new Date() is the current local time; the deprecated getters give year, month and day
		   // in the default time zone, so only the calendar date decides the match.
		   Date dt = new Date();
		  if ( dt.getYear() == chenkinDate.getYear() && dt.getMonth() == chenkinDate.getMonth() && dt.getDate() == chenkinDate.getDate()){
			   TextView tips = (TextView)findViewById(R.id.view1);
			   tips.setText(getResources().getString(R.string.tsg_menu_registration_end_today));
		  }
	}

    public void onClose(View v) {
        finish();
    }

    public void onConfirm(View v) {

    }

    /**
     * Loads the check-in data in the background and fills the bonus rows in onEnd.
     */
    class  CheckTask extends ATask<Object[], Void, ResponEntity<Object>> {
          private Context mContext;
          public CheckTask(Context ctx, TaskCollection mTaskCollection) {
                super(CheckTask.class.getSimpleName(), ctx, mTaskCollection);
                this.mContext = ctx;
          }
          @Override
          public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(Api.getCheckin(mContext,this), CheckinTo.class);
          }
          @Override
          public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                 // Dismisses the progress bar registered under the key "1".
                 ViewHelp.disProgressBar("1");
                 CheckinTo to = (CheckinTo) r.getData();
                 // Fills rows 1 to 3 from bonuses at index 0, 1 and 2; each row pairs a days label
                 // with the bonus amount followed by the lang_bi string.
                 if ( to != null ) {
                      ((TextView)findViewById(R.id.tv_days1)).setText(getResources().getString(R.string.tsg_menu_register_go)+to.bonuses.get(0).days+"天");
                      ((TextView)findViewById(R.id.tv_bonus1)).setText(to.bonuses.get(0).bonus+getResources().getString(R.string.lang_bi));
                      ((TextView)findViewById(R.id.tv_days2)).setText(getResources().getString(R.string.tsg_menu_register_go)+to.bonuses.get(1).days+"天");
                      ((TextView)findViewById(R.id.tv_bonus2)).setText(to.bonuses.get(1).bonus+getResources().getString(R.string.lang_bi));
                      ((TextView)findViewById(R.id.tv_days3)).setText(getResources().getString(R.string.tsg_menu_register_go)+to.bonuses.get(2).days+"天");
                      ((TextView)findViewById(R.id.tv_bonus3)).setText(to.bonuses.get(2).bonus+getResources().getString(R.string.lang_bi));
                 }
          }
    }
}
