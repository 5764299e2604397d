/*
 * Lets the user pick one of eight stop options for playback and remembers the choice. On creation
 * it reads the last chosen index from SharedPreferences and shows the indicator image for that
 * row. A tap on a row stores its index, converts it to a stop time through getStopTime, posts an
 * AlarmDialogEvent with that value on the default EventBus and closes the dialog. The close button
 * re-posts the stored choice the same way.
 */
package com.garveto.hdbaiting.ui.play;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.AlarmDialogEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class StopPlayAlarmDialog extends Dialog implements View.OnClickListener {
    /**
     * Used both as the SharedPreferences file name and as the key of the stored index.
     */
    public static final String tag = "StopPlayAlarmDialog";
    private Context mContext;

    /**
     * ivItem1 to ivItem8 are the indicators for rows rl_play_item2 to rl_play_item9, matching
     * indices 0 to 7.
     */
    private ImageView ivClose, ivItem1, ivItem2, ivItem3, ivItem4, ivItem5, ivItem6, ivItem7, ivItem8;

    /**
     * Stored index, 0 when nothing has been saved yet; it is read in onCreate and not changed by
     * later clicks.
     */
    private int mIndex = 0;

    public StopPlayAlarmDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_stop_alarm);
        ivClose = (ImageView) findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(this);
        ivItem1 = (ImageView) findViewById(R.id.iv_dialog_paly_item2);
        ivItem2 = (ImageView) findViewById(R.id.iv_dialog_paly_item3);
        ivItem3 = (ImageView) findViewById(R.id.iv_dialog_paly_item4);
        ivItem4 = (ImageView) findViewById(R.id.iv_dialog_paly_item5);
        ivItem5 = (ImageView) findViewById(R.id.iv_dialog_paly_item6);
        ivItem6 = (ImageView) findViewById(R.id.iv_dialog_paly_item7);
        ivItem7 = (ImageView) findViewById(R.id.iv_dialog_paly_item8);
        ivItem8 = (ImageView) findViewById(R.id.iv_dialog_paly_item9);

        findViewById(R.id.rl_play_item2).setOnClickListener(this);
        findViewById(R.id.rl_play_item3).setOnClickListener(this);
        findViewById(R.id.rl_play_item4).setOnClickListener(this);
        findViewById(R.id.rl_play_item5).setOnClickListener(this);
        findViewById(R.id.rl_play_item6).setOnClickListener(this);
        findViewById(R.id.rl_play_item7).setOnClickListener(this);
        findViewById(R.id.rl_play_item8).setOnClickListener(this);
        findViewById(R.id.rl_play_item9).setOnClickListener(this);

        // The stored index must be loaded before initView, which reads mIndex to choose the
        // indicator to show.
        initAlamStatus();
        initView();

    }

    @Override
    public void onClick(View v) {
        // Row rl_play_itemN maps to index N - 2. Index 0 shows the no_alarm tip, and every other
        // row shows the success tip.
        switch (v.getId()) {
            case R.id.rl_play_item2:
                setIndex(0);
                ViewHelp.showTips(mContext, mContext.getString(R.string.no_alarm));
                break;
            case R.id.rl_play_item3:
                setIndex(1);
                Tips();
                break;
            case R.id.rl_play_item4:
                setIndex(2);
                Tips();
                break;
            case R.id.rl_play_item5:
                setIndex(3);
                Tips();
                break;
            case R.id.rl_play_item6:
                setIndex(4);
                Tips();
                break;

            case R.id.rl_play_item7:
                setIndex(5);
                Tips();
                break;

            case R.id.rl_play_item8:
                setIndex(6);
                Tips();
                break;

            case R.id.rl_play_item9:
                setIndex(7);
                Tips();
                break;

            // Closing re-saves and re-posts the previously stored choice, so listeners receive the
            // current stop time again.
            case R.id.iv_dialog_close:
                setIndex(mIndex);
                break;

            // Any other id falls back to index 0.
            default:
                setIndex(0);
                break;
        }
    }

    private void Tips() {
        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.success_to_stop_player));
    }

    /**
     * commit() writes synchronously, so the new index is stored before the event goes out and
     * before the next dialog reads it in onCreate.
     */
    private void setIndex(int index) {
        LogUtil.e(tag, "index == " + index);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(tag, index);
        edit.commit();
        int stopTime = getStopTime(index);
        EventBus.getDefault().post(new AlarmDialogEvent(stopTime));
        this.dismiss();
    }

    /**
     * Only the stored row's indicator is made visible. The others keep the visibility set in the
     * layout, and an index outside 0 to 7 shows none.
     */
    private void initView() {
        switch (mIndex) {
            case 0:
                ivItem1.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivItem2.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivItem3.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivItem4.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivItem5.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivItem6.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivItem7.setVisibility(View.VISIBLE);
                break;
            case 7:
                ivItem8.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initAlamStatus() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(tag, Context.MODE_PRIVATE);
        mIndex = sharedPreferences.getInt(tag, 0);
    }

    /**
     * Maps an index to the value carried by AlarmDialogEvent: 0 gives 0, 1 gives -1, and 2 to 7
     * give 10, 20, 30, 45, 60 and 90. For example, tapping rl_play_item6 gives index 4 and stop
     * time 30. Any other index yields 0.
     */
    private int getStopTime(int index) {
        int stopTime = 0;
        switch (index) {
            case 0:
                stopTime = 0;
                break;
            case 1:
                stopTime = -1;
                break;
            case 2:
                stopTime = 10;
                break;
            case 3:
                stopTime = 20;
                break;

            case 4:
                stopTime = 30;
                break;

            case 5:
                stopTime = 45;
                break;

            case 6:
                stopTime = 60;
                break;

            case 7:
                stopTime = 90;
                break;
        }
        return stopTime;
    }

}
