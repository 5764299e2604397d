/*
 * Shows one author's details in a pull-down list inside a sliding menu. newInstance puts the
 * author id and type into the arguments, and initView reads them back, sets up the XRecyclerView
 * with an AuthorHDAdapter, and calls getData once directly and again on every pull-down refresh.
 * getData asks the SDK presenter for the author info. When the entity and its books are present,
 * it sets the page title and hands the whole entity to the adapter. Success and error both hide
 * the loading dialog and stop the refresh. The back button asks the listener passed to
 * setSlidingMenuOnListener to hide this fragment.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.AuthorDetailEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.AuthorHDAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.utils.LogUtil;

public class AuthorFragmentHD extends BaseFragment {
    @BindView(R.id.recorder_xrecycler)
    XRecyclerView recorder_xrecycler;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.ll)
    LinearLayout ll;

    private AuthorHDAdapter mAuthorHDAdapter;
    /**
     * Supplied by the host and null until setSlidingMenuOnListener is called; while it is null,
     * the back click does nothing.
     */
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    private AuthorDetailEntity mAuthorDetailEntity;
    /**
     * "-1" stays the id when no authorId argument is present, while mType is handed to the adapter
     * exactly as received, null included.
     */
    private String mAuthorId = "-1", mType;
    private String tag = "AuthorFragmentHD";

    public AuthorFragmentHD() {
    }

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener onListener) {
        this.mSlidingMenuOnListener = onListener;
    }

    /**
     * Values travel through the arguments Bundle rather than fields, so initView can read them
     * back with getArguments.
     */
    public static AuthorFragmentHD newInstance(String authorId, String type) {

        AuthorFragmentHD authorFragment = new AuthorFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("authorId", authorId);
        bundle.putString("type", type);
        authorFragment.setArguments(bundle);

        return authorFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        showLoadingDialog();

        Bundle bundle = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance; a missing authorId falls back to "-1".
        mAuthorId = bundle.getString("authorId", "-1");
        mType = bundle.getString("type");

        LogUtil.e(tag, "mAuthorId == " + mAuthorId);
        LogUtil.e(tag, "mType == " + mType);

        nav_tv_back.setVisibility(View.VISIBLE);
        recorder_xrecycler.setAdapter(mAuthorHDAdapter = new AuthorHDAdapter(mContext, mType));
        recorder_xrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        recorder_xrecycler.setRefreshProgressStyle(18);
        // Only pull-down refresh is used: each load replaces the adapter's data with one entity,
        // so load-more is off and onLoadMore is empty.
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
        mSdkPresenter.getAuthorInfo(mAuthorId, new DataCallback<AuthorDetailEntity>() {
            @Override
            public void onNext(AuthorDetailEntity authorDetailEntity) {
                hideLoadingDialog();
                mAuthorDetailEntity = authorDetailEntity;
                // When the entity or its books list is null, the title and adapter keep their
                // previous content, but the spinner below still stops.
                if (mAuthorDetailEntity != null && mAuthorDetailEntity.books != null) {
                    nav_tv_page_name.setText(mAuthorDetailEntity.author.title);
                    mAuthorHDAdapter.setData(mAuthorDetailEntity);
                }
                // refreshComplete runs on the success and error paths alike, so the pull-down
                // indicator stops after every reply.
                recorder_xrecycler.refreshComplete();
            }

            @Override
            public void onError(HttpExceptionEntity e) {
                super.onError(e);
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
        // ll gets this listener too, but onClick only acts on nav_tv_back, so clicks on ll reach
        // onClick and are ignored there.
        ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {//点击返回
            if (mSlidingMenuOnListener != null) {
                mSlidingMenuOnListener.hideFragment();
            }
        }
    }
}
