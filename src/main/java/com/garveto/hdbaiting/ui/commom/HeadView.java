/*
 * Binds one comment's header row from an already inflated layout and turns taps on it into
 * EventBus events. The constructor finds the child views and reads the stored user data and login
 * state once. binData then fills the views from a BookReViewDetailTo and wires the delete action.
 * A tap on the like area posts AddComLikeEvent or CancelComLikeEvent, and a confirmed delete posts
 * DeleteMyCommentEvent, so the network work happens in whatever subscribes to those events.
 * onClick reads mBookReViewDetailTo, so binData must run before the first tap.
 */
package com.garveto.hdbaiting.ui.commom;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.eventBus.AddComLikeEvent;
import com.garveto.hdbaiting.eventBus.CancelComLikeEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyCommentEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookReViewDetailTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class HeadView extends View implements View.OnClickListener {

    /**
     * The real row layout that callers show; getView returns this rather than the HeadView object
     * itself.
     */
    private View mView;
    private ImageView img_head;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_date;
    private TextView tv_date_delete;
    private RatingBar ratingBar;
    public CheckBox cb_favor;

    private BookReViewDetailTo mBookReViewDetailTo;

    private Context mContext;
    private LoginTo userinfo;
    private String tag = HeadView.class.getSimpleName();
    /**
     * Read once in the constructor; onClick relies on this stored value and does not check the
     * login state again.
     */
    private boolean isLogin;

    public HeadView(Context context, View v) {
        super(context);
        mView = v;
        mContext = context;
        userinfo = UserInfoDao.getUserData(context);
        img_head = (ImageView) v.findViewById(R.id.img_head);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_content = (TextView) v.findViewById(R.id.tv_contents);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_date_delete = (TextView) v.findViewById(R.id.tv_date_delete);

        ratingBar = (RatingBar) v.findViewById(R.id.ratingBar1);

        cb_favor = (CheckBox) v.findViewById(R.id.cb_favor);

        ((View) cb_favor.getParent()).setOnClickListener(this);
        isLogin = MyApplication.getInstance().checkLogin(context);
    }

    @Override
    public void onClick(View view) {
        if (isLogin) { // 已经登录
            // User data is reloaded on each tap, so the account type checked below is the current
            // stored one.
            userinfo = UserInfoDao.getUserData(mContext);
            if (null != userinfo) {
                // Only accounts whose account_type is "personal" may like; any other type gets a
                // tip and no event is posted.
                if ("personal".equals(userinfo.account.account_type)) { // 是个人才能点赞
                    // Worked case: binData set the box unchecked (not liked), so isAdd is true and
                    // the comment id is posted to add a like; a checked box instead posts
                    // getLikeId() to cancel.
                    boolean isAdd = !cb_favor.isChecked();
                    if (isAdd) {
                        EventBus.getDefault().post(new AddComLikeEvent(mBookReViewDetailTo.comment.id));
                    } else {
                        LogUtil.e(tag, mBookReViewDetailTo.getLikeId());
                        EventBus.getDefault().post(new CancelComLikeEvent(mBookReViewDetailTo.getLikeId()));
                    }
                } else {
                    ViewHelp.showTips(mContext,
                            getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            // A user who is not logged in is sent to the login screen, and no event is posted.
            ActivityRequest.goLoginActivity(mContext);
        }
    }

    /**
     * Stores the entry for later use by onClick and the delete dialog, makes the row visible, then
     * fills every field from the entry's comment and stat parts.
     */
    public void binData(final BookReViewDetailTo mBookReViewDetailTo) {
        this.mBookReViewDetailTo = mBookReViewDetailTo;
        this.getView().setVisibility(VISIBLE);
        // With no stored user, neither date view's visibility is changed, so both keep whatever
        // the layout last had.
        if (null != userinfo) {
            // Ownership is decided by matching nicknames: the current user's own comment shows the
            // delete-labelled date instead of the plain date.
            if (userinfo.account.nickname.equals(mBookReViewDetailTo.comment.account.nickname)) {
                tv_date.setVisibility(GONE);
                tv_date_delete.setVisibility(VISIBLE);
            } else {
                tv_date.setVisibility(VISIBLE);
                tv_date_delete.setVisibility(GONE);
            }
        }
        ImageLoaderUtils.display2(mContext, img_head, mBookReViewDetailTo.comment.account.head);
        tv_name.setText(mBookReViewDetailTo.comment.account.nickname);
        tv_content.setText(mBookReViewDetailTo.comment.content);
        tv_date.setText(DateHelp.timeTrimMs(mBookReViewDetailTo.comment.created_at));
        tv_date_delete.setText("删除  " + DateHelp.timeTrimMs(mBookReViewDetailTo.comment.created_at));
        tv_date_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting needs confirmation: only the confirm action posts DeleteMyCommentEvent,
                // and cancel passes no runnable, so it only closes the dialog.
                ViewHelp.showAlertDialog(mContext,
                        getResources().getString(R.string.tips_confim_del) + "?",
                        getResources().getString(R.string.confirm),
                        getResources().getString(R.string.cancel),
                        new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new DeleteMyCommentEvent(mBookReViewDetailTo.comment.id));
                            }
                        }, null);

            }
        });
        ratingBar.setRating(mBookReViewDetailTo.comment.stars);
        // The like count is shown as the checkbox label, and its checked state mirrors isLike() so
        // that onClick can tell add from cancel.
        cb_favor.setText("" + mBookReViewDetailTo.stat.count_of_like);
        cb_favor.setChecked(mBookReViewDetailTo.isLike());
    }

    public View getView() {
        return this.mView;
    }
}
