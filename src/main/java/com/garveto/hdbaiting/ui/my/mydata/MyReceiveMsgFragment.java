/*
 * Lists comments and replies the user has received, and lets the user answer one. Loading runs
 * through MyReceiveMsgPresenter: getData sends num and page, and the result comes back in
 * loadReceiveMsgSuccess. Tapping reply on a row passes that comment's id and author to
 * onReplyCommentClick, which stores comment_id, shows the input bar ll_in and opens the keyboard.
 * tv_ok sends the text through sendMsg to presenter.reply unless the user is marked underage.
 * replySuccess reloads the list and hides the input again.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;
import com.garveto.baitingsdk.to.RepliesMsgTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.StringUtils;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.listener.MyReplyCommentListener;
import com.garveto.hdbaiting.ui.my.contract.MyReceiveMsgContract;
import com.garveto.hdbaiting.ui.my.presenter.MyReceiveMsgPresenter;
import com.garveto.hdbaiting.widget.CircleTransform;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的评论和回复
 */

public class MyReceiveMsgFragment extends BaseFragment<MyReceiveMsgContract.Presenter> implements LazyFragmentPagerAdapter.Laziable, MyReceiveMsgContract.View, MyReplyCommentListener {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Shared with the adapter; only cleared or appended to, so the adapter keeps seeing the same
     * list.
     */
    List<ReplyCommentEntity> resourcelist;
    MyAapter adapter;

    private int num = 10;
    private int page = 1;
    /**
     * Kept as a concrete field so getData and sendMsg can call its methods directly.
     */
    MyReceiveMsgPresenter presenter;
    /**
     * Id of the comment being answered; set by onReplyCommentClick and sent by sendMsg.
     */
    String comment_id = "";
    @BindView(R.id.ll_in)
    LinearLayout ll_in;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The "underage" flag in SPUtils, default false, blocks sending and shows a tip instead.
        if (i == R.id.tv_ok) {
            if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                ViewHelp.showTips(mContext, getString(R.string.underage_no_use));
            } else
                sendMsg();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_receive_msg;
    }

    public static MyReceiveMsgFragment newInstance() {
        return new MyReceiveMsgFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The presenter must exist before refresh below, because the first load calls
        // presenter.loadReceiveMsg.
        presenter = new MyReceiveMsgPresenter(this);
        createPresenter(presenter);
        resourcelist = new ArrayList<>();
        xRecyclerview.setEmptyView(tv_empty);
        adapter = new MyAapter(mContext, R.layout.item_sys_msg_comment, resourcelist);
        // The fragment itself receives row reply taps through MyReplyCommentListener.
        adapter.setListener(this);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        // Pull-to-refresh asks for page 1; scrolling to the end asks for the next page.
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING: once the user starts dragging the
                // list, the reply bar is hidden.
                if (newState == 1) {
                    ll_in.setVisibility(View.GONE);
                }
            }
        });
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        // Starts the first load through onRefresh, which sets page to 1.
        xRecyclerview.refresh();

    }


    private void getData() {
        // Sends the current page; the answer arrives asynchronously in loadReceiveMsgSuccess.
        presenter.loadReceiveMsg(num, page);
    }

    @Override
    public void bindEvent() {
        // Only tv_ok gets a click handler here; row reply taps are wired inside the adapter.
        tv_ok.setOnClickListener(this);
    }

    /**
     * Binds each ReplyCommentEntity into an item_sys_msg_comment row and forwards reply taps to
     * listener.
     */
    class MyAapter extends CommonAdapter<ReplyCommentEntity> {
        MyReplyCommentListener listener;

        public void setListener(MyReplyCommentListener listener) {
            this.listener = listener;
        }

        public MyAapter(Context context, int layoutId, List<ReplyCommentEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ReplyCommentEntity entity, int position) {

            // These three views are hidden on every row, before the null check, so even rows
            // without a comment have them hidden.
            holder.setVisible(R.id.tv_sys_msg_comment_nick2, false);
            holder.setVisible(R.id.tv_sys_msg_comment_spilt, false);
            holder.setVisible(R.id.iv_vip1, false);
            // Text, avatar and the reply handler are only set when the entity and its comment
            // exist.
            if (entity != null && entity.comment != null) {
                holder.setText(R.id.tv_sys_msg_time, entity.comment.created_at);
                holder.setText(R.id.tv_sys_msg_comment_text, entity.comment.content);
                // Both branches set the name colour and the iv_vip2 visibility, so a recycled row
                // never keeps the previous row's VIP styling.
                if (entity.comment.account.vip) {
                    holder.setTextColor(R.id.tv_sys_msg_comment_nick1, mContext.getResources().getColor(R.color._ff865f));
                    holder.setVisible(R.id.iv_vip2, true);
                } else {
                    holder.setTextColor(R.id.tv_sys_msg_comment_nick1, mContext.getResources().getColor(R.color._4a4a4a));
                    holder.setVisible(R.id.iv_vip2, false);
                }
                holder.setText(R.id.tv_sys_msg_comment_nick1, entity.comment.account.nickname);
                ImageView img = holder.getView(R.id.iv_sys_msg_face);
                // The avatar loads with a placeholder while loading, an error image on failure,
                // and is cropped by CircleTransform.
                Glide.with(mContext).load(entity.comment.account.head)
                        .placeholder(R.drawable.ic_bitmap_loading)
                        .error(R.drawable.ic_bitmap_load_err)
                        .transform(new CircleTransform(mContext))
                        .crossFade()
                        .into(img);
                holder.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on listener having been set through setListener before rows are
                        // bound, as initView does.
                        listener.onReplyCommentClick(entity.comment.id, entity.comment.account);
                    }
                });
            }
        }
    }

    @Override
    public void replySuccess() {
        // Reloads using the current value of page, then clears and hides the input bar.
        ViewHelp.showTipsView(mContext, getString(R.string.tips_review_success));
        getData();
        tv_content.setText("");
        ll_in.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE); ///隐藏软键盘
        // The keyboard is closed using tv_content's window token.
        imm.hideSoftInputFromWindow(tv_content.getWindowToken(), 0);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadReceiveMsgSuccess(RepliesMsgTo to) {
        // Branches on the fragment's current page: page 1 replaces the list and ends the refresh;
        // a later page either ends the footer or, when empty, turns off load more.
        if (page == 1) {
            resourcelist.clear();
            xRecyclerview.refreshComplete();
        } else {
            if (to.size() == 0) {
                xRecyclerview.setNoMore(true);
            } else
                xRecyclerview.loadMoreComplete();
        }

        // Items with a null comment are skipped, so the adapter only receives rows it can fill in.
        for (int i = 0; i < to.size(); i++) {
            if (to.get(i).comment != null)
                resourcelist.add(to.get(i));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReplyCommentClick(String id, UserInfoSimpleEntity entity) {
        // Remembered so the next sendMsg replies to this comment.
        comment_id = id;
        ll_in.setVisibility(View.VISIBLE);
        tv_content.setFocusableInTouchMode(true);
        tv_content.requestFocus();
        // The hint names the author being answered, e.g. the reply label, a colon and the author's
        // nickname.
        tv_content.setHint(getString(R.string.reply) + ": " + entity.nickname);
        tv_content.setText("");

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested after focus is set on tv_content.
        imm.showSoftInput(tv_content, 0);
    }

    private void sendMsg() {
        // Empty text is not sent; a tip asks for content instead.
        if (StringUtils.isEmpty(tv_content.getText().toString())) {
            ViewHelp.showTips(mContext, getString(R.string.enter_content));
            return;
        }
        presenter.reply(comment_id, tv_content.getText().toString());
    }

}
