/*
 * Lists radios in a pull-to-refresh list with a hot tab and a new tab. initView creates
 * RadioLeftPresenter, attaches FmAlbumsAdapter and triggers the first load. That first load, tab
 * clicks and pull-refresh all go through getData, which asks the presenter for radios unless the
 * network helper reports NOT_NETWORK. The presenter answers in getRadiosSuccess, which posts the
 * first radio's id on EventBus, keeps the list in fmlistTo and refreshes the adapter. Item clicks
 * then open the album detail for the matching entry of that list.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.FmAlbumsAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.RadiosEntity;
import com.garveto.hdbaiting.eventBus.FirstRadiosIdEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.FmListTo;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;

public class RadioLeftFragment extends BaseFragment<RadioLeftContract.Presenter> implements RadioLeftContract.View {

    private String tag = RadioLeftFragment.class.getSimpleName();

    @BindView(R.id.tv_fm_bar_hot)
    TextView mTvFmBarHot;
    @BindView(R.id.tv_fm_bar_new)
    TextView mTvFmBarNew;
    @BindView(R.id.rl_fm_bar)
    LinearLayout mRlFmBar;
    @BindView(R.id.vi1)
    View mVi1;
    @BindView(R.id.lvfm_list)
    PullToRefreshListView mLvfmList;
    @BindView(R.id.radio_left)
    RelativeLayout mRadioLeft;

    /**
     * Starts at TYPE_HOT, so the setBarIndex call in initView skips the recolouring and only loads
     * data.
     */
    private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_HOT;

    private int mPosition = 1;
    private FmAlbumsAdapter mAdapter;
    private RadioLeftPresenter myRadioPresenter;

    enum VIEW_TYPE {
        TYPE_HOT, TYPE_NEW
    }

    /**
     * Holds the last list received from the presenter. Item clicks index into it, so it stays null
     * until the first getRadiosSuccess.
     */
    private FmListTo fmlistTo;

    public static RadioLeftFragment newInstance() {
        RadioLeftFragment fragment = new RadioLeftFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is kept in myRadioPresenter for getData and is also registered with the
        // base class through createPresenter.
        myRadioPresenter = new RadioLeftPresenter(this);
        createPresenter(myRadioPresenter);

        mAdapter = new FmAlbumsAdapter(getActivity());
        mLvfmList.setAdapter(mAdapter);
        setBarIndex(mCurrType);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.radio_left_fragment;
    }

    @Override
    public void bindEvent() {
        mTvFmBarHot.setOnClickListener(this);
        mTvFmBarNew.setOnClickListener(this);
        mLvfmList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Closes the refresh indicator after a fixed 1000 ms, whenever or whether the
                // request itself finishes.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 1000);
                getData();
            }
        });

        mLvfmList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // With NOT_NETWORK a tip is shown and nothing opens.
                if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                    ViewHelp.showTips(mContext, getString(R.string.net_test));
                } else {
                    // Shifts the list position down by one before indexing fmlistTo, so row
                    // position 1 opens the radio at index 0.
                    ActivityRequest.goFmAlbumDetalsActivity(mContext, fmlistTo.get(position - 1).radio.id);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fm_bar_hot:
                // Clicking the tab that is already selected does nothing, so no duplicate request
                // goes out.
                if (mCurrType != VIEW_TYPE.TYPE_HOT) {
                    setBarIndex(VIEW_TYPE.TYPE_HOT);
                }
                break;
            case R.id.tv_fm_bar_new:
                if (mCurrType != VIEW_TYPE.TYPE_NEW) {
                    setBarIndex(VIEW_TYPE.TYPE_NEW);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recolours the tabs only when the type changes, highlighting the selected one, but always
     * calls getData. Both the first load and tab switches rely on that call.
     */
    private void setBarIndex(VIEW_TYPE type) {
        if (mCurrType != type) {
            mCurrType = type;
            if (mCurrType == VIEW_TYPE.TYPE_HOT) {
                mTvFmBarHot.setTextColor(getResources().getColor(R.color._ff7f58));
                mTvFmBarNew.setTextColor(getResources().getColor(R.color._333));
            } else {
                mTvFmBarHot.setTextColor(getResources().getColor(R.color._333));
                mTvFmBarNew.setTextColor(getResources().getColor(R.color._ff7f58));
            }
        }
        getData();
    }

    private void getData() {
        // With NOT_NETWORK no request is sent, and the adapter keeps the data it already has.
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            // Both tabs load the same radio list
            myRadioPresenter.getRadios();
        }
    }


    @Override
    public void getRadiosSuccess(FmListTo fmListTo) {
        // The event carries the first entry's radio id, narrowed from long to int by the cast, and
        // is posted before the list is stored.
        EventBus.getDefault().post(new FirstRadiosIdEvent((int) fmListTo.get(0).radio.id));
        fmlistTo = fmListTo;
        mAdapter.setData(fmlistTo);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
