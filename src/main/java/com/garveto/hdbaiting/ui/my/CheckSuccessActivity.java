/*
 * Shows the result of a daily check-in. It reads the streak length ("days", default 1) and the
 * last check-in date from the Intent. If that date is today, it shows the success text and the
 * days left to the next reward step. It then posts a check-in through the presenter. On success,
 * the returned bonus tiers fill the list and another activity is opened. Each row compares the
 * streak against one tier's required days.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.CheckinTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckSuccessActivity extends BaseActivity {

  @BindView(R.id.tv_days)
  TextView tvDays;

  @BindView(R.id.mListView)
  ListView mListView;

  @BindView(R.id.tv_confirm)
  TextView tvConfirm;

  @BindView(R.id.tv_success)
  TextView tvSuccess;

  List<CheckinTo.Bonuses> datas;

  MyAdapter adapter;

  int day;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_success);
    ButterKnife.bind(this);
    // Without the extra, the streak is treated as one day.
    day = getIntent().getIntExtra("days",1);

    datas = new ArrayList<>();
    adapter = new MyAdapter(this,R.layout.item_activity_check_success,datas);
    mListView.setAdapter(adapter);

    // This is the initial text. checkin() replaces it when the last check-in was today.
    tvDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, day));
    checkin();
    doCheckin();
  }

  // Shows the streak and the days left to the next reward when the last check-in was today
  private void checkin(){
    // The full calendar date is compared with today's.
    Date date = DateHelp.getShortYMD(getIntent().getStringExtra("last_checkin"));
    // getDate gives the day of the month, so month and year are also compared below.
    int lastCheckInDay = date.getDate();
    Date date1 = new Date();
    int todayDay = date1.getDate();
    if(lastCheckInDay==todayDay && date.getMonth()==date1.getMonth() && date.getYear()==date1.getYear()){
      tvSuccess.setVisibility(View.VISIBLE);
      tvDays.setVisibility(View.VISIBLE);
      String text = "";
      int findQuqliy = 0;
      // The steps are 7, 15 and 30. For example, day 3 gives 7−3=4, and day 10 gives 15−10=5.
      // Exactly 7, exactly 15, or 30 and above match no branch and leave 0.
      if(day < 7) {
        findQuqliy = 7 -day;
      }else if(day > 7 && day < 15){
        findQuqliy = 15 - day;
      }else if(day > 15 && day < 30){
        findQuqliy = 30 - day;
      }
      text = getString(R.string.check_days,day,findQuqliy);
      tvDays.setText(text);
      tvSuccess.setText(R.string.check_success);
    }
  }

  public void doCheckin(){
    mSdkPresenter.postCheckin(new DataCallback<CheckinTo>() {
      @Override
      public void onNext(CheckinTo checkinTo) {
        // The adapter was built over datas, so the bonus tiers appear in the list once they are
        // added here. The coupons screen then opens after every successful check-in.
        adapter.addAll(checkinTo.bonuses);
        ActivityRequest.goTmallCouponsActivity(mContext, "checkin", "-1");
      }
    });
  }

  @Override
  public void bindEvent() {
    tvConfirm.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.tv_confirm:
        finish();
        break;
      default:
        break;
    }
  }


  @Override
  public void initView() {

  }

  @Override
  public String setVbText() {
    return "签到成功";
  }

  class MyAdapter extends CommonAdapter<CheckinTo.Bonuses> {


    public MyAdapter(Context context, int layoutId, List<CheckinTo.Bonuses> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CheckinTo.Bonuses data, final int position) {
      TextView tvBonus= (TextView) holder.getView(R.id.tv_bonus);
      ProgressBar progressBar= (ProgressBar) holder.getView(R.id.progressBar);
      // The days field is parsed with Integer.valueOf, so a non-numeric value throws
      // NumberFormatException. The bar's maximum is the tier's required days, and its progress is
      // the current streak.
      progressBar.setMax(Integer.valueOf(data.days));
      progressBar.setProgress(Integer.valueOf(day));
      holder.setText(R.id.tv_bonus,"+"+data.bonus+mContext.getResources().getString(R.string.lang_bi));

      // A tier not yet reached, such as 15 days against a 10-day streak, shows its day label in
      // the normal text colour. A reached tier hides the label, shows the "got" icon, greys the
      // bonus and empties the bar.
      if(Integer.valueOf(data.days)>Integer.valueOf(day)){
        holder.getView(R.id.tv_days).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_days,""+String.format(getString(R.string.check_success_days), Integer.valueOf(data.days)));
        holder.getView(R.id.iv_got_bouns).setVisibility(View.GONE);
        tvBonus.setTextColor(mContext.getResources().getColor(R.color.text_common));
      }else{
        tvBonus.setTextColor(mContext.getResources().getColor(R.color._969696));
        holder.getView(R.id.tv_days).setVisibility(View.GONE);
        holder.getView(R.id.iv_got_bouns).setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
      }
    }


  }
}
