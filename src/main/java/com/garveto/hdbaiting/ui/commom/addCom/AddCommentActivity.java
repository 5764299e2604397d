/*
 * Collects a text comment, and for books three star ratings, then sends it through
 * AddCommentPresenter. initView creates the presenter and then checks login. When the user is
 * logged in, the target id and type are read from the intent, and the rating row is shown or
 * hidden by type. The send button validates the ratings and text for books only and passes
 * everything to the presenter. The presenter answers through addComSuccess, which on success posts
 * AddComSuccessEvent and closes the screen.
 */
package com.garveto.hdbaiting.ui.commom.addCom;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseCenterActivity;
import com.garveto.hdbaiting.entity.EventsEntity;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.EditViewClearable;

import de.greenrobot.event.EventBus;

/**
 * 添加评论的Activity
 */

public class AddCommentActivity extends BaseCenterActivity<AddCommentContract.Presenter> implements AddCommentContract.View, RatingBar.OnRatingBarChangeListener {


    @Bind(R.id.close)
    LinearLayout mClose;
    @Bind(R.id.general_star)
    RatingBar mGeneralStar;
    @Bind(R.id.author_star)
    RatingBar mAuthorStar;
    @Bind(R.id.recorder_star)
    RatingBar mRecorderStar;
    @Bind(R.id.ed_add_comment)
    EditViewClearable mEdAddComment;
    @Bind(R.id.tv_send_comment)
    TextView mTvSendComment;
    /**
     * Kept as a field so onClick can call addComment directly; the same instance is also handed to
     * createPresenter.
     */
    private AddCommentPresenter mAddCommentPresenter;
    @Bind(R.id.ll1)
    LinearLayout mLl1;
    private long id;
    private boolean isLogin;
    private String type;
    private final String tag = AddCommentActivity.class.getSimpleName();


    /**
     * Each holds the whole-star value last reported by its bar. A value stays null until that bar
     * changes, and checkText treats null as not rated.
     */
    private Integer general_star_value, author_star_value, recorder_star_value;

    @Override
    protected int getLayoutId() {
        // The phone layout also holds the top-bar views that initView looks up when running on a
        // phone.
        return MyApplication.getIsPhone(mContext)? R.layout.activity_addcomment_for_comment2 : R.layout.activity_addcomment_for_comment;
    }

    @Override
    public void initView() {
        // The presenter is created before checkLogin, so it exists even when the login screen is
        // opened instead.
        initApi();
        mAddCommentPresenter = new AddCommentPresenter(this);
        createPresenter(mAddCommentPresenter);
        checkLogin();

        if (MyApplication.getIsPhone(mContext)) {
            LinearLayout ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            FrameLayout ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            LinearLayout ll_fm_albums_top_bar = (LinearLayout) findViewById(R.id.ll_fm_albums_top_bar);
            TextView tv_player_top_title = (TextView) findViewById(R.id.tv_player_top_title);
            tv_player_top_title.setText(getString(R.string.add_comment));
            ll_top_back.setOnClickListener(this);
            ff_top_right.setVisibility(View.INVISIBLE);
            ll_fm_albums_top_bar.setOnClickListener(this); //点击事件都不需要响应
        }

    }

    @Override
    public String setVbText() {
        return null;
    }

    private void checkLogin() {
        // When login fails, id and type are not read and keep their defaults of 0 and null.
        isLogin = MyApplication.getInstance().checkLogin(this);
        if (!isLogin) {
            ActivityRequest.goLoginActivity(this);
        } else {
            // id becomes -1 when the intent has no "id" extra.
            id = this.getIntent().getLongExtra("id", -1);
            type = this.getIntent().getStringExtra("type");
            // The rating row is hidden for radio, episode and event, and shown for any other type,
            // including a null type.
            if ("radio".equals(type) || "episode".equals(type) || "event".equals(type)) {
                mLl1.setVisibility(View.GONE);
            } else {
                mLl1.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void bindEvent() {
        mGeneralStar.setOnRatingBarChangeListener(this);
        mAuthorStar.setOnRatingBarChangeListener(this);
        mRecorderStar.setOnRatingBarChangeListener(this);
        mClose.setOnClickListener(this);
        mTvSendComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_send_comment:
                // Only "book" sends ratings; each Integer becomes a string, so 4 becomes "4".
                // Every other type sends the three stars as null and skips all validation,
                // including the empty-text check.
                if ("book".equals(type)) {
                    boolean isPush=checkText();
                    if (isPush) {
                        mAddCommentPresenter.addComment(type, id, mEdAddComment.getText().toString(), general_star_value + "", author_star_value + "", recorder_star_value + "");
                    }
                } else {
                    mAddCommentPresenter.addComment(type, id, mEdAddComment.getText().toString(), null, null, null);
                }
                break;
            case R.id.ll_top_back:

                exit();
                break;

        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first gap: general, author, recorder,
     * then text. The tip shows that item's label followed by "不能为空". Text made only of spaces has
     * a non-zero length, so it passes.
     */
    private boolean checkText() {
        boolean isPush = true;
        if (general_star_value == null) {
            isPush = false;
            ViewHelp.showTips(this, this.getResources().getString(R.string.zonghe_score)+"不能为空");
            return isPush;
        } else if (author_star_value == null) {
            isPush = false;
            ViewHelp.showTips(this, this.getResources().getString(R.string.zuozhe_score)+"不能为空");
            return isPush;
        } else if (recorder_star_value == null) {
            isPush = false;
            ViewHelp.showTips(this, this.getResources().getString(R.string.boyin_score)+"不能为空");
            return isPush;
        } else if (mEdAddComment.getText().toString().length()==0) {
            isPush = false;
            ViewHelp.showTips(this, this.getResources().getString(R.string.book_comment)+"不能为空");
            return isPush;
        }
        return isPush;
    }



    /**
     * Returning true consumes every touch that no child view handled, so such touches go no
     * further.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (ratingBar.getId()) {
            case R.id.general_star:
                general_star_value = (int) rating;
                break;
            case R.id.author_star:
                author_star_value = (int) rating;
                break;
            case R.id.recorder_star:
                recorder_star_value = (int) rating;
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Success is judged by a like that has a created_at value. A null like or a missing created_at
     * counts as failure.
     */
    @Override
    public void addComSuccess(EventsEntity.Account.Like like) {
        if (like != null && like.created_at != null) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_review_success));

            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden before finish, while mEdAddComment still has its window
            // token.
            imm.hideSoftInputFromWindow(mEdAddComment.getWindowToken(), 0);


            // Listeners receive the new like's id narrowed to an int.
            EventBus.getDefault().post(new AddComSuccessEvent(like.id.intValue()));
            this.finish();
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_review_fial));
            // On failure only the text is cleared; the star values are kept for a retry.
            mEdAddComment.setText("");
        }
    }
}
