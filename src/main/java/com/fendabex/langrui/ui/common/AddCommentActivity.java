/*
 * Lets a logged-in user post a comment on the item passed in the launching intent, with three star
 * ratings required only for books. onCreate binds the views, checks login (sending the user to
 * login if needed and otherwise reading the id and type extras) and wires the top-bar buttons;
 * rating changes are stored as integers in nullable fields. The submit button validates, then runs
 * AddConfirmTask, which calls Api.evaluate in onExecuting and handles the reply in onEnd. On a
 * reply with a creation time it shows success and finishes; otherwise it shows a failure tip and
 * clears the text.
 */
package com.fendabex.langrui.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.EditViewClearable;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.EventsEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

public class AddCommentActivity extends Activity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private final String tag = AddCommentActivity.class.getSimpleName();

    private EditViewClearable mEditAddComment;
    private String type;
    private RatingBar general_star, author_star, recorder_star;
    /**
     * Null until the matching bar is changed, which is how an unrated bar is told apart from a
     * rating; a bar moved to 0 stores 0.
     */
    private Integer general_star_value, author_star_value, recorder_star_value;
    /**
     * Read from the intent only after a passing login check; -1 when the extra is absent.
     */
    private long id;
    private boolean isLogin;

    private LinearLayout ll1;
    private TaskCollection mConllection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcomment_for_comment);
        mConllection = new TaskCollection(this);
        // initView must run before checkLogin, which sets the visibility of ll1.
        initView();
        checkLogin();
        initTopView();
    }

    private void checkLogin() {
        isLogin = MyApplication.getInstance_2(this).checkLogin(this);
        if (!isLogin) {
            ActivityRequest.goLoginActivity(this);
        } else {
            id = this.getIntent().getLongExtra("id", -1);
            type = this.getIntent().getStringExtra("type");
            // These types hide the ll1 section; any other type, including null, shows it.
            if ("radio".equals(type) || "episode".equals(type) || "event".equals(type)) {
                ll1.setVisibility(View.GONE);
            } else {
                ll1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTopView() {
        findViewById(R.id.ll_player_top_back).setOnClickListener(this);
        findViewById(R.id.tv_top_right).setOnClickListener(this);
    }

    private void initView() {
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        general_star = (RatingBar) findViewById(R.id.general_star);
        author_star = (RatingBar) findViewById(R.id.author_star);
        recorder_star = (RatingBar) findViewById(R.id.recorder_star);
        mEditAddComment = (EditViewClearable) findViewById(R.id.ed_add_comment);
        general_star.setOnRatingBarChangeListener(this);
        author_star.setOnRatingBarChangeListener(this);
        recorder_star.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {

        switch (ratingBar.getId()) {
            case R.id.general_star:
                // Fractional ratings are truncated, e.g. 3.5 becomes 3.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_player_top_back:
                goBack();
                break;
            case R.id.tv_top_right:
                // A user who was sent to log in earlier is checked again here; if still logged
                // out, nothing is sent. Because id and type are read only on a passing check, they
                // get filled at this point.
                if (!isLogin) {
                    checkLogin();
                    if (!isLogin) {
                        break;
                    }
                }
                if ("book".equals(type)) {
                    // checkText only shows a tip for the first missing item; the same conditions
                    // are tested again to stop the submit.
                    checkText();
                    if (general_star_value == null || author_star_value == null || recorder_star_value == null
                            || mEditAddComment.getText().toString().length() == 0) {
                        break;
                    }
                    // Arguments are positional and must match onExecuting: type, id, text, then
                    // the general, author and recorder scores as strings.
                    new AddConfirmTask(this, mConllection).execTask(new Object[]{type, id, mEditAddComment.getText().toString(), general_star_value
                            + "", author_star_value + "", recorder_star_value + ""});
                } else {
                    // Star scores are not sent for non-book comments
                    new AddConfirmTask(this, mConllection).execTask(new Object[]{type, id, mEditAddComment.getText().toString(), null, null, null});
                }
                break;
        }
    }

    private void checkText() {
        // Each tip is the missing field's label with a fixed 'cannot be empty' suffix, checked in
        // the same order as the submit condition.
        if (general_star_value == null) {
            ViewHelp.showTips(this, getResources().getString(R.string.zonghe_score) + "不能为空");
        } else if (author_star_value == null) {
            ViewHelp.showTips(this, getResources().getString(R.string.zuozhe_score) + "不能为空");
        } else if (recorder_star_value == null) {
            ViewHelp.showTips(this, getResources().getString(R.string.boyin_score) + "不能为空");
        } else if (mEditAddComment.getText().toString().length() == 0) {
            ViewHelp.showTips(this, getResources().getString(R.string.book_comment) + "不能为空");
        }
    }

    private void goBack() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the comment and reacts to the reply; onExecuting produces the result and onEnd
     * receives it.
     */
    class AddConfirmTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        public AddConfirmTask(Context c, TaskCollection mTaskCollection) {
            super(AddConfirmTask.class.getSimpleName(), c, mTaskCollection);
            this.context = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            // param[1] is the boxed long id; the three score slots are null for non-book comments.
            return ResponEntity.fromJson(Api.evaluate(context, this, (String) param[0], (Long) param[1], (String) param[2], (String) param[3], (String) param[4], (String) param[5]), EventsEntity.Account.Like.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            EventsEntity.Account.Like entity = (EventsEntity.Account.Like) r.getData();
            // A missing parsed body or a missing created_at is treated as failure, and the typed
            // text is cleared.
            if (entity == null || entity.created_at == null) {
                ViewHelp.showTips(context, AddCommentActivity.this.getResources().getString(R.string.tips_review_fial));
                AddCommentActivity.this.mEditAddComment.setText("");
            } else {
                ViewHelp.showTips(context, AddCommentActivity.this.getResources().getString(R.string.tips_review_success));
                AddCommentActivity.this.goBack();
            }
        }

    }
}
