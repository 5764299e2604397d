/*
 * Lists the user's coupons and, when picking is enabled, returns the tapped coupon to the calling
 * activity. The arguments choose the mode. On a phone, isInvalid switches to expired or redeemed
 * coupons (further narrowed by isExpired and redeemed) and greys the page, and isCheck enables
 * item taps. getData fetches all coupons in one call and refills resourcelist. A phone shows a
 * single filtered list. A tablet shows a two-column grid of valid coupons followed by one title
 * row and the invalid ones, with viewTypes kept parallel to resourcelist so the adapter and the
 * span lookup know each row's kind.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.CouponEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.CouponTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyCouponsAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.ArrayList;

/**
 * <Pre>
 * 优惠券
 * </Pre>
 */
public class MyCouponsFragment extends BaseFragment implements MyCouponsAdapter.OnItemClickPositionListener {

    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rl_my_coupon;

    MyCouponsAdapter adapter;
    GridLayoutManager manager;

    /**
     * On tablets, viewTypes[i] is the row kind for resourcelist[i]; on phones viewTypes stays
     * empty and is never handed to the adapter.
     */
    ArrayList<Object> resourcelist;
    ArrayList<MyCouponsAdapter.TypeView> viewTypes;


    boolean isInvalid = false;
    boolean redeemed = false;//是否用过的优惠券
    boolean isCheck = false;
    boolean isExpired = false;
    /**
     * While -1, getData finishes a refresh; only onLoadMore sets it to 1.
     */
    int last = -1;

    /**
     * Id of the book being bought, compared with a coupon's book id when an item is tapped.
     */
    private String mBookId = "-1";

    public static MyCouponsFragment newInstance(boolean isInvalid, boolean isCheck, boolean isExpired, boolean redeemed, String mBookId) {
        MyCouponsFragment f = new MyCouponsFragment();
        Bundle args = new Bundle();
        args.putString("bookId", mBookId);
        args.putBoolean("isInvalid", isInvalid);
        args.putBoolean("isCheck", isCheck);
        args.putBoolean("isExpired", isExpired);
        args.putBoolean("redeemed", redeemed);
        f.setArguments(args);
        return f;
    }



    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_coupons;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        mBookId = args.getString("bookId");
        isInvalid = args.getBoolean("isInvalid", false);
        // The true default applies only when the argument is absent; newInstance always puts all
        // five values.
        isCheck = args.getBoolean("isCheck", true);
        isExpired = args.getBoolean("isExpired", false);
        redeemed = args.getBoolean("redeemed", false);

        resourcelist = new ArrayList<>();
        viewTypes = new ArrayList<>();
        // Invalid pages hide the add button and the more text and get a grey background.
        if (isInvalid) {
            btnAdd.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            rl_my_coupon.setBackgroundColor(getResources().getColor(R.color._f2f2f2));

        }
        xRecyclerview.setEmptyView(tv_empty);
        adapter = new MyCouponsAdapter(mContext, resourcelist);
        Drawable divider = null;
        // The grey divider goes with the grey background used on invalid pages.
        if (isInvalid) {
            divider = mContext.getResources().getDrawable(R.drawable.my_coupon_recycleview_item_divider_f2f2f2);
        } else {
            divider = mContext.getResources().getDrawable(R.drawable.my_coupon_recycleview_item_divider);
        }
        xRecyclerview.setAdapter(adapter);
        // Dividers are added only in the phone's single-column list.
        if (MyApplication.getIsPhone(mContext)) {
            xRecyclerview.addItemDecoration(xRecyclerview.new DividerItemDecoration(divider));
            xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            adapter.setTypes(viewTypes);
            manager = new GridLayoutManager(mContext, 2);
            xRecyclerview.setLayoutManager(manager);

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Positions here count XRecyclerView's refresh header at 0, so the header
                    // spans both columns and position-1 is the adapter index. For example, with
                    // types [COUPON, COUPON, TITLE, COUPON], positions 1 and 2 share a row, 3
                    // takes a full row, and 4 starts a new row.
                    if (position == 0) {
                        return 2;
                    }
                    if (adapter.getItemViewType(position - 1) == MyCouponsAdapter.TypeView.COUPON.type) {
                        return 1;
                    } else {
                        return 2;
                    }

                }
            });
        }
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(7);
        // Load-more is off, and getData always fetches the full coupon set in a single call with
        // no paging.
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                last = -1;
                getData();
            }

            @Override
            public void onLoadMore() {
                last = 1;
            }
        });


        // The first load starts directly rather than through refresh(), with last still -1.
        getData();
        // Item taps are reported to OnItemClickPosition only when isCheck is set.
        if (isCheck) {
            adapter.setOnItemClickListener(this);
        }
    }

    private void getData() {
        mSdkPresenter.getCoupon(new DataCallback<CouponTo>() {
            @Override
            public void onNext(CouponTo couponTo) {
                // Both lists are emptied together when the coupons arrive, so their indices stay
                // aligned and the adapter, notified below, never counts rows that are gone.
                resourcelist.clear();
                viewTypes.clear();
                if (last == -1) {
                    xRecyclerview.refreshComplete();
                } else {
                    xRecyclerview.loadMoreComplete();
                }
                boolean isread = false;
                // On phones, valid means not redeemed and still before expired_at. An invalid page
                // takes a coupon if it is past expired_at and isExpired is set, or else if it is
                // redeemed and redeemed is set, so no coupon is added twice.
                for (CouponEntity couponEntity : couponTo) {
                    if (MyApplication.getIsPhone(mContext)) {
                        if (!isInvalid) {//已获取优惠券
                            if (!couponEntity.redeemed && TimeHelper.getSystemTime() < TimeHelper.timeToMillis2(couponEntity.expired_at)) {//有效
                                resourcelist.add(couponEntity);
                            }
                        } else {//失效优惠券
                            if (TimeHelper.getSystemTime() > TimeHelper.timeToMillis2(couponEntity.expired_at) && isExpired) {//过期失效优惠券
                                resourcelist.add(couponEntity);
                            } else if (couponEntity.redeemed && redeemed) {//使用过的优惠券
                                resourcelist.add(couponEntity);
                            }
                        }
                    }else {
                        // Tablets ignore the mode flags and collect the valid coupons first, each
                        // as one COUPON row.
                        if (!couponEntity.redeemed && TimeHelper.getSystemTime() < TimeHelper.timeToMillis2(couponEntity.expired_at)) {//有效
                            resourcelist.add(couponEntity);
                            viewTypes.add(MyCouponsAdapter.TypeView.COUPON);
                        }
                    }

                }
                // This second pass appends the invalid coupons on tablets: expired ones, and
                // unexpired redeemed ones. Before the first of them, isread lets exactly one TITLE
                // row in, which also holds that coupon as its data. For example, valid A and B
                // plus expired C give resourcelist [A, B, C, C] and viewTypes [COUPON, COUPON,
                // TITLE, COUPON].
                for (CouponEntity couponEntity : couponTo) {
                    if (!MyApplication.getIsPhone(mContext)) {
                        if (TimeHelper.getSystemTime() > TimeHelper.timeToMillis2(couponEntity.expired_at)) {//过期失效优惠券
                            if (!isread) {
                                viewTypes.add(MyCouponsAdapter.TypeView.TITLE);
                                resourcelist.add(couponEntity);
                                isread = true;
                            }
                            viewTypes.add(MyCouponsAdapter.TypeView.COUPON);
                            resourcelist.add(couponEntity);
                        } else if (couponEntity.redeemed) {//使用过的优惠券
                            // The two adds come in the opposite order from the expired branch, but
                            // both lists still grow by one each, so they stay aligned.
                            if (!isread) {
                                resourcelist.add(couponEntity);
                                viewTypes.add(MyCouponsAdapter.TypeView.TITLE);

                                isread = true;
                            }
                            resourcelist.add(couponEntity);
                            viewTypes.add(MyCouponsAdapter.TypeView.COUPON);

                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void bindEvent() {
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                ActivityRequest.goTsCard(mContext, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Receives an adapter position that indexes resourcelist. A coupon tied to a book is accepted
     * only if that book's id equals mBookId; otherwise a tip says it does not apply. A coupon with
     * no book is accepted for any purchase. An accepted coupon returns code (the coupon id),
     * amount and discount with RESULT_OK and closes the host activity.
     */
    @Override
    public void OnItemClickPosition(int position) {
        CouponEntity entity = (CouponEntity) resourcelist.get(position);
        if (entity.book != null) {
            if (entity.book.id.equals(mBookId)) {
                Intent i = new Intent();
                i.putExtra("code", entity.id);
                i.putExtra("amount", entity.amount);
                i.putExtra("discount", entity.discount);
                mContext.setResult(mContext.RESULT_OK, i);
                mContext.finish();
            } else {
                ViewHelp.showTips(mContext, "不可用原因：不是当前要购买书籍的优惠券");
            }
        } else {
            Intent i = new Intent();
            i.putExtra("code", entity.id);
            i.putExtra("amount", entity.amount);
            i.putExtra("discount", entity.discount);
            mContext.setResult(mContext.RESULT_OK, i);
            mContext.finish();
        }

    }
}
