/*
 * Shows a pull-to-refresh list of rank entries and opens a rank detail screen for the tapped row.
 * initView builds the adapter and wires up the list, and when a network is present it triggers a
 * refresh 200 ms later. The refresh listener fetches rank data from mSdkPresenter and pushes it
 * into the shared adapter. Each pull-down also starts a 2 s timer that closes the header whether
 * or not the data has arrived.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.RankTsgTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.RanksAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

public class RanksFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    /**
     * Created in initView and filled by the rank callback, so onNext relies on initView having run
     * first.
     */
    private RanksAdapter adapter;

    public RanksFragment() {
    }

    public static RanksFragment newInstance() {
        return new RanksFragment();
    }

    @Override
    protected void initView(View view, Bundle mSavedInstanceState) {
        adapter = new RanksAdapter(mContext);
        // Skipped when offline, so the list stays empty until the user pulls.
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            // The post delays setRefreshing until the list is laid out; the request itself is sent
            // from onPullDownToRefresh, not here.
            mlistview.postDelayed(forceOnreflesh(), 200);
        }
        // Only the pull-from-start gesture is enabled on this list.
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mlistview.setOnRefreshListener(getRefleshListener());
        mlistview.setAdapter(adapter);
        mlistview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object tag = view.getTag();
                // The row's second tag, stored under R.id.tag and passed to either screen; a
                // non-String value would throw ClassCastException here, outside the try.
                String tag_key = (String) view.getTag(R.id.tag);
                // The tag is either a sales rank type or an authors rank type
                try {
                    // If the tag is not a RankSalesActivity.Type, the cast throws
                    // ClassCastException and control drops to the authors branch; a null tag
                    // passes the cast and goes to the sales screen.
                    ActivityRequest.goRankSalesActivity(getActivity(), (RankSalesActivity.Type) tag, tag_key);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // A tag of neither type fails here as well, and the tap then only prints
                        // two stack traces.
                        ActivityRequest.goRankAuthorsActivity(getActivity(), (RankAuthorsActivity.Type) tag, tag_key);
                    } catch (Exception ce) {
                        ce.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Returns a new Runnable on each call; it touches mlistview when it runs, so the view must
     * still be bound by then.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }

    private PullToRefreshBase.OnRefreshListener2 getRefleshListener() {
        return new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                // With NOT_NETWORK no request is sent, and only the 2 s timer closes the
                // header.
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    // This callback handles only onNext; if no data arrives, the 2 s timer above
                    // is what closes the header.
                    mSdkPresenter.getRankTsg(new DataCallback<RankTsgTo>() {
                        @Override
                        public void onNext(RankTsgTo model) {
                            adapter.setData(model);
                            // Closes the header early when data comes back before the timer; the
                            // timer's later call then runs on a header that is already closed.
                            mlistview.onRefreshComplete();
                        }
                    });
                }
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_ranks;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
