/*
 * Shows the user's coupons in a pull-to-refresh list and, when started with showCheckBox, lets the
 * user pick one to apply to a book purchase. The presenter's getCoupon result arrives in
 * onGetcouponSucess, which refills four shared lists: all, not redeemed, redeemed and expired. The
 * tab header switches between these lists by handing one of them to MyCouponsAdapter. A picked
 * coupon that is unredeemed, unexpired and tied to the book id from the "id" extra goes back to
 * the caller as code, amount and discount extras, and the activity finishes.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.CouponEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.mydata.MyAccountActivity;
import com.garveto.hdbaiting.to.CouponTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.coupon.PayBookCouponContract;
import com.garveto.hdbaiting.ui.coupon.PayBookCouponPresenter;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponsActivity extends LeftDialogActivity<PayBookCouponContract.Presenter> implements PayBookCouponContract.View{
    private View headview;
    PayBookCouponPresenter payBookCouponPresenter;
    /**
     * Read from the "showCheckBox" extra and false when it is absent; when true, rows show a
     * checkbox instead of the go-use link, and item clicks are handled as coupon selection.
     */
    boolean showCheckBox;
    private OptType mCurrType = OptType.OPT_LEFT;
    /**
     * Raw ListView position of the clicked row, counting the two header rows, or -1 for none; the
     * adapter subtracts 2 from it to decide which row's checkbox is checked.
     */
    private int selectPosition = -1;
    LinearLayout llTopLeft;
    TextView tvTopTitle;
    LinearLayout ll_top_right;
    private TextView mTvOp1, mTvOp2, mTvOp3,mTvOp4;
    private MyCouponsAdapter myCouponsAdapter;
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    /**
     * The four tab lists: all coupons, not redeemed, redeemed, and expired. They are cleared and
     * refilled in place on each load, and the adapter holds whichever one is current by reference.
     */
    private List<Object> resoulist1 = new ArrayList<>();
    private List<Object> resoulist2 = new ArrayList<>();
    private List<Object> resoulist3 = new ArrayList<>();
    private List<Object> resoulist4 = new ArrayList<>();
    FrameLayout delete,back;
    TextView tv_delete;
    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public String setVbText() {
        return "优惠券页";
    }

    private String tag = MyAccountActivity.class.getSimpleName();
    /**
     * Id of the book being bought; 0 when the starting intent carries no "id" extra.
     */
    private long mBookId;

    @Override
    public void initView() {
        mBookId = getIntent().getLongExtra("id", 0);
        showCheckBox = getIntent().getBooleanExtra("showCheckBox", false);
        // Phone and tablet layouts use different header views, so the title and the add button are
        // looked up by different ids; onClick routes both add buttons to the same action.
        if (MyApplication.getIsPhone(mContext)){
            delete = (FrameLayout) findViewById(R.id.fl_right);
            delete.setOnClickListener(this);
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            tv_delete = (TextView) findViewById(R.id.tx_right);
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setText(R.string.add);

        }else{
            ll_top_right = (LinearLayout) findViewById(R.id.ll_top_right);
            ll_top_right.setOnClickListener(this);
            TextView tv_right = (TextView) findViewById(R.id.tv_right);
            tv_right.setText(R.string.add);
            ll_top_right.setVisibility(View.VISIBLE);
            ll_top_right.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.GONE);
            llTopLeft.setOnClickListener(this);
        }
        // The presenter is created and attached before any getCoupon call; its results come back
        // through this activity's view callbacks.
        initApi();
        payBookCouponPresenter = new PayBookCouponPresenter(this);
        createPresenter(payBookCouponPresenter);
        payBookCouponPresenter.setView(this);
        // The adapter must exist before setTabBar, which passes the tab type to it, and initOptBar
        // must run before setTabBar because setTabBar recolors the tab views that initOptBar
        // finds.
        myCouponsAdapter = new MyCouponsAdapter(mContext);
        headview = View.inflate(mContext, R.layout.activity_my_coupons_collect, null);
        initOptBar(headview);
        setTabBar(mCurrType);
        // The tab bar is added as a non-selectable header before the adapter is set, which older
        // ListView versions require; together with the pull-to-refresh header it shifts item
        // positions by 2.
        mlistview.getRefreshableView().addHeaderView(headview, null, false);
        mlistview.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
        mlistview.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        mlistview.setAdapter(myCouponsAdapter);
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mlistview.setOnRefreshListener(getOnRefreshListener2());
        // Puts the list into its refreshing state 200 ms later; hideLoading ends that state.
        mlistview.postDelayed(forceOnreflesh(), 200);
        tvTopTitle.setText(R.string.discount_coupon);
        // Initial load; the result arrives through onGetcouponSucess.
        payBookCouponPresenter.getCoupon();
        // Item clicks are handled only in pick mode; otherwise rows respond only through their
        // go-use link.
        if (showCheckBox){
            mlistview.setOnItemClickListener(getOnClickItemListener());
        }

    }
    public AdapterView.OnItemClickListener getOnClickItemListener(){
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked checked before its coupon is validated, so a coupon that is
                // then rejected still shows as selected.
                selectPosition = position;
                myCouponsAdapter.notifyDataSetChanged();
                CouponEntity couponEntity = null;
                // position is offset by 2: the refresh header and the tab bar header
                if (mCurrType == OptType.OPT_LEFT){
                    couponEntity = (CouponEntity) resoulist1.get(position - 2);
                } else if (mCurrType == OptType.OPT_CENTER){
                    couponEntity = (CouponEntity) resoulist2.get(position - 2);
                } else if (mCurrType == OptType.OPT_RIGHT){
                    // In the redeemed and expired tabs a click only marks the row; no coupon is
                    // returned.
                    CouponEntity entity = (CouponEntity) resoulist3.get(position - 2);
                    return;
                } else if (mCurrType == OptType.OPT_RIGHT2){
                    CouponEntity entity = (CouponEntity) resoulist4.get(position - 2);
                    return;
                }
                LogUtil.e(tag, "position == " + position);
                LogUtil.e(tag, "couponEntity.book.id  == " + couponEntity.book.id);
                LogUtil.e(tag, "mBookId == " + mBookId);
                // A coupon is usable only if it is not redeemed and the current time is not past
                // expired_at; otherwise the click does nothing beyond marking the row.
                if (couponEntity.redeemed || TimeHelper.getSystemTime() > TimeHelper.timeToMillis2(couponEntity.expired_at)){
                    return;
                }
                // The coupon must belong to the book being bought. On a match the caller receives
                // RESULT_OK with the coupon id as "code" plus its amount and discount; on a
                // mismatch a tip is shown and the activity stays open.
                if (couponEntity.book.id == mBookId){
                    Intent intent = new Intent();
                    intent.putExtra("code", couponEntity.id);
                    intent.putExtra("amount", couponEntity.amount);
                    intent.putExtra("discount", couponEntity.discount);
                    MyCouponsActivity.this.setResult(RESULT_OK, intent);
                    MyCouponsActivity.this.finish();
                } else {
                    ViewHelp.showTips(mContext,"不可用原因：不是当前要购买书籍的优惠券");
                }
            }
        };
    }

    /**
     * Runnable that puts the list into its refreshing state; it is posted once from initView.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {

            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };

    }

    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The reload runs after 400 ms; the refresh indicator is not ended here but in
                // hideLoading.
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        payBookCouponPresenter.getCoupon();
                    }
                }, 400);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 50);
            }
        };
    }

    /**
     * Binds the four tab labels in the header (all, unused, used, expired) and routes their clicks
     * to onClick.
     */
    private void initOptBar(View headview) {
        mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
        mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
        mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
        mTvOp4 = (TextView) headview.findViewById(R.id.tv_my_collect_op4);
        mTvOp1.setText(R.string.all);
        mTvOp2.setText(R.string.unused);
        mTvOp3.setText(R.string.used);
        mTvOp4.setText(R.string.have_expired);
        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);
        mTvOp4.setOnClickListener(this);
    }

    /**
     * Records the current tab, highlights its label in the accent color, greys the other three and
     * passes the tab to the adapter. It does not swap the adapter's list; callers do that with
     * setData.
     */
    private void setTabBar(OptType type) {
        mCurrType = type;
        if (mCurrType == OptType.OPT_LEFT) {
            mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            mTvOp4.setTextColor(getResources().getColor(R.color._898989));
        } else if (mCurrType == OptType.OPT_CENTER) {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            mTvOp4.setTextColor(getResources().getColor(R.color._898989));
        } else if (mCurrType == OptType.OPT_RIGHT){
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp4.setTextColor(getResources().getColor(R.color._898989));
        } else if (mCurrType == OptType.OPT_RIGHT2){
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            mTvOp4.setTextColor(getResources().getColor(R.color._ff7f58));
        }
        myCouponsAdapter.setBarType(mCurrType);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any click clears the selection, so switching tabs never leaves a checkbox ticked on a
        // row of another list.
        selectPosition = -1;
        switch (id) {
            case R.id.tv_my_collect_op1:
                // Clicking the tab that is already active does nothing, so no rebind happens.
                if (mCurrType != OptType.OPT_LEFT){
                    setTabBar(OptType.OPT_LEFT);
                    myCouponsAdapter.setData(resoulist1);
                }
                break;
            case R.id.tv_my_collect_op2:
                if (mCurrType != OptType.OPT_CENTER){
                    setTabBar(OptType.OPT_CENTER);
                    myCouponsAdapter.setData(resoulist2);
                }
                break;
            case R.id.tv_my_collect_op3:
                if (mCurrType != OptType.OPT_RIGHT){
                    setTabBar(OptType.OPT_RIGHT);
                    myCouponsAdapter.setData(resoulist3);
                }
                break;
            case R.id.tv_my_collect_op4:
                if (mCurrType != OptType.OPT_RIGHT2){
                    setTabBar(OptType.OPT_RIGHT2);
                    myCouponsAdapter.setData(resoulist4);
                }
                break;
            // The add buttons of both layouts open the card screen with argument 1 and close this
            // screen.
            case R.id.ll_top_right:
            case R.id.fl_right:
                ActivityRequest.goTsCard(mContext, 1);
                finish();
                break;
            case R.id.fl_left:
                exit();
                break;
        }
    }

    @Override
    public void onGetcouponSucess(CouponTo couponTo) {
        resoulist1.clear();
        resoulist2.clear();
        resoulist3.clear();
        resoulist4.clear();
        resoulist1.addAll(couponTo);
        LogUtil.e("couponTo", (couponTo.size()) + "");
        // Each coupon goes into exactly one of the not-redeemed and redeemed lists. The expiry
        // check is separate, so an unredeemed coupon whose expired_at has passed lands in lists 1,
        // 2 and 4.
        for (CouponEntity couponEntity : couponTo) {
            if (!couponEntity.redeemed){
                resoulist2.add(couponEntity);
            } else if (couponEntity.redeemed){
                resoulist3.add(couponEntity);
            }
            if (TimeHelper.getSystemTime() > TimeHelper.timeToMillis2(couponEntity.expired_at)){
                resoulist4.add(couponEntity);
            }
        }
        // setTabBar is run again with the current tab, then setData calls notifyDataSetChanged so
        // the refilled list is drawn.
        if (mCurrType == OptType.OPT_LEFT) {
            setTabBar(OptType.OPT_LEFT);
            myCouponsAdapter.setData(resoulist1);
        } else if (mCurrType == OptType.OPT_CENTER) {
            setTabBar(OptType.OPT_CENTER);
            myCouponsAdapter.setData(resoulist2);
        }  else if (mCurrType == OptType.OPT_RIGHT) {
            setTabBar(OptType.OPT_RIGHT);
            myCouponsAdapter.setData(resoulist3);
        }  else if (mCurrType == OptType.OPT_RIGHT2) {
            setTabBar(OptType.OPT_RIGHT2);
            myCouponsAdapter.setData(resoulist4);
        }
    }

    @Override
    public void onBuyBookSueecss() {

    }

    @Override
    public void deleteCouponSucess() {

    }

    @Override
    public void hideLoading() {
        // mlistview can be null here, as the binder's unbind sets it to null.
        if (mlistview != null){
            mlistview.onRefreshComplete();}
    }
    /**
     * Starts the screen with startActivity and no "id" extra, so mBookId is 0 in the started
     * screen.
     */
    public static void goMyCouponsActivity(Activity activity, boolean showCheckBox){
        Intent intent = new Intent(activity, MyCouponsActivity.class).putExtra("showCheckBox", showCheckBox);
        activity.startActivity(intent);
    }
    /**
     * 优惠券页面的adapter
     */
    class MyCouponsAdapter extends BaseAdapter {
        private List<Object> resoulist = new ArrayList<>();
        private OptType mCurrBarType;

        public MyCouponsAdapter(Context mContext) {
        }

        /**
         * Keeps the given list by reference, so later in-place changes to that list appear after
         * the next notifyDataSetChanged.
         */
        public void setData(List<Object> resoulist) {
            this.resoulist = resoulist;
            notifyDataSetChanged();
        }

        public void setBarType(OptType type) {
            mCurrBarType = type;
        }

        @Override
        public int getCount() {
            return resoulist.size();
        }

        @Override
        public Object getItem(int position) {
            return resoulist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the holder stored as each view's tag. Because rows are
         * recycled, every visibility, check state and text is set on every call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHoler holder;
            if (null == convertView) {
                holder = new ViewHoler();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupons_layout, null);
        /*初始化*/
                holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_collect_img);
                holder.tvCount = (TextView) convertView.findViewById(R.id.tv_collect_count);
                holder.tvHost = (TextView) convertView.findViewById(R.id.tv_collect_host);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_collect_title);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                holder.tvGoUse = (TextView) convertView.findViewById(R.id.go_use);
                convertView.setTag(holder);
            } else {
                holder = (ViewHoler) convertView.getTag();
            }
            holder.ivImg.setVisibility(View.VISIBLE);

            final CouponEntity couponEntity = (CouponEntity) resoulist.get(position);

            // Visibility is first set from pick mode and then overridden below: redeemed or
            // expired coupons hide both the checkbox and the go-use link.
            if (showCheckBox) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.tvGoUse.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.tvGoUse.setVisibility(View.VISIBLE);
            }
            // selectPosition counts the two ListView header rows, so list index 0 matches a
            // selectPosition of 2.
            if (selectPosition - 2 == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            if (couponEntity.redeemed){
                holder.checkBox.setVisibility(View.GONE);
                holder.tvGoUse.setVisibility(View.GONE);
            }
            if (TimeHelper.getSystemTime() > TimeHelper.timeToMillis2(couponEntity.expired_at)){
                holder.tvGoUse.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            }
            // A fixed amount off takes precedence over a percentage discount; a discount of 100
            // means full price and is handled by the last branch.
            if (couponEntity.amount != 0){
                Spannable spanStrikethrough = new SpannableString("原价：" + couponEntity.raw_price + "朗币");
                StrikethroughSpan stSpan = new StrikethroughSpan();
                // The span starts at index 3, so the three-character label stays unstruck and only
                // the price and unit are crossed out.
                spanStrikethrough.setSpan(stSpan, 3, spanStrikethrough.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvCount.setText(spanStrikethrough);
                // Example: raw_price 200 and amount 30 show a current price of 170 and 30 off.
                int dis = couponEntity.raw_price - couponEntity.amount;
                holder.tvHost.setText("现价：" + dis + "朗币(优惠" + couponEntity.amount + "朗币)");
            } else if (couponEntity.discount != 100){
                Spannable spanStrikethrough = new SpannableString("原价：" + couponEntity.raw_price + "朗币");
                StrikethroughSpan stSpan = new StrikethroughSpan();
                spanStrikethrough.setSpan(stSpan, 3, spanStrikethrough.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvCount.setText(spanStrikethrough);
                // discount is a percentage of the full price. For 50 and raw_price 99, a = 5 and b
                // = 0 give the label 5.0, and 99 × 0.5 = 49.5 is shown as 49 because the text is
                // cut at the decimal point, which truncates rather than rounds.
                int a = couponEntity.discount / 10;
                int b = couponEntity.discount % 10;
                double discount = couponEntity.discount / 100.0;
                double price = couponEntity.raw_price * discount;
                holder.tvHost.setText("现价：" + String.valueOf(price).substring(0,String.valueOf(price).indexOf(".")) + "朗币(" + a + "." + b + "折)");
            } else {
                holder.tvCount.setText("");
                holder.tvHost.setText("现价：" + couponEntity.raw_price + "朗币");
            }
            // The go-use link opens the coupon's book detail page and closes this list.
            holder.tvGoUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequest.goBookDetailActivity(mContext, couponEntity.book.is_bundle, couponEntity.book.id);
                    finish();
                }
            });
            holder.tvTitle.setText(couponEntity.book.title);
            ImageLoaderUtils.display(mContext, holder.ivImg, couponEntity.book.cover);
            return convertView;
        }

        /**
         * Caches a row's child views, so findViewById runs only when a row is first inflated.
         */
        class ViewHoler {
            TextView tvTitle, tvCount, tvHost,tvGoUse;
            ImageView ivImg;
            CheckBox checkBox;
        }
    }

}
