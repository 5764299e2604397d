/*
 * Shows a full-screen menu sheet that slides in from the bottom and reports which of its entries
 * was tapped. A tap on the quick alarm, comment or bookmark-list row posts a MoreClickEvent
 * carrying the tapped view on the default EventBus and then closes the sheet, so subscribers
 * decide what happens next. A back press, or any touch that no child view consumes, closes the
 * sheet with the reverse slide.
 */
package com.garveto.hdbaiting.ui.play;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.MoreClickEvent;

import de.greenrobot.event.EventBus;

//更多菜单
public class MoreActivity extends BaseActivity {

    @BindView(R.id.ll_quick_alarm)
    LinearLayout mLlQuickAlarm;
    @BindView(R.id.iv_player_comment)
    ImageView mIvPlayerComment;
    @BindView(R.id.tv_player_comment_count)
    TextView mTvPlayerCommentCount;
    @BindView(R.id.ll_player_comment)
    LinearLayout mLlPlayerComment;
    @BindView(R.id.iv_player_bookmark)
    ImageView mIvPlayerBookmark;
    @BindView(R.id.tv_player_bookmark)
    TextView mTvPlayerBookmark;
    @BindView(R.id.ll_player_bookmark_list)
    LinearLayout mLlPlayerBookmarkList;

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        ButterKnife.bind(this);

        // -1 is MATCH_PARENT, so the window fills the screen in both directions and touches
        // outside the rows reach onTouchEvent.
        getWindow().setLayout(-1,-1);
        overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.slide_out_to_top);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        mLlQuickAlarm.setOnClickListener(this);
        mLlPlayerBookmarkList.setOnClickListener(this);
        mLlPlayerComment.setOnClickListener(this);
    }

    /**
     * All three registered rows share this handler; subscribers tell them apart by the view's id.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MoreClickEvent(v));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * overridePendingTransition only affects the transition started just before it, so it has to
     * follow finish() here.
     */
    public void exit() {
        finish();
        overridePendingTransition(R.anim.slide_in_from_top,R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        exit();
        return true;
    }
}
