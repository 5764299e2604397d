/*
 * Shows the VIP new-books list ten items at a time through VipSubcriptionBenefitsPresenter.
 * initView creates the presenter, the adapter over mDatas and the refresh and load-more listener,
 * then calls refresh. Each gesture moves page and calls getData, and the presenter answers through
 * getVipSubscriptionNewBooksSuccess, which rebuilds or extends mDatas. On phones the fragment's
 * own title bar is hidden and items form one column; on other devices the title bar shows a back
 * control and items form a two-column grid. The inner adapter draws each BookDetailTo and opens
 * the matching detail screen when a row is tapped.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.VipSubcriptionBenefitsContract;
import com.garveto.hdbaiting.ui.my.presenter.VipSubcriptionBenefitsPresenter;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class VipNewBooksFragment extends BaseFragment<VipSubcriptionBenefitsContract.Presenter> implements
        VipSubcriptionBenefitsContract.View {
    VipSubcriptionBenefitsPresenter presenter;
    private GridAdaper adapter;
    /**
     * Shared by reference with GridAdaper, which reads it on every bind, so it is only cleared and
     * appended to.
     */
    private List<BookDetailTo> mDatas;
    /**
     * 1-based page number; onRefresh resets it to 1, and onLoadMore increments it before the
     * request is sent.
     */
    private int page = 1;
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;

    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;


    public static VipNewBooksFragment newInstance() {
        VipNewBooksFragment fragment = new VipNewBooksFragment();
        return fragment;
    }

    /**
     * 侧滑监听
     */
    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener listener) {
        this.mSlidingMenuOnListener = listener;

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_vip_new_books;
    }

    @Override
    public void getVipSubscriptionLablesSuccess(LablesTo mLablesTo) {

    }

    @Override
    public void getVipSubscriptionBooksSuccess(VipSubscriptionBooksTo mVipSubscriptionBooksTo) {

    }

    @Override
    public void getVipSubscriptionNewBooksSuccess(VipSubscriptionBooksTo mVipSubscriptionBooksTo) {
        // Reads page as it is when the reply arrives, so a reply handled while page is 1 clears
        // the list and ends the refresh indicator before its books are appended.
        if (page == 1) {
            mDatas.clear();
            xRecyclerview.refreshComplete();
        }
        // Example: a 10-item reply keeps load-more open, while a 0-item reply for page 3 sets
        // no-more and stops further onLoadMore calls until a later non-empty reply calls
        // setNoMore(false).
        if (mVipSubscriptionBooksTo.size() == 0) {
            xRecyclerview.setNoMore(true);
        } else {
            xRecyclerview.setNoMore(false);
            xRecyclerview.loadMoreComplete();
        }
        mDatas.addAll(mVipSubscriptionBooksTo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void getData() {
        // Always asks for 10 items of the current page.
        presenter.getVipSubscriptionNewBooks(10, page);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter must exist before the refresh call at the end of this method, because
        // refresh leads to getData.
        createPresenter(presenter = new VipSubcriptionBenefitsPresenter(this));

        mDatas = new ArrayList<>();
        // Only non-phone devices use this fragment's own title bar; on phones ll_title is hidden.
        if (!MyApplication.getIsPhone(mContext)) {
            TextView textView = view.findViewById(R.id.nav_tv_page_name);
            textView.setText(getString(R.string.vip_new_books));
            TextView txBack = view.findViewById(R.id.nav_tv_back);
            txBack.setVisibility(View.VISIBLE);
            // The back click reaches onClick, which asks the sliding menu listener to hide this
            // fragment, or without one closes the hosting activity.
            txBack.setOnClickListener(this);
        } else {
            view.findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        adapter = new GridAdaper(mContext, mDatas);
        xRecyclerview.setAdapter(adapter);
        if (MyApplication.getIsPhone(mContext)) {
            xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            xRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);

        xRecyclerview.setLoadingMoreEnabled(true);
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
        xRecyclerview.refresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a sliding menu listener the fragment is hidden; without one the hosting
            // activity is closed.
            case R.id.nav_tv_back:
                hideOrClose(mSlidingMenuOnListener);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adapter over the list it is given, which is the fragment's mDatas. It keeps no copy, so the
     * fragment's notifyDataSetChanged calls are what make new rows appear.
     */
    class GridAdaper extends RecyclerView.Adapter<GridAdaper.MyViewHolder> {
        private Context context;
        private LayoutInflater mLayoutInflater;
        private List<BookDetailTo> mDatas;

        GridAdaper(Context context, List<BookDetailTo> bookDetailTos) {
            mDatas = bookDetailTos;
            this.context = context;
            this.mLayoutInflater = LayoutInflater.from(context);

        }


        @Override
        public GridAdaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridAdaper.MyViewHolder(mLayoutInflater.inflate(R.layout.item_tsg_referrals_redactor, null));

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            final BookDetailTo product = mDatas.get(position);

            holder.title.setText(product.book.title);
            holder.tv_content.setText(product.book.description);
            // The free-listen tag is hidden on every row of this list.
            holder.tv_free_listen.setVisibility(View.GONE);

            // Prefers the thumbnail and falls back to the full cover when the thumbnail is null,
            // passing ic_bitmap_loading in both cases.
            if (product.book.thumbnail != null) {
                ImageLoaderUtils.display(mContext, holder.cover, product.book.thumbnail, R.drawable.ic_bitmap_loading);
            } else {
                ImageLoaderUtils.display(mContext, holder.cover, product.book.cover, R.drawable.ic_bitmap_loading);
            }

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bundles open the editor-picks list detail with their id and title; single
                    // books open the book detail screen. Both calls pass "my".
                    if (product.book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(mContext, product
                                .book.id, product.book.title, "my");
                    } else {
                        ActivityRequest.goBookDetailActivity(mContext, product.book.is_bundle, product
                                .book.id, "my");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView type;
            public TextView tv_free_listen, title, tv_content;
            public ImageView cover;
            public LinearLayout ll;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_name);
                tv_free_listen = itemView.findViewById(R.id.tv_free_listen);
                tv_content = itemView.findViewById(R.id.tv_content);
                title = itemView.findViewById(R.id.tv_name);
                cover = itemView.findViewById(R.id.img);
                ll = itemView.findViewById(R.id.ll);

            }
        }


    }


}
