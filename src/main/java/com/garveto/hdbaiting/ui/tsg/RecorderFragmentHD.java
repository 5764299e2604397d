/*
 * Shows a recorder's details as a refreshable list inside a sliding menu, with a back button that
 * asks the menu listener to hide the fragment. newInstance packs the recorder id and type into
 * arguments. initView reads them, builds the adapter with the type and loads the data once, and
 * each pull-to-refresh calls getData again. The callback fills the page title and the adapter, and
 * on both success and error it hides the loading dialog and ends the refresh.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.RecorderDetailEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.RecorderHDAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;

public class RecorderFragmentHD extends BaseFragment {

    /**
     * Set from outside; while it is null, the back button does nothing.
     */
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;

    private RecorderHDAdapter mRecorderHDAdapter;

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener listener) {
        this.mSlidingMenuOnListener = listener;
    }

    private RecorderDetailEntity mRecorderDetailEntity;

    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.recorder_xrecycler)
    XRecyclerView recorder_xrecycler;
    @BindView(R.id.ll)
    LinearLayout ll;

    private String mRecorderId = "-1";

    /**
     * Passed to RecorderHDAdapter when it is built and not read again after initView.
     */
    private String mType;


    private String tag = RecorderFragmentHD.class.getSimpleName();

    /**
     * The only path that sets arguments; a fragment made with the plain constructor has null
     * arguments, and initView would then throw.
     */
    public static RecorderFragmentHD newInstance(String recoderId, String type) {
        RecorderFragmentHD fragment = new RecorderFragmentHD();
        Bundle args = new Bundle();
        args.putString("recorderId", recoderId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle mSavedInstanceState) {
        // Shown once before the first load; both callback outcomes call hideLoadingDialog.
        showLoadingDialog();
        Bundle bundle = getArguments();
        // Falls back to "-1" when the key is absent, so the request is still sent.
        mRecorderId = bundle.getString("recorderId", "-1");
        mType = bundle.getString("type");
        nav_tv_back.setVisibility(View.VISIBLE);
        recorder_xrecycler.setAdapter(mRecorderHDAdapter = new RecorderHDAdapter(mContext, mType));
        recorder_xrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        recorder_xrecycler.setRefreshProgressStyle(18);
        // Loading more is turned off, which is why onLoadMore below is empty.
        recorder_xrecycler.setLoadingMoreEnabled(false);
        recorder_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getData();
    }

    private void getData() {
        mSdkPresenter.getRecoderInfo(mRecorderId, new DataCallback<RecorderDetailEntity>() {
            @Override
            public void onNext(RecorderDetailEntity model) {
                hideLoadingDialog();
                mRecorderDetailEntity = model;
                // With no entity or no books, the title and list keep their previous contents, but
                // the refresh is still ended below.
                if (mRecorderDetailEntity != null && mRecorderDetailEntity.books != null) {
                    nav_tv_page_name.setText(mRecorderDetailEntity.recorder.title);
                    mRecorderHDAdapter.setData(mRecorderDetailEntity);
                }
                // Ends the pull header on every successful response, including empty ones.
                recorder_xrecycler.refreshComplete();
            }

            @Override
            public void onError(HttpExceptionEntity data) {
                super.onError(data);
                hideLoadingDialog();
                recorder_xrecycler.refreshComplete();
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.recorder_fragment;
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        // Clicks on ll reach onClick but match no case there.
        ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                if (mSlidingMenuOnListener != null)
                    mSlidingMenuOnListener.hideFragment();
                break;
        }
    }
}
