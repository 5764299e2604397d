/*
 * Shows one event's details: loads the event named by the "eventId" intent extra, fills in title,
 * date, text and cover, and shows like, comment and share counts with like, comment and link
 * actions. Login state and user data are read once in initView and decide what each tap does;
 * organizational accounts get a tip instead of liking or commenting. mEventTo holds the last
 * loaded detail and is shared by onClick, cancelLike and the data callbacks, and addLike reloads
 * it after success. Layout and dialog theme differ between phone and tablet.
 */
package com.garveto.hdbaiting.ui.active;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

/**
 * 活动详细
 *
 */
public class ActiveDetailActivity extends BaseActivity {

    /**
     * Found with findViewById in initView instead of being bound, like tvTopTitle.
     */
    TextView back;
    TextView tvTopTitle;
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.tv_event_date)
    TextView tv_event_date;
    @BindView(R.id.iv_event_cover)
    ImageView ivEventCover;
    @BindView(R.id.tv_event_content)
    TextView tv_event_content;
    @BindView(R.id.tv_activity_details_bar_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_activity_details_bar_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.rl_activity_details_bar_like)
    RelativeLayout rl_activity_details_bar_like;
    @BindView(R.id.rl_activity_details_bar_comment)
    RelativeLayout rl_activity_details_bar_comment;
    @BindView(R.id.rl_activity_details_bar_collect)
    RelativeLayout rl_activity_details_bar_collect;
    @BindView(R.id.tv_activity_details_bar_collect_count)
    TextView mTvCollcetCount;
    @BindView(R.id.tv_go_detail)
    TextView tv_go_detail;
    @BindView(R.id.iv_activity_details_bar_like_icon)
    ImageView mIvLikeCount;
    @BindView(R.id.iv_activity_details_bar_collect_icon)
    ImageView mIvCollcetCount;
    /**
     * Replaced in initView by the intent extra, which is null if the caller set none.
     */
    String eventId = "-1";
    EventDetialEntity mEventTo;
    /**
     * Content type sent with every addlike request.
     */
    private String TYPE = "event";
    private boolean isLogin;
    private LoginTo userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(this)) {
            setContentView(R.layout.activity_active_detail);
        } else {
            setContentView(R.layout.activity_active_detail_hd);
        }
    }

    @Override
    public void setTheme(int resid) {
        // The passed resource is ignored; the style depends only on whether the device counts as a
        // phone.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.myDialog);
        }
    }

    @Override
    public void initView() {
        tvTopTitle = (TextView) findViewById(R.id.nav_tv_page_name);
        back = (TextView) findViewById(R.id.nav_tv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        // isLogin and userinfo are captured only here, so a login made while this screen is open
        // is not seen by onClick.
        this.isLogin = MyApplication.getInstance().checkLogin(this);
        if (isLogin) {
            this.userinfo = UserInfoDao.getUserData(mContext);
        }
        eventId = getIntent().getStringExtra("eventId");
        tvTopTitle.setText(R.string.title_act_detail);
        getData();
    }

    private void getData() {
        // Each run of the callback overwrites mEventTo and every displayed count, so the same call
        // also serves as the refresh after a like.
        mSdkPresenter.getEventDetial(eventId, new DataCallback<EventDetialEntity>() {
            @Override
            public void onNext(EventDetialEntity mEventTo) {
                ActiveDetailActivity.this.mEventTo = mEventTo;
                // The empty-string prefix turns each count into a String, so the CharSequence
                // overload of setText is used.
                mTvCollcetCount.setText("" + mEventTo.stat.count_of_share);
                mTvCommentCount.setText("" + mEventTo.stat.count_of_comment);
                mTvLikeCount.setText("" + mEventTo.stat.count_of_like);
                tv_event_title.setText(mEventTo.event.title);
                tv_event_date.setText(mEventTo.event.created_at);
                tv_event_content.setText(mEventTo.event.detail);
                // The link label is only made visible here when link_title has text; this code
                // never hides it.
                if (!TextUtils.isEmpty(mEventTo.event.link_title)) {
                    tv_go_detail.setVisibility(View.VISIBLE);
                    tv_go_detail.setText(mEventTo.event.link_title);
                }
                ImageLoaderUtils.display(mContext, ivEventCover, mEventTo.event.cover);
                // A non-null account.like marks the current user's like: the clicked icon with
                // _fa8100 text. Otherwise the plain icon with _969696 text is shown. With no
                // account, both stay as the layout set them.
                if (mEventTo.account != null) {
                    mIvLikeCount.setImageResource(mEventTo.account.like == null ? R.drawable.a_icon02_zan : R.drawable.a_icon02_zan_click);
                    mTvLikeCount.setTextColor(mEventTo.account.like == null ? getResources().getColor(R.color._969696) : getResources().getColor(R.color._fa8100));
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        rl_activity_details_bar_like.setOnClickListener(this);
        rl_activity_details_bar_comment.setOnClickListener(this);
        rl_activity_details_bar_collect.setOnClickListener(this);
        rl_activity_details_bar_collect.setOnClickListener(this);
        tv_go_detail.setOnClickListener(this);
    }

    /**
     * 判断是不是机构账号
     *
     * @return 是否是机构
     */
    public boolean isOrganizational() {
        // Organizational accounts get a tip and true, and callers stop. Without userinfo, account
        // or account type the result is false.
        if (userinfo != null && userinfo.account != null && "organizational".equals(userinfo.account.account_type)) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The like branch needs login and a non-organizational account. It picks cancel or add
        // from the loaded like state, and adds when details are not loaded yet.
        switch (v.getId()) {
            case R.id.rl_activity_details_bar_like:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (this.mEventTo != null && this.mEventTo.account != null && this.mEventTo.account.is_like()) {
                        cancelLike();
                    } else {
                        addLike();
                    }
                } else {
                    ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            // For logged-in users this only shows the organizational tip when it applies; no other
            // action follows.
            case R.id.rl_activity_details_bar_collect:
                if (isLogin) {
                    isOrganizational();
                } else {
                    ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            // Guests go straight to the comments screen; only logged-in organizational accounts
            // are stopped here.
            case R.id.rl_activity_details_bar_comment:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                }
                ActivityRequest.goReViewCommentsActivity(mContext, Type.event, eventId);
                break;
            case R.id.tv_go_detail:
                // Opens the link only after details have loaded and only when link_url is
                // non-empty.
                if (mEventTo != null && !TextUtils.isEmpty(mEventTo.event.link_url))
                    TmallCouponUtil.goBrowser(mContext, mEventTo.event.link_url);
                break;
            case R.id.nav_tv_back: {
                finish();
            }
        }
    }

    /**
     * On success the count comes from the response and the icon turns active. getData then reloads
     * the detail, so mEventTo.account reflects the new like for a later cancel.
     */
    private void addLike() {
        mSdkPresenter.addlike(TYPE, eventId, new DataCallback<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity mCommentLikeTo) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_favor_success));
                mTvLikeCount.setText("" + mCommentLikeTo.count_of_like);
                mIvLikeCount.setImageResource(R.drawable.a_icon02_zan_click);
                mTvLikeCount.setTextColor(getResources().getColor(R.color._fa8100));
                getData();
            }
        });
    }

    /**
     * Takes the like id from the loaded detail, so mEventTo.account.like must be set. The shown
     * count is the loaded count minus one, e.g. 12 becomes "11", with no reload. account.like is
     * cleared locally instead.
     */
    private void cancelLike() {
        mSdkPresenter.cancleLike(mEventTo.account.like.id, new DataCallback<CancleLikeEntity>() {
            @Override
            public void onNext(CancleLikeEntity mCommentLikeTo) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_favorCance_success));
                mTvLikeCount.setText("" + (ActiveDetailActivity.this.mEventTo.stat.count_of_like - 1));
                mIvLikeCount.setImageResource(R.drawable.a_icon02_zan);
                mTvLikeCount.setTextColor(getResources().getColor(R.color._969696));
                ActiveDetailActivity.this.mEventTo.account.like = null;
            }
        });
    }

    @Override
    public String setVbText() {
        return "活动详情页";
    }
}
