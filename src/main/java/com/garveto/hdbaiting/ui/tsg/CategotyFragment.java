/*
 * Builds the category screen: once getLabels succeeds, contentView receives one ChoiceCard for the
 * general labels and one per standard type, and choosing a label opens the detail activity. When
 * not on a phone it also hosts a SlidingMenuLayout. EventBus events then open
 * CategotyDetailFragment or a book fragment in that panel, and back hides the panel. The
 * subscription starts in initView and ends in onDestroy, and pull-to-refresh stays enabled only
 * until the first successful load.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.o.ChoiceItem;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.StandardTypeTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.GoBookDetailCategryEvent;
import com.garveto.hdbaiting.eventBus.GoCategryDetailFragmentHDEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.book.BookBundleFragmentHD;
import com.garveto.hdbaiting.ui.book.BookFragmentHD;
import com.garveto.hdbaiting.widget.ChoiceCard;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CategotyFragment extends BaseFragment implements ChoiceCard.ChoiceCardBC, LazyFragmentPagerAdapter.Laziable {
    private ViewGroup contentView;
    private TextView popWindowTv;
    private PullToRefreshScrollView scv_pull;
    /**
     * Set in initView only when not on a phone and handed to each child fragment, whose back
     * button then hides the panel instead of closing the activity.
     */
    public SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    public FragmentManager mSupportFragmentManager;
    public SlidingMenuLayout sl_menu_layout;
    public static CategotyFragment newInstance() {
        CategotyFragment fragment = new CategotyFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoCategryDetailFragmentHDEvent(GoCategryDetailFragmentHDEvent event) {
        CategotyDetailFragment fragment = CategotyDetailFragment.newInstance(event.getSort(), event.getLableId(), event.getLable_name(), event.getStandard_types_name(), event.getType(), event.getCategotyId());
        fragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBookFragmentHDEvent(GoBookDetailCategryEvent event) {
        // The event's bundle flag chooses between the bundle and single-book fragment, and both
        // receive "categary" as their source.
        if (!event.isBundle()) {
            BookFragmentHD fragment = BookFragmentHD.newInstance(event.getBookid(), "categary");
            fragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
        } else {
            BookBundleFragmentHD fragment = BookBundleFragmentHD.newInstance(event.getBookid(), "categary");
            fragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
        }
    }

    /**
     * Forwards child requests to sl_menu_layout with the activity's fragment manager.
     */
    SlidingMenuLayout.SlidingMenuOnListener slidingMenuListener = new SlidingMenuLayout.SlidingMenuOnListener() {
        @Override
        public void addAndShowFragment(Fragment mFragment) {
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, mFragment);
        }

        @Override
        public void hideFragment() {
            sl_menu_layout.hideFragment();
        }
    };

    /**
     * Not an override, so the activity must call it. It consumes back and hides the panel when a
     * sliding layout exists, and otherwise returns false so the caller handles the key.
     */
    public boolean onkeydown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK==keyCode){
            if(sl_menu_layout!=null){
                sl_menu_layout.hideFragment();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (!MyApplication.getIsPhone(mContext)) {
            mSupportFragmentManager = mContext.getSupportFragmentManager();
            mSlidingMenuOnListener = slidingMenuListener;
            sl_menu_layout = view.findViewById(R.id.sl_menu_layout);
            if (sl_menu_layout != null) {
                sl_menu_layout.setFragmentPaintFade(true);
                sl_menu_layout.onAttachView();
            }
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        contentView = view.findViewById(R.id.content);
        // Kept hidden until the first successful load fills it.
        contentView.setVisibility(View.GONE);
        popWindowTv = view.findViewById(R.id.btn_more);
        popWindowTv.setOnClickListener(this);
        scv_pull = view.findViewById(R.id.scv_pull);
        scv_pull.setOnRefreshListener(getScv_pullRefreshListener());
        // When offline, no request is made and the user must pull to retry.
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            getData();
        }

    }

    private void getData() {
        mSdkPresenter.getLabels(1, new DataCallback<LablesTo>() {
            @Override
            public void onNext(LablesTo data) {
                scv_pull.onRefreshComplete();
                // Turning off the pull after a success stops getData from running again. Each call
                // appends new cards to contentView without removing the old ones, so a response
                // arriving after an earlier success is ignored.
                if (scv_pull.getMode() == PullToRefreshBase.Mode.DISABLED) {
                    return;
                }
                scv_pull.setMode(PullToRefreshBase.Mode.DISABLED);
                contentView.setVisibility(View.VISIBLE);
                // The first card gets an empty title with its title view hidden and no tag, which
                // is how onChoiceChangeListener recognises it.
                String all_book = "";
                ChoiceCard firstCard = createChoiceCardFirst();
                firstCard.initData(all_book, false).binData(data.labels);
                firstCard.fl_tv.setVisibility(View.GONE);
                for (StandardTypeTo standardType : data.standard_types) {
                    ChoiceCard card = createChoiceCardForNext();
                    card.initData(standardType.name, false).binData(standardType.labels);
                    // The tag carries the standard type name into onChoiceChangeListener.
                    card.setTag(standardType.name);
                }
            }
        });
    }

    private ChoiceCard createChoiceCardForNext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ChoiceCard choiceCard = new ChoiceCard(getActivity());
        choiceCard.setChoiceCardBC(this);
        // Only the cards after the first get a top margin.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp26px);
        contentView.addView(choiceCard, params);
        return choiceCard;
    }

    private ChoiceCard createChoiceCardFirst() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ChoiceCard choiceCard = new ChoiceCard(getActivity());
        choiceCard.setChoiceCardBC(this);
        contentView.addView(choiceCard, params);
        return choiceCard;
    }

    private PullToRefreshBase.OnRefreshListener getScv_pullRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // When offline the refresh is completed at once so the indicator stops.
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                    getData();
                } else {
                    scv_pull.onRefreshComplete();
                }
            }
        };
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("======", "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int onSetLayoutId() {
        // The phone and non-phone layouts differ; the non-phone one is where initView looks for
        // sl_menu_layout.
        if (MyApplication.getIsPhone(mContext)) {
            return R.layout.fragment_categoty_detail;
        } else {
            return R.layout.fragment_categoty_detail_hd;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // Opens the all-books detail, using "-1" as the category id.
                ActivityRequest.goCategotyDetailForReferalActivity(mContext, 1, "-1", null, "-1");
                break;
        }
    }

    @Override
    public void onChoiceChangeListener(ChoiceCard whichCard, ChoiceItem choiceItem, int position) {
        // A tagged card passes its standard type name, while the untagged first card passes "".
        // When offline the choice is ignored without feedback.
        if (whichCard.getTag() != null) {
            if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goCategotyDetailForReferalActivity2(mContext, choiceItem.id, choiceItem.name, whichCard.getTag().toString());
            }
        } else {
            if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goCategotyDetailForReferalActivity2(mContext, choiceItem.id, choiceItem.name, "");
            }
        }
    }
}
