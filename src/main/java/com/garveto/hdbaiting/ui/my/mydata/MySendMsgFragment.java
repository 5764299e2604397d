/*
 * Shows the comments and replies the logged-in user has sent, paged through an XRecyclerView with
 * pull-to-refresh and load-more. onRefresh resets page to 1 and onLoadMore increments it. Both
 * call getData, which asks MySendMsgPresenter for num items of that page, and the result comes
 * back through loadSendMsgSuccess. That callback clears resourcelist only on page 1 and otherwise
 * appends, then ends or stops load-more before notifying MyAapter. MyAapter fills each row from
 * either the comment or the reply of an entity, using the cached userinfo for the avatar and VIP
 * styling.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.SysMsgEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.SysMsgTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.ui.my.contract.MySendMsgContract;
import com.garveto.hdbaiting.ui.my.presenter.MySendMsgPresenter;
import com.garveto.hdbaiting.widget.CircleTransform;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论Fragment
 */

public class MySendMsgFragment extends BaseFragment<MySendMsgContract.Presenter> implements LazyFragmentPagerAdapter.Laziable, MySendMsgContract.View
{

    MyAapter adapter;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    /**
     * Also registered through createPresenter in initView; getData calls it directly.
     */
    MySendMsgPresenter presenter;
    List<SysMsgEntity> resourcelist;
    /**
     * Page size sent with every request; page is 1-based and reset on refresh.
     */
    int num = 10;
    int page = 1;
    /**
     * Read once in initView from UserInfoDao. The adapter uses it on every row for the avatar and
     * for the VIP check.
     */
    private LoginTo userinfo;


    public static MySendMsgFragment newInstance()
    {
        return new MySendMsgFragment();
    }

    @Override
    public int onSetLayoutId()
    {
        return R.layout.fragment_my_receive_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {
        presenter = new MySendMsgPresenter(this);
        createPresenter(presenter);
        tv_empty.setText(R.string.no_send_msg);
        resourcelist = new ArrayList<>();
        userinfo = UserInfoDao.getUserData(mContext);

        xRecyclerview.setEmptyView(tv_empty);
        adapter = new MyAapter(mContext, R.layout.item_sys_msg_comment, resourcelist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);

        // Hides ll_in as soon as the user starts dragging the list; nothing in this class shows it
        // again.
        xRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    ll_in.setVisibility(View.GONE);
                }
            }
        });
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh restarts at page 1, so loadSendMsgSuccess clears the list instead of
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore()
            {
                // page is advanced before the request. For example, after a refresh at page 1, the
                // first load-more asks for page 2.
                page++;
                getData();
            }
        });
        xRecyclerview.refresh();
    }

    @Override
    public void bindEvent()
    {

    }

    @Override
    public void onClick(View v)
    {
        v.getId();
    }

    private void getData()
    {
        presenter.loadSendMsg(num, page);
    }

    @Override
    public void hideLoading()
    {

    }

    /**
     * Rows use item_sys_msg_comment. When an entity has both a comment and a reply, the comment
     * branch is the one used.
     */
    class MyAapter extends CommonAdapter<SysMsgEntity>
    {

        public MyAapter(Context context, int layoutId, List<SysMsgEntity> resoulist)
        {
            super(context, layoutId, resoulist);
        }

        @Override
        protected void convert(ViewHolder holder, SysMsgEntity entity, int position)
        {
            ImageView iv_sys_msg_face = ((ImageView) holder.getView(R.id.iv_sys_msg_face));

            if (entity.comment != null)
            {
                holder.setText(R.id.tv_sys_msg_time, entity.comment.created_at);
                holder.setText(R.id.tv_sys_msg_comment_text, entity.comment.content);
                holder.setText(R.id.tv_sys_msg_comment_spilt, getString(R.string.commented));
                // Rows are recycled, so comment rows explicitly reset the nickname, its colour and
                // hide the VIP badge that a reply row may have set.
                holder.setTextColor(R.id.tv_sys_msg_comment_nick2, mContext.getResources().getColor(R.color._4a4a4a));
                holder.setVisible(R.id.iv_vip2, false);
                holder.setText(R.id.tv_sys_msg_comment_nick2, "");
                // nick2 shows the product's book title if present, otherwise its event title,
                // otherwise it stays empty.
                if (entity.comment.product != null)
                {
                    if (entity.comment.product.book != null)
                    {
                        holder.setText(R.id.tv_sys_msg_comment_nick2, entity.comment.product.book.title);
                    }
                    else if (entity.comment.product.event != null)
                    {
                        holder.setText(R.id.tv_sys_msg_comment_nick2, entity.comment.product.event.title);
                    }
                }
            }
            else if (entity.reply != null)
            {
                // 当前用户的VIP未过期时，昵称按VIP样式显示
                if (!(userinfo.subscription == null || userinfo.subscription.expired_at.equals("") || TimeHelper.timeToMillis(userinfo.subscription.expired_at) <= TimeHelper.getSystemTime()))
                {
                    // Reached only when the subscription exists, expired_at is non-empty, and its
                    // time is later than the current system time.
                    holder.setTextColor(R.id.tv_sys_msg_comment_nick1, mContext.getResources().getColor(R.color._ff865f));
                    holder.setVisible(R.id.iv_vip1, true);
                }

                // Reply rows take the time and text from reply.comment, not from entity.comment.
                holder.setText(R.id.tv_sys_msg_time, entity.reply.comment.created_at);
                holder.setText(R.id.tv_sys_msg_comment_text, entity.reply.comment.content);
                // When reply_to_whom is null, nick2 and iv_vip2 are left as this recycled row last
                // had them.
                if (entity.reply.reply_to_whom != null)
                {
                    if (entity.reply.reply_to_whom.vip)
                    {
                        holder.setTextColor(R.id.tv_sys_msg_comment_nick2, mContext.getResources().getColor(R.color._ff865f));
                        holder.setVisible(R.id.iv_vip2, true);
                    }
                    else
                    {
                        holder.setTextColor(R.id.tv_sys_msg_comment_nick2, mContext.getResources().getColor(R.color._4a4a4a));
                        holder.setVisible(R.id.iv_vip2, false);
                    }
                    holder.setText(R.id.tv_sys_msg_comment_nick2, entity.reply.reply_to_whom.nickname);
                }
            }

            // Every row loads the same avatar, userinfo.account.head, cropped to a circle by
            // CircleTransform, with placeholder and error drawables.
            Glide.with(mContext)
                    .load(userinfo.account.head)
                    .placeholder(R.drawable.ic_bitmap_loading)
                    .error(R.drawable.ic_bitmap_load_err)
                    .transform(new CircleTransform(mContext))
                    .crossFade()
                    .into(iv_sys_msg_face);

            // The reply action is hidden on every row.
            holder.setVisible(R.id.tv_reply, false);
        }
    }

    @Override
    public void loadSendMsgSuccess(SysMsgTo sysMsgTo)
    {
        // Page 1 replaces the list and ends the refresh indicator.
        if (page == 1)
        {
            resourcelist.clear();
            xRecyclerview.refreshComplete();
        }
        else
        {
            // An empty later page marks the end, and setNoMore stops further load-more; any other
            // page just ends the load-more indicator. For example, page 3 returning 0 items
            // appends nothing and disables load-more.
            if (sysMsgTo.size() == 0)
            {
                xRecyclerview.setNoMore(true);

            }
            else
            {
                xRecyclerview.loadMoreComplete();
            }
        }
        resourcelist.addAll(sysMsgTo);
        adapter.notifyDataSetChanged();
    }
}
