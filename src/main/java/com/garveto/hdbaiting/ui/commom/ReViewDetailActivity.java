/*
 * Shows one comment with its replies and lets the user reply to the comment, reply to a reply,
 * delete, like and unlike, all through the SDK presenter. initView reads the comment id and
 * content type from the intent, sets up the list and registers for EventBus events, and onDestroy
 * unregisters them. Most of the event handlers run on the main thread and end by calling getData
 * to reload. getData refreshes the detail and resets paging, while getMoreData appends further
 * pages of replies to the shared mReplayList. isRoot and replyId, set by the two reply events,
 * decide whether the send button posts to the comment itself or to a chosen reply.
 */
package com.garveto.hdbaiting.ui.commom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ReplyReViewDetailTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.StringUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.CommentReplayAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.AddComLikeEvent;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.eventBus.CancelComLikeEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyCommentEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyReplayEvent;
import com.garveto.hdbaiting.eventBus.ReplayCommentEvent;
import com.garveto.hdbaiting.eventBus.ReplayReviewEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复
 */
public class ReViewDetailActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back) TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name) TextView nav_tv_page_name;
    @BindView(R.id.replay_list) XRecyclerView replay_list;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_ok) TextView tv_ok;


    private BookReViewDetailTo mBookReViewDetailTo;
    private CommentReplayAdapter mCommentReplayAdapter;
    /**
     * Replies shown so far. getData replaces its contents with the detail's first replies, and
     * getMoreData appends each later page before handing the whole list to the adapter.
     */
    private List<ReplyCommentEntity> mReplayList;
    /**
     * Id of the comment on display, taken from the intent extra "reViewId". It is used for loading
     * and, when isRoot is true, as the reply target.
     */
    private String reViewId = "-1";
    public  String timestamp;
    private Type type;
    /**
     * True sends a reply to the comment itself (reViewId), and false sends it to replyId. Only the
     * two reply events set it, so it keeps its last value across sends.
     */
    private boolean  isRoot = true;
    /**
     * Id of the comment or reply chosen by the latest reply event. tv_ok uses it only when isRoot
     * is false.
     */
    private String replyId = "-1";
    private String tag = "ReViewDetailActivity";
    private LoginTo userinfo;
    /**
     * Page size for getMoreData requests.
     */
    private int num = 10;
    /**
     * Current reply page. getData and pull-to-refresh reset it to 1, and each load-more raises it
     * before the request, so the first load-more asks for page 2.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_review_detail);
    }

    //回复评论   回复回复  eventbus
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReplayReviewEvent(ReplayReviewEvent replayReviewEvent ){
        // Replying to a reply, so the send button will target this reply's id rather than the
        // comment.
        isRoot = false;
        ReplyCommentEntity reDto =replayReviewEvent.getReplyCommentEntity();
        // Focus must be allowed in touch mode before requestFocus, so that the soft keyboard shown
        // below has a focused input.
        tv_content.setFocusableInTouchMode(true);
        tv_content.requestFocus();
        UserInfoSimpleEntity userentity = reDto.comment.account;
        replyId = reDto.comment.id;
        // The input keeps the target account as its tag and names it in the hint. The old text is
        // cleared so a half-typed reply does not carry over to a new target.
        tv_content.setTag(userentity);
        tv_content.setHint(mContext.getString(R.string.reply)+": "+userentity.nickname);
        tv_content.setText("");
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tv_content, 0);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReplayCommentEvent(ReplayCommentEvent replayCommentEvent  ){
        // Replying to the comment itself. replyId is still updated, but tv_ok posts to reViewId
        // while isRoot is true.
        isRoot = true;
        BookReViewDetailTo reDto2 =replayCommentEvent.getBookReViewDetailTo();
        tv_content.setFocusableInTouchMode(true);
        tv_content.requestFocus();
        UserInfoSimpleEntity userentity = reDto2.comment.account;
        replyId = reDto2.comment.id;

        tv_content.setTag(userentity);
        tv_content.setHint(mContext.getString(R.string.reply)+": "+userentity.nickname);
        tv_content.setText("");
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tv_content, 0);

    }
    //删除评论
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDelMyComEvent(DeleteMyCommentEvent deleteMyCommentEvent){
        // After a successful delete, no local reload happens here. An AddComSuccessEvent is posted
        // instead, so its subscribers can react.
        mSdkPresenter.delComment(deleteMyCommentEvent.getId(), new DataCallback<String>() {
            @Override
            public void onNext(String string) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_delete));
                EventBus.getDefault().post(new AddComSuccessEvent());

            }

            @Override
            public void onError(String s) {
                super.onError(s);
                ViewHelp.showTips(mContext, s);
            }
        });
    }


    //删除回复
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDelMyReplayEvent(DeleteMyReplayEvent deleteMyReplayEvent){
        mSdkPresenter.delReplay(deleteMyReplayEvent.getId(), new DataCallback<Object>() {
            @Override
            public void onNext(Object object) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_delete));
                // Reloads on success and on error alike, so the list matches the server either
                // way.
                getData();
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                ViewHelp.showTips(mContext, s);
                getData();
            }
        });
    }

   //点赞
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddComLikeEvent(AddComLikeEvent addComLikeEvent  ){


        mSdkPresenter.addlike("comment",addComLikeEvent.getId(), new DataCallback<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity commentLikeEntity) {
                // A like counts as done only when the response carries a like with a creation
                // time. In that case the detail is reloaded to show the new state.
                if (commentLikeEntity != null && commentLikeEntity.like.created_at != null) {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_success));
                    getData();
                } else {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_fial));
                }
            }
        });


    }

    //取消点赞
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelComLikeEvent(CancelComLikeEvent cancelComLikeEvent){
        // Only success is handled, and it reloads the list so the removed like is reflected.
        mSdkPresenter.cancleLike(cancelComLikeEvent.getId(), new DataCallback<CancleLikeEntity>() {
            @Override
            public void onNext(CancleLikeEntity cancleLikeEntity) {
                ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favorCance_success));
                getData();
            }
        });
    }

    @Override
    public void initView() {
        //注册eventbus
        EventBus.getDefault().register(this);
        // getStringExtra gives null when the extra is absent, and that null would then be passed
        // to every presenter call.
        reViewId = getIntent().getStringExtra("reViewId");
        // The type arrives as an enum ordinal and defaults to book. For example, extra 2 gives
        // radio, and a value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        type = Type.values()[(getIntent().getIntExtra("type",Type.book.ordinal()))];
        LogUtil.e(tag, "reViewId == " + reViewId);
        LogUtil.e(tag, "type == " + type);
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.detail_comment));
        // The list must exist before getData runs, because its callback clears and fills it.
        mReplayList = new ArrayList<>();
        mCommentReplayAdapter = new CommentReplayAdapter(mContext);
        replay_list.setAdapter(mCommentReplayAdapter);
        replay_list.setLayoutManager(new LinearLayoutManager(mContext));
        replay_list.setRefreshProgressStyle(18);
        replay_list.setLoadingMoreProgressStyle(18);
        // Load-more is enabled here, but its listener is attached in bindEvent.
        replay_list.setLoadingMoreEnabled(true);
        // The first load goes through the same path as pull-to-refresh.
        getData();
    }

    //获取更多
    private void getMoreData() {
        mSdkPresenter.getCommentReplay(reViewId,num,page, new DataCallback<ReplyReViewDetailTo>() {
            @Override
            public void onNext(ReplyReViewDetailTo replyReViewDetailTos) {
                // An empty page marks the end: setNoMore(true) stops further load-more and a tip
                // says all replies are shown. Both branches call loadMoreComplete to end the
                // footer spinner.
                if(replyReViewDetailTos.size()>0){
                    mReplayList.addAll(replyReViewDetailTos);
                    mCommentReplayAdapter.setReplayData(mReplayList);
                    replay_list.setNoMore(false);
                    replay_list.loadMoreComplete();
                }else{
                    replay_list.setNoMore(true);
                    ViewHelp.showTips(mContext,getString(R.string.get_review_all));
                    replay_list.loadMoreComplete();
                }

            }
        });
    }

    //获取评论详情
    private void getData() {

        mSdkPresenter.getCommentDetail(reViewId, new DataCallback<BookReViewDetailTo>() {
            @Override
            public void onNext(BookReViewDetailTo bookReViewDetailTo) {
                // Keeps the full detail, rebuilds the reply list from its first replies and puts
                // paging back to page 1, so a later load-more continues from page 2.
                mBookReViewDetailTo = bookReViewDetailTo;
                mReplayList.clear();
                page = 1;
                mReplayList.addAll(mBookReViewDetailTo.replies);
                // The adapter gets the whole detail object here, unlike getMoreData, which passes
                // only the accumulated reply list.
                mCommentReplayAdapter.setData(mBookReViewDetailTo);
                // Ends the refresh spinner, whether the load came from a pull or from another
                // handler.
                replay_list.refreshComplete();
            }
        });


    }



    @Override
    public String setVbText() {
        return null;
    }


    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        // Refresh reloads from the first page. Load-more bumps page first, so page already holds
        // the requested number when getMoreData runs.
        replay_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getMoreData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.tv_ok://回复评论
                // The stored "underage" flag, false when absent, blocks replying before any login
                // check.
                if(SPUtils.getInstance(mContext).getBoolean("underage", false)){
                    ViewHelp.showTips(mContext,getString(R.string.underage_no_use));
                    return;
                }
                tv_ok();
                break;
        }
    }

    //回复评论
    private void tv_ok() {
        // Checks run in order: logged in, cached user present, personal account, then non-empty
        // text. A reply is posted only when all of them pass, and otherwise a tip explains why.
        if(MyApplication.getInstance().checkLogin(mContext)){
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {//个人账户
                    // isRoot picks the target id: the comment when true, and the chosen reply
                    // otherwise.
                    if (isRoot) {//请求的是评论的回复
                        if (StringUtils.isEmpty(tv_content.getText().toString())) {
                            ViewHelp.showTips(mContext, getString(R.string.enter_content));
                        } else {
                            LogUtil.e(tag, "replyId == " + replyId);
                            LogUtil.e(tag, "reViewId == " + reViewId);
                            addComment(reViewId, tv_content.getText().toString());
                        }
                    } else {
                        if (StringUtils.isEmpty(tv_content.getText().toString())) {
                            ViewHelp.showTips(mContext, getString(R.string.enter_content));
                        } else {
                            LogUtil.e(tag, "replyId 222 == " + replyId);
                            LogUtil.e(tag, "reViewId 222 == " + reViewId);
                            addComment(replyId, tv_content.getText().toString());
                        }
                    }
                } else {
                    ViewHelp.showTips(this, getResources().getString(R.string.toast_organizational));
                }
            }
        }else{
            ViewHelp.showTips(mContext,getString(R.string.login_or_regist));
        }

    }




    //评论
    private void addComment(String id, String content) {
        // A null response counts as failure. On success the detail reloads, the input is cleared
        // and the keyboard is hidden. isRoot and replyId are left unchanged, so the next send goes
        // to the same target.
        mSdkPresenter.addReplay(id, content, new DataCallback<NormalEntity>() {
            @Override
            public void onNext(NormalEntity normalEntity) {
                if (normalEntity != null) {
                    ViewHelp.showTipsView(mContext, getString(R.string.tips_review_success));
                    getData();
                    tv_content.setText("");
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(tv_content.getWindowToken(), 0);
                } else {
                    ViewHelp.showTipsView(mContext, getString(R.string.tips_review_fial));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, this unregisters from EventBus to balance the register call in
        // initView, so later events no longer reach this screen.
        super.onDestroy();
        //解绑eventbus
        EventBus.getDefault().unregister(this);
    }
}
