/*
 * Shows one radio album as a pull-to-refresh list of episodes under a header with the cover, host,
 * counts and share and subscribe buttons. initView reads the radio id from the intent, creates the
 * presenter, adapter and header, then calls getData; the reply in getRadioByIdSuccess is stored in
 * fmDetailsTo and handed to the adapter and header. Share, collect and subscribe actions from the
 * header and the rows go to the presenter. The subscribe and collect success callbacks reload
 * through getData, and the radio share-count callback only redraws the header. An episode tap
 * hands a PlayEvent to RZBridge and keeps its position for the later player-service event.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.FmAlbumDetailAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.CancleRadioSubEntity;
import com.garveto.hdbaiting.entity.EpisodeEntity;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.eventBus.FMFragmentServiceEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.RefreshFloatEvent;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.widget.Share;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public class FmAlbumDetailActivity extends LeftDialogActivity<RadioRightContract.Presenter> implements RadioRightContract.View {
    @BindView(R.id.lvfm_albums_details_list)
    PullToRefreshListView mLvfmAlbumsDetailsList;
    @BindView(R.id.tv_player_top_title)
    TextView mTvPlayerTopTitle;
    @BindView(R.id.ll_fm_albums_top_bar)
    LinearLayout mLlFmAlbumsTopBar;
    /**
     * List header, added as a header view in initView and redrawn by getRadioByIdSuccess and
     * onAddShareCountSuccess.
     */
    private FmAlbumDetailTopItem Topitem;
    /**
     * Last accepted radio reply; null until the first reply with radio, account and stat present.
     * Click handlers and the service event index its episodes by position.
     */
    private FmDetailsTo fmDetailsTo;
    /**
     * -1 when the intent has no radio_id extra; setRadioId only ever stores positive values here.
     */
    private long mRadioId;
    /**
     * Position of the last tapped row; onBindServiceEvent reuses it to choose the episode to play.
     */
    private int mCurPos;
    private FmAlbumDetailAdapter mAdapter;
    /**
     * Reloaded from UserInfoDao at the start of each share, collect or subscribe handler.
     */
    private LoginTo userinfo;

    /**
     * Looked up and given click listeners only when getIsPhone is true; otherwise they stay null.
     */
    FrameLayout ff_top_right;
    LinearLayout ll_top_back;

    /**
     * Also passed to createPresenter; getData and both share-count calls go through this field,
     * while subscribe and collect go through the inherited presenter.
     */
    private RadioRightPresenter myRadioRightPresenter;

    private String tag = FmAlbumDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Result depends on what the title shows at call time; initView sets it to R.string.tips_fm.
     */
    @Override
    public String setVbText() {

        return getString(R.string.vb_current_pager)+ mTvPlayerTopTitle.getText();
    }

    /**
     * The presenter is created before the final getData, which calls it directly.
     */
    @Override
    public void initView() {
        // With no extra, -1 is still sent to getRadioById by getData.
        mRadioId = getIntent().getLongExtra("radio_id", -1);
        // Paired with the unregister in onDestroy; without it onBindServiceEvent never receives
        // FMFragmentServiceEvent.
        EventBus.getDefault().register(this);
        myRadioRightPresenter = new RadioRightPresenter(this);
        createPresenter(myRadioRightPresenter);
        // Only pulling down from the top triggers a refresh.
        mLvfmAlbumsDetailsList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new FmAlbumDetailAdapter(mContext, new MyIFmAlbumDetailListener());
        mLvfmAlbumsDetailsList.setAdapter(mAdapter);
        Topitem = new FmAlbumDetailTopItem(mContext, new MyIFmalbumDetailsTopListener());
        // getRefreshableView returns the inner ListView, which is where a header view can be
        // added.
        mLvfmAlbumsDetailsList.getRefreshableView().addHeaderView(Topitem.initView());
        mTvPlayerTopTitle.setText(getString(R.string.tips_fm));
        // On phones this activity handles the back and top-right controls itself through onClick.
        if (MyApplication.getIsPhone(mContext)){
            ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            ll_top_back.setOnClickListener(this);
            ff_top_right.setOnClickListener(this);
        }
        getData();
    }

    @Override
    public void bindEvent() {
        mLlFmAlbumsTopBar.setOnClickListener(this);
        mLvfmAlbumsDetailsList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // The spinner closes after a fixed 1000 ms, not when the reload returns; a reply
                // taking 3000 ms arrives 2000 ms after it is gone.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 1000);

                getData();

            }
        });
    }

    /**
     * Top-right posts a TopRightClickEvent with two nulls for subscribers elsewhere; back calls
     * exit.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ff_top_right:
                EventBus.getDefault().post(new TopRightClickEvent(null, null));
                break;
            case R.id.ll_top_back:
                exit();
                break;
            default:
        }

    }


    /**
     * Every reload path ends here; the reply comes back through getRadioByIdSuccess.
     */
    private void getData() {
        myRadioRightPresenter.getRadioById(mRadioId);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getRadioByIdSuccess(FmDetailsTo fmDetailsTo) {
        // Accepted only when radio, account and stat are all present; otherwise the old data and
        // list stay, and the server msg is shown if the object exists.
        if (fmDetailsTo==null || fmDetailsTo.radio == null
                || fmDetailsTo.account == null
                || fmDetailsTo.stat == null) {
            if (fmDetailsTo != null) {
                ViewHelp.showTips(mContext, fmDetailsTo.msg);
            }

        } else {
            this.fmDetailsTo = fmDetailsTo;
            // Row positions sent to the listeners later index this same episode list in
            // fmDetailsTo.
            mAdapter.setData(fmDetailsTo.radio.episodes);
            mAdapter.notifyDataSetChanged();
            Topitem.setData(fmDetailsTo);
        }
    }

    @Override
    public void cancleSubSuccess(CancleRadioSubEntity entity) {
        ViewHelp.showTips(mContext, "取消" + getResources().getString(R.string.tips_subscription) + "成功");
        // The subscription flag and count come back from the server instead of being changed
        // locally.
        getData();
    }


    @Override
    public void addSubSuccess(SubscribeRadioEntity subscribeRadioEntity) {

        ViewHelp.showTips(mContext, getResources().getString(R.string.tips_subscription) + "成功");

        getData();
    }

    @Override
    public void addCollectSuccess(BookBoundFavoriteTo radioBoundFavoriteTo) {
        // A reply without a favorite counts as failure and triggers no reload.
        if (radioBoundFavoriteTo == null || radioBoundFavoriteTo.favorite == null) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_fial));
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_success));
            getData();
        }
    }

    @Override
    public void cancleCollectSuccess() {
        ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collectCance_success));
        getData();
    }

    @Override
    public void onAddShareCountSuccess(AddShareCountEntity entity) {
        // Changes only the share count in place and redraws the header; a null entity changes
        // nothing.
        if (entity != null) {
            fmDetailsTo.stat.count_of_share = entity.count_of_share;
            Topitem.setData(fmDetailsTo);
        }
    }

    /**
     * Left empty, so nothing on screen changes when it is called.
     */
    @Override
    public void onAddShareCountSuccess2(AddShareCountEntity entity) {

    }

    /**
     * Receives taps from episode rows; pos indexes fmDetailsTo.radio.episodes.
     */
    private class MyIFmAlbumDetailListener implements FmAlbumDetailAdapter.IFmAlbumDetailListener {
        @Override
        public void onQuickBarClick(int type, int pos) {
            if (type == 1) {//评论
                ActivityRequest.goReViewCommentsActivity(mContext, Type.episode, String.valueOf(fmDetailsTo.radio.episodes.get(pos).episode.id));
            } else {
                //type:0收藏；type2：分享
                boolean isLogin = MyApplication.getInstance().checkLogin(mContext);
                // Collect and share need a login and a personal account; others get a tip,
                // logged-out users go to login. Type 1 skips both checks.
                if (isLogin) {
                    userinfo = UserInfoDao.getUserData(mContext);
                    if (userinfo !=null){
                        if ("personal".equals(userinfo.account.account_type)) {
                            if (type == 2) {
                                // Captured as final so the share callback, which runs later, keeps
                                // this episode even if a reload replaces fmDetailsTo.
                                final EpisodeEntity episode = fmDetailsTo.radio.episodes.get(pos).episode;
                                Share.showShareRadio(mContext, "episode", episode.title, episode.id, fmDetailsTo.radio.cover, new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        MyApplication.getInstance().getRZBridge().goShare(mContext,null);
                                        // Reports the share against the episode id, unlike the
                                        // header share, which uses addShareCount with the radio
                                        // id.
                                        myRadioRightPresenter.addShareCount2("episode", episode.id, platform.getName());
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                        Log.e("BOO", "回调失败");
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        Log.e("BOO", "分享取消");
                                    }
                                });

                            } else if (type == 0) {
                                // Toggle: an existing favorite is removed by its favorite id,
                                // otherwise one is added by episode id.
                                if (fmDetailsTo.radio.episodes.get(pos).account.is_favorite()) {
                                    presenter.cancleCollect(fmDetailsTo.radio.episodes.get(pos).account.favorite.id);
                                } else {
                                    presenter.addCollect("episode", fmDetailsTo.radio.episodes.get(pos).episode.id);
                                }
                            }
                        }else {
                            ViewHelp.showTips(mContext,getResources().getString(R.string.toast_organizational));//非个人账号不能操作收藏或分享
                        }
                    }                } else {
                    ActivityRequest.goLoginActivity(mContext);
                }
            }
        }

        @Override
        public void onItemClick(int pos) {
            // Kept so onBindServiceEvent can play the same episode once the service is available.
            mCurPos = pos;
            RefreshFloatEvent refreshFloatEvent=null;
            // When getIsPhone is false a RefreshFloatEvent with radio title, cover and episode
            // title goes along; otherwise null is passed.
            if (!MyApplication.getIsPhone(mContext)){
               refreshFloatEvent = new RefreshFloatEvent(fmDetailsTo.radio.title, fmDetailsTo.radio.cover,
                       fmDetailsTo.radio.episodes.get(mCurPos).episode.title);
            }

            // Carries 0, radio id, type episode and episode id, the same values onBindServiceEvent
            // passes to playSection.
            RZBridge.getInstance(mContext).playFMEpisodeService(new PlayEvent(0,
                    fmDetailsTo.radio.id, "episode", fmDetailsTo.radio.episodes.get(mCurPos).episode.id),refreshFloatEvent);

        }
    }

    /**
     * A non-positive id keeps the current mRadioId but still reloads; setRadioId(0) reloads the
     * same radio.
     */
    public void setRadioId(int radioId) {
        if (radioId > 0) {
            mRadioId = radioId;
        }
        getData();
    }


    @Override
    protected int getLayoutId() {

        // initView looks up ll_top_back and ff_top_right only under this same phone check.
        return MyApplication.getIsPhone(mContext)?R.layout.radio_right_fragment2:R.layout.radio_right_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class MyIFmalbumDetailsTopListener implements FmAlbumDetailTopItem.IFmalbumDetailsTopListener {
        @Override
        public void onShareClick() {
            // Login and network were already checked by the header; here the account type decides,
            // and nothing happens while userinfo is null or no radio has loaded.
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (fmDetailsTo == null) {
                        return;
                    }
                    Share.showShareRadio(mContext, "radio", fmDetailsTo.radio.title, fmDetailsTo.radio.id, fmDetailsTo.radio.cover, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            MyApplication.getInstance().getRZBridge().goShare(mContext,null);
                            // Reports the share against the radio id with the platform's name.
                            myRadioRightPresenter.addShareCount("radio", fmDetailsTo.radio.id, platform.getName());
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("BOO", "回调失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Log.e("BOO", "分享取消");
                        }
                    });
                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }

        }

        @Override
        public void onUserClick() {
        }

        /**
         * Chooses cancel or add from the subscription flag in the last loaded radio; a loading
         * dialog is shown first and hideLoading closes it.
         */
        @Override
        public void onSubClick() {
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (fmDetailsTo != null&&fmDetailsTo.radio != null && fmDetailsTo.account != null) {
                        if (fmDetailsTo.account.is_subscription()) {
                            showLoadingDialog("取消" + getResources().getString(R.string.tips_subscription) + "中.......");
                            presenter.cancleSub(fmDetailsTo.account.subscription.id);
                        } else {
                            showLoadingDialog(getResources().getString(R.string.tips_subscription) + "中.......");
                            presenter.addSub(fmDetailsTo.radio.id);
                        }
                    }
                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }
        }
    }

    /**
     * Runs on the main thread; mCurPos must still be a valid index into the current fmDetailsTo
     * episodes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBindServiceEvent(FMFragmentServiceEvent playerServiceEvent){
        IPlayerService mService = playerServiceEvent.getService();
        if (mService!=null) {
            // NetworkHelper.NOT_NETWORK counts as offline; a tip is shown instead of playing.
            if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                try {
                    mService.playSection(0,fmDetailsTo.radio.id, "episode", fmDetailsTo.radio.episodes.get(mCurPos).episode.id);
                } catch (RemoteException e) {
                    // A RemoteException is only printed; no tip is shown.
                    e.printStackTrace();
                }
            } else {
                ViewHelp.showTips(mContext, "请连接网络后重试");
            }
        }
    }

}
