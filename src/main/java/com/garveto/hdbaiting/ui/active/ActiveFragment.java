/*
 * Shows a pull-to-refresh grid of events loaded through the presenter and lets a logged-in user
 * toggle favorite and like on each one. initView sets the column count from device type and
 * orientation, attaches the adapter and refresh listener, and asks for the first page when a
 * network is present. The adapter reports taps through onQucikBarClick with the item's position as
 * reqCode. That code travels through the presenter and back into the success callbacks, which
 * patch the same resoulist entry and push the list to the adapter again. The fragment registers
 * with EventBus in onCreate and removes the sticky orientation event in onDestroy.
 */
package com.garveto.hdbaiting.ui.active;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ActivityListAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.SetCategotyLPEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.active.contract.ActiveContract;
import com.garveto.hdbaiting.ui.active.presenter.ActivePresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ActiveFragment extends BaseFragment<ActiveContract.Presenter> implements ActivityListAdapter.IActivityListener, ActiveContract.View {
    private final String tag = "ActiveFragment";
    @BindView(R.id.mgridview)
    PullToRefreshGridView mgridview;
    @BindView(R.id.tv_player_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    private ActivityListAdapter adapter;
    private ActiveContract.Presenter presenter;
    /**
     * Holds the latest loaded page; positions in this list are the reqCode values passed to and
     * returned from the presenter, so it is cleared and refilled on each load.
     */
    private final List<EventDetialEntity> resoulist = new ArrayList<>();
    /**
     * Target type sent with every add-like and add-favorite request.
     */
    private String TYPE = "event";
    /**
     * Page size and page number passed to getActList; the refresh listener puts page back to 1
     * before reloading.
     */
    private int num = 10;
    private int page = 1;

    public static ActiveFragment newInstance() {
        return new ActiveFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.active_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before initView binds views, means a sticky SetCategotyLPEvent is
        // delivered while mgridview is still null, which is why setviewHight returns early in that
        // case.
        EventBus.getDefault().register(this);
        initApi();
        // The presenter must exist before initView or the sticky handler call getActList on it.
        presenter = new ActivePresenter(this);
        createPresenter(presenter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Phones get one column and no top bar; tablets get 3 columns in landscape and 2 in
        // portrait.
        if (MyApplication.getIsPhone(mContext)) {
            rlTopBar.setVisibility(View.GONE);
            mgridview.getRefreshableView().setNumColumns(1);
        } else {
            rlTopBar.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
                mgridview.getRefreshableView().setNumColumns(3);
            } else {
                mgridview.getRefreshableView().setNumColumns(2);
            }
        }
        adapter = new ActivityListAdapter(mContext, this);
        // Only pulling down from the top triggers a refresh; there is no pull-up paging.
        mgridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mgridview.setOnRefreshListener(getRefreshListener());
        mgridview.setAdapter(adapter);
        // The first page is requested only when the network status is not NOT_NETWORK.
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            presenter.getActList(num, page);
        }
        tvTopTitle.setText(R.string.title_act);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives the sticky orientation event on the main thread; island true gives 3 columns on
     * tablets, false gives 2, and the current page is then reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void setviewHight(SetCategotyLPEvent mEvent) {
        // Before the views are bound, initView applies the orientation and loads the page itself.
        if (mgridview == null || presenter == null) {
            return;
        }
        // Phones keep the single column set in initView.
        if (!MyApplication.isPhone) {
            if (mEvent.island) {
                mgridview.getRefreshableView().setNumColumns(3);
            } else {
                mgridview.getRefreshableView().setNumColumns(2);
            }
        }
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            presenter.getActList(num, page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping the sticky event stops it from being replayed to the next instance that
        // registers.
        SetCategotyLPEvent event = EventBus.getDefault().getStickyEvent(SetCategotyLPEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    public static final int ITEM_COLLECT = 4;
    public static final int ITEM_LIKE = 5;
    public static final int ITEM_COMMENT = 6;

    /**
     * itemId 0 toggles favorite and 1 toggles like for the entry at position reqCode; the current
     * state is read from account, so a null favorite means add and a non-null one means remove by
     * its own id.
     */
    @Override
    public void onQucikBarClick(int itemId, int reqCode) {
        if (MyApplication.getInstance().checkLogin(getActivity())) {
            switch (itemId) {
                case 0:// 收藏
                    if (resoulist.get(reqCode).account.favorite == null) {
                        presenter.addcollect(TYPE, resoulist.get(reqCode).event.id, reqCode);
                    } else {
                        presenter.uncollect(resoulist.get(reqCode).account.favorite.id, reqCode);
                    }
                    break;
                case 1:// 喜欢
                    if (resoulist.get(reqCode).account.like == null) {
                        presenter.like(TYPE, resoulist.get(reqCode).event.id, reqCode);
                    } else {
                        presenter.cancellike(resoulist.get(reqCode).account.like.id, reqCode);
                    }
                    break;
            }
        } else {
            // Without login nothing is sent; the items are redrawn from unchanged data and a login
            // prompt is shown.
            adapter.notifyDataSetChanged();
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }


    /**
     * A pull resets to page 1 and reloads when online; the spinner closes on its own timer either
     * way.
     */
    private PullToRefreshBase.OnRefreshListener<GridView> getRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<GridView> refreshView) {
                // The indicator is closed after a fixed 2000 ms, independent of when or whether
                // the request returns.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    page = 1;
                    presenter.getActList(num, page);
                }
            }

        };
    }

    @Override
    public void getActListSuccess(List<EventDetialEntity> resluts) {
        // Replaces the whole list rather than appending, so each response is one full page.
        resoulist.clear();
        resoulist.addAll(resluts);
        adapter.setData(resoulist);
    }

    @Override
    public void addcollectSuccess(FavoriteTo entity, int reqCode) {
        // Server counts and the new favorite record are copied in, so the next tap on this item
        // takes the remove branch with favorite.id.
        showResult(0);
        resoulist.get(reqCode).stat.count_of_favorite = entity.count_of_favorite;
        resoulist.get(reqCode).account.favorite = entity.favorite;
        adapter.setData(resoulist);
    }

    @Override
    public void likeSuccess(CommentLikeEntity entity, int reqCode) {
        showResult(1);
        resoulist.get(reqCode).stat.count_of_like = entity.count_of_like;
        resoulist.get(reqCode).account.like = entity.like;
        adapter.setData(resoulist);
    }

    @Override
    public void cancellikeSuccess(int reqCode) {
        showResult(5);
        // The cancel response carries no count, so it is lowered locally, for example 3 likes
        // become 2; clearing like makes the next tap send an add.
        resoulist.get(reqCode).stat.count_of_like = resoulist.get(reqCode).stat.count_of_like - 1;
        resoulist.get(reqCode).account.like = null;
        adapter.setData(resoulist);
    }

    @Override
    public void uncollectSuccess(int reqCode) {
        showResult(4);
        // As with likes, the favorite count is lowered by one locally and the record cleared so
        // the next tap adds it again.
        resoulist.get(reqCode).stat.count_of_favorite = resoulist.get(reqCode).stat.count_of_favorite - 1;
        resoulist.get(reqCode).account.favorite = null;
        adapter.setData(resoulist);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 显示结果提示
     */
    public void showResult(int resultCode) {
        // Codes 0 and 1 confirm add favorite and add like, 4 and 5 confirm their removal; any
        // other value shows nothing.
        switch (resultCode) {
            case 0:
                ViewHelp.showTips(getActivity(), getResources().getString(R.string.tips_collect_success));
                break;
            case 1:
                ViewHelp.showTips(getActivity(), getResources().getString(R.string.tips_favor_success));
                break;
            case 4:
                ViewHelp.showTips(getActivity(), getResources().getString(R.string.tips_collectCance_success));
                break;
            case 5:
                ViewHelp.showTips(getActivity(), getResources().getString(R.string.tips_favorCance_success));
                break;
        }
    }
}
