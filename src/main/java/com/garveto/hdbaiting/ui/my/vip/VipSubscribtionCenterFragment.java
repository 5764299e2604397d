/*
 * Builds the VIP subscription center page as one vertical list of sections held in mDatas and
 * drawn by VipSubscriptionBenefitAdapter. Each refresh clears the list, adds a benefit header
 * section and asks the presenter for VIP books and new books. Each non-empty reply appends a
 * titled grid section, so the two grids appear in the order their replies arrive. Load-more is
 * disabled, and btn_next leads logged-in users to the subscription screen.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.VipSubcriptionBenefitsContract;
import com.garveto.hdbaiting.ui.my.presenter.VipSubcriptionBenefitsPresenter;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VipSubscribtionCenterFragment extends BaseFragment<VipSubcriptionBenefitsContract.Presenter> implements
        VipSubcriptionBenefitsContract.View {

    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Sections in display order; after each refresh, index 0 is the benefit header, because
     * getData adds it before any request and replies only append.
     */
    private List<VipSubscriptionCenterEntity> mDatas;
    private VipSubscriptionBenefitAdapter adapter;
    VipSubcriptionBenefitsPresenter presenter;
    @BindView(R.id.btn_next)
    Button btn_next;

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    public static VipSubscribtionCenterFragment newInstance() {
        VipSubscribtionCenterFragment fragment = new VipSubscribtionCenterFragment();
        return fragment;
    }

    @Override
    public void getVipSubscriptionLablesSuccess(LablesTo mLablesTo) {

    }

    @Override
    public void getVipSubscriptionBooksSuccess(VipSubscriptionBooksTo mVipSubscriptionBooksTo) {
        // An empty reply adds no section, so the page can end up with just the header and the
        // other grid.
        if (mVipSubscriptionBooksTo.size() > 0) {
            VipSubscriptionCenterEntity vipSubscriptionCenterEntity1 = new VipSubscriptionCenterEntity();
            vipSubscriptionCenterEntity1.title_shown = true;
            // Grid section with the VIP books title and logo. content must already be non-null
            // here, since the books are added straight into content.books.
            vipSubscriptionCenterEntity1.display_type = "grid";
            vipSubscriptionCenterEntity1.title = mContext.getString(R.string.vip_books);
            vipSubscriptionCenterEntity1.logo = R.drawable.vip_books_lable;
            LogUtil.e("BooksSuccess", "" + mVipSubscriptionBooksTo.size());
            vipSubscriptionCenterEntity1.content.books.addAll(mVipSubscriptionBooksTo);
            mDatas.add(vipSubscriptionCenterEntity1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getVipSubscriptionNewBooksSuccess(VipSubscriptionBooksTo mVipSubscriptionBooksTo) {
        if (mVipSubscriptionBooksTo.size() > 0) {
            LogUtil.e("NewBooksSuccess", "" + mVipSubscriptionBooksTo.size());
            VipSubscriptionCenterEntity vipSubscriptionCenterEntity2 = new VipSubscriptionCenterEntity();
            vipSubscriptionCenterEntity2.title_shown = true;
            vipSubscriptionCenterEntity2.display_type = "grid";
            vipSubscriptionCenterEntity2.title = mContext.getString(R.string.vip_new_books);
            vipSubscriptionCenterEntity2.logo = R.drawable.vip_new_books_lable;
            vipSubscriptionCenterEntity2.content.books.addAll(mVipSubscriptionBooksTo);
            mDatas.add(vipSubscriptionCenterEntity2);
            adapter.notifyDataSetChanged();
        }


    }

    private void getData() {
        mDatas.clear();
        // The header has no title, a hidden title and null content; its "benefit" display type is
        // what sets it apart from the grid sections.
        VipSubscriptionCenterEntity vipSubscriptionCenterEntity = new VipSubscriptionCenterEntity();
        vipSubscriptionCenterEntity.title = "";
        vipSubscriptionCenterEntity.title_shown = false;
        vipSubscriptionCenterEntity.display_type = "benefit";
        vipSubscriptionCenterEntity.content = null;
        mDatas.add(vipSubscriptionCenterEntity);
        adapter.notifyDataSetChanged();

        // Phones ask for 6 books per section and other devices for 4; both always fetch page 1,
        // since this page never loads more.
        if (MyApplication.getIsPhone(mContext)) {
            presenter.getVipSubscriptionBooks(6, 1);
            presenter.getVipSubscriptionNewBooks(6, 1);
        } else {
            presenter.getVipSubscriptionBooks(4, 1);
            presenter.getVipSubscriptionNewBooks(4, 1);
        }


    }

    @Override
    public int onSetLayoutId() {
        // Phones and other devices use different layouts; both must contain xRecyclerview and
        // btn_next for the bindings to succeed.
        if (MyApplication.getIsPhone(mContext)) {
            return R.layout.fragment_vip_subsription_center;
        }
        return R.layout.fragment_vip_subsription_center_hd;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        createPresenter(presenter = new VipSubcriptionBenefitsPresenter(this));

        mDatas = new ArrayList<>();

        btn_next.setOnClickListener(this);

        adapter = new VipSubscriptionBenefitAdapter(mContext, mDatas);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);

        // Only pull-to-refresh is offered, and onLoadMore is left empty.
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Closes the refresh indicator after 200 ms without waiting for the replies; the
                // null check covers the view being unbound by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRecyclerview != null) {
                            xRecyclerview.refreshComplete();
                        }
                    }
                }, 200);
                getData();
            }

            @Override
            public void onLoadMore() {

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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Logged-in users go to the subscription activity; others only see a tip asking
                // them to register or log in.
                if (MyApplication.getInstance().checkLogin(mContext)) {
                    ActivityRequest.getVipSubscribtionActivity(mContext);
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.tsg_please_registor_or_login));
                }


                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
