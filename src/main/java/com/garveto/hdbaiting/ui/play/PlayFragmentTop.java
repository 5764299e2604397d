/*
 * Shows the top area of the player screen: the title of the current section or radio episode, the
 * cover art and the like state, all filled from sticky EventBus events. newInstance stores a type
 * string in the arguments, and initView reads it back, registers with EventBus and hides the time
 * row and radio block when the type is "section". Clicks on five controls are reposted as
 * OnTopClickListenerEvent for another subscriber to handle. onDestroy removes the three sticky
 * event types this fragment renders and then unregisters.
 */
package com.garveto.hdbaiting.ui.play;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.eventBus.AccountSimpleEntityEvent;
import com.garveto.hdbaiting.eventBus.BookDetailToEvent;
import com.garveto.hdbaiting.eventBus.FmDetailsToEvent;
import com.garveto.hdbaiting.eventBus.OnTopClickListenerEvent;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.CircleView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PlayFragmentTop extends BaseFragment {

    private static final String tag = PlayFragmentTop.class.getSimpleName();

    private static final String PLAY_TYPE = "type";

    private String type;

    /**
     * Create instances through this method, because initView reads the type from getArguments and
     * a fragment built directly has no arguments Bundle to read.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new PlayFragmentTop();
        Bundle bundle = new Bundle();
        bundle.putString(PLAY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_session_name)
    TextView mTvSessionName;
    @BindView(R.id.tv_session_time_current)
    TextView mTvSessionTimeCurrent;
    @BindView(R.id.tv_session_time)
    LinearLayout mTvSessionTime;
    @BindView(R.id.iv_player_albums)
    public CircleView mIvPlayerAlbums;
    @BindView(R.id.tv_player_fm_title)
    TextView mTvPlayerFmTitle;
    @BindView(R.id.tv_player_fm_subscribe)
    TextView mTvPlayerFmSubscribe;
    @BindView(R.id.ll_player_fm)
    LinearLayout mLlPlayerFm;
    @BindView(R.id.ff_quick_list)
    FrameLayout ff_quick_list;
    @BindView(R.id.ff_quick_collect)
    FrameLayout ff_quick_collect;
    @BindView(R.id.iv_player_like)
    public ImageView mIvPlayerLike;
    @BindView(R.id.ll_player_like)
    LinearLayout mLlPlayerLike;
    @BindView(R.id.iv_player_more)
    public ImageView mIvPlayerMore;
    @BindView(R.id.ll_player_more)
    LinearLayout mLlPlayermore;
    @BindView(R.id.ll_player_bar)
    LinearLayout mLlPlayerBar;

    @Override
    public int onSetLayoutId() {
        return R.layout.play_fragment_top;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        type = getArguments().getString(PLAY_TYPE);

        // Every handler here is sticky, so registering hands this fragment the latest stored event
        // of each subscribed type, and the view fields those handlers write must already be bound.
        EventBus.getDefault().register(this);
        mIvPlayerAlbums = (CircleView) view.findViewById(R.id.iv_player_albums);
        //判断类型
        if ("section".equals(type)) {
            // Only the exact string "section" hides these two views; any other type, including
            // null, leaves them visible.
            mTvSessionTime.setVisibility(View.GONE);
            mLlPlayerFm.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindEvent() {

        // This fragment is the single listener for all five controls, so every click goes through
        // onClick.
        ff_quick_list.setOnClickListener(this);

        mLlPlayerLike.setOnClickListener(this);

        ff_quick_collect.setOnClickListener(this);

        mLlPlayermore.setOnClickListener(this);

        mTvPlayerFmSubscribe.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Wraps the clicked view so a subscriber elsewhere can tell which control was hit; nothing
        // else is done here.
        EventBus.getDefault().post(new OnTopClickListenerEvent(v));
    }

    //获取节目详情
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onSectionTitleEvent(BookDetailToEvent bookDetailToEvent) {

        BookDetailTo bookDetailTo = bookDetailToEvent.getBookDetailTo();
        int position = bookDetailToEvent.getPosition();
        // position indexes sections, so a position outside that list throws from get.
        mTvSessionName.setText(bookDetailTo.sections.get(position).section.title);

        String cover = bookDetailTo.book.cover;

        // A stored download for the PlayerService book replaces the detail's cover; a null lookup
        // keeps the detail cover.
        BookTabEntity book = DownloadBiz.getBookByBookID(mContext, (int) PlayerService.mBookId);
        LogUtil.e(tag, "bookTabEntity == " + book);
        if (book != null) {
            cover = book.getCover();
        }
        // Glide.with(getActivity()) ties the load to this fragment's lifecycle.
        Glide.with(getActivity())
                .load(cover)
                .asBitmap()
                .placeholder(R.drawable.ic_bitmap_loading)
                .into(mIvPlayerAlbums);
    }

    //电台信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onSectionTitleEvent(FmDetailsToEvent fmDetailsToEvent) {
        LogUtil.e(tag,"电台信息");
        FmDetailsTo fmDetailsTo = fmDetailsToEvent.getFmDetailsTo();
        int position = fmDetailsToEvent.getPosition();
        mTvSessionName.setText(fmDetailsTo.radio.episodes.get(position).episode.title);
        // Keeps only the first ten characters of created, and a shorter string makes substring
        // throw.
        mTvSessionTimeCurrent.setText(fmDetailsTo.radio.episodes.get(position).episode.created.substring(0, 10));
        mTvPlayerFmTitle.setText(fmDetailsTo.radio.title);

        // Unlike the book handler, the radio cover is loaded directly, with no lookup for a stored
        // download.
        String cover = fmDetailsTo.radio.cover;
        Glide.with(getActivity())
                .load(cover)
                .asBitmap()
                .placeholder(R.drawable.ic_bitmap_loading)
                .into(mIvPlayerAlbums);
    }

    //是否喜欢
    private Drawable drawableclick;
    private Drawable drawable;
    private int color;
    private int colorclick;

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLikeEvent(AccountSimpleEntityEvent accountSimpleEntityEvent) {
        //喜欢之后的图标
        drawableclick = getActivity().getResources().getDrawable(R.drawable.ic_like_book_p);
        //喜欢之前的图标
        drawable = getActivity().getResources().getDrawable(R.drawable.p_icon01_collect);
        //喜欢之前的颜色
        color = getActivity().getResources().getColor(R.color._969696);
        //喜欢之后的颜色
        colorclick = getActivity().getResources().getColor(R.color._fa8100);
        // A null favorite means the account has not liked the item and shows the default icon; any
        // non-null value shows the liked icon.
        mIvPlayerLike.setImageDrawable(accountSimpleEntityEvent.getAccountSimpleEntity().favorite == null ? drawable : drawableclick);

    }

    //评论条数
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onCommentEvent(BookCommentsEntity book) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(tag, "onDestroy ===== ");
        // Removes each sticky event this fragment renders, so the next subscriber that registers,
        // such as a new instance, does not receive data for the item just shown.
        AccountSimpleEntityEvent event = EventBus.getDefault().getStickyEvent(AccountSimpleEntityEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        FmDetailsToEvent event1 = EventBus.getDefault().getStickyEvent(FmDetailsToEvent.class);
        if (event1 != null) {
            EventBus.getDefault().removeStickyEvent(event1);
        }
        BookDetailToEvent event2 = EventBus.getDefault().getStickyEvent(BookDetailToEvent.class);
        if (event2 != null) {
            EventBus.getDefault().removeStickyEvent(event2);
        }
        // Pairs with the register in initView; it stops the bus from delivering further events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);

    }
}
