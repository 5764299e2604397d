/*
 * Shows the screen that follows a successful check-in. onCreate puts the consecutive-day count
 * from the "days" extra into the tips text and calls checkin, which swaps a label when the
 * "last_checkin" extra falls on today's date. It then calls doCheckin, which posts the check-in
 * and fills three rows of day counts and bonuses from the response. onClose finishes the screen,
 * while initView, bindEvent, onConfirm and onClick do nothing.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.to.CheckinTo;

import java.util.Date;

import rx.Subscription;

public class SignSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initApi must run before doCheckin, which uses mApiWrapper.
        initApi();
        setContentView(R.layout.activity_sign_success);
        int days = getIntent().getIntExtra("days", 1);
        TextView tv_tips = (TextView) findViewById(R.id.tv_tips);
        // When the "days" extra is missing, the text falls back to 1 day.
        tv_tips.setText(getResources().getString(R.string.tsg_menu_registration_contining)+
        getIntent().getIntExtra("days", 1)+"天");
        checkin();
        doCheckin();

    }

    @Override
    public String setVbText() {
        return getString(R.string.check_success);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * Compares the year, month and day of month of last_checkin and now.
     */
    private void checkin(){
        String checkinToday = getIntent().getStringExtra("last_checkin");
        // The string goes through DateHelp.getShortYMD, and the deprecated Date getters give the
        // day of month, month and year offset used in the comparison below.
        Date chenkinDate= DateHelp.getShortYMD(checkinToday);
        int day1=chenkinDate.getDate();

        Date dt=new Date();
        int day2=dt.getDate();

        if (day2==day1 && dt.getMonth()==chenkinDate.getMonth() && dt.getYear()==chenkinDate.getYear()){
            TextView view1 = (TextView)findViewById(R.id.view1);
            view1.setText(getResources().getString(R.string.tsg_menu_registration_end_today));
        }

    }
    public void onClose(View v){
        finish();
    }
    public void onConfirm(View v){

    }
    @Override
    public void onClick(View v) {

    }
    public  void  doCheckin(){

        // A null response leaves the rows as the layout defines them. Otherwise bonuses must hold
        // at least three entries, because indexes 0 to 2 are read and a shorter list throws
        // IndexOutOfBoundsException. The subscription joins mCompositeSubscription.
        Subscription subscribe = mApiWrapper.postCheckin().subscribe(newMySubscriber(new SimpleMyCallBack<CheckinTo>() {

            @Override
            public void onNext(CheckinTo checkinTo) {
                if (checkinTo != null) {

                    // Each row shows the register_go text, the day count and "天", and beside it
                    // the bonus followed by the lang_bi string.
                    TextView days1 = (TextView)findViewById(R.id.tv_days1);
                    days1.setText(getResources().getString(R.string.tsg_menu_register_go)
                            +checkinTo.bonuses.get(0).days+"天");

                    TextView bonus1 = (TextView)findViewById(R.id.tv_bonus1);
                    bonus1.setText(checkinTo.bonuses.get(0).bonus+getResources().getString(R.string.lang_bi));

                    TextView days2 = (TextView)findViewById(R.id.tv_days2);
                    days2.setText(getResources().getString(R.string.tsg_menu_register_go)
                            +checkinTo.bonuses.get(1).days+"天");
                    TextView bonus2 = (TextView)findViewById(R.id.tv_bonus2);
                    bonus2.setText(checkinTo.bonuses.get(1).bonus+getResources().getString(R.string.lang_bi));

                    TextView days3 = (TextView)findViewById(R.id.tv_days3);
                    days3.setText(getResources().getString(R.string.tsg_menu_register_go)
                            +checkinTo.bonuses.get(2).days+"天");
                    TextView bonus3 = (TextView)findViewById(R.id.tv_bonus3);
                    bonus3.setText(checkinTo.bonuses.get(2).bonus+getResources().getString(R.string.lang_bi));

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }
        }));
        mCompositeSubscription.add(subscribe);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
