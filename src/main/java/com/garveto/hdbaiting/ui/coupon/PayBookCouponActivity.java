/*
 * Order screen for buying one book, optionally with a coupon. initView reads the book id from the
 * "id" intent extra and loads the book details. Once they arrive, set() fills the cover, title and
 * price views, and only then does getData() count the coupons usable for this book. Tapping the
 * coupon row opens MyCouponsTabActivity for a result, and onActivityResult stores the chosen
 * coupon code and recomputes the shown prices. Tapping pay sends the book id and the stored code
 * to buy; on success the player data is refreshed, a RefreshBookEvent is posted and the screen
 * closes.
 */
package com.garveto.hdbaiting.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.CouponEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.CouponTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.mydata.MyCouponsTabActivity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * @描述 订单
 */
public class PayBookCouponActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_p)
    TextView mTvTitleP;
    @BindView(R.id.tv_price_s)
    TextView mTvPriceS;
    @BindView(R.id.tv_num_coupon)
    TextView mTvNumCoupon;
    @BindView(R.id.ll_go_coupon)
    LinearLayout mLlGoCoupon;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_go_pay)
    TextView mTvGoPay;
    private String tag = "PayBookCouponActivity";
    /**
     * Book details from the server; null until getBookDetails succeeds, and set() reads every
     * field from it.
     */
    private BookDetailTo mBookDetialTo;
    /**
     * Starts as "-1", is replaced by the intent extra in initView and then by the server's book id
     * in set(); that last value is used for coupon matching, the coupon picker and the purchase.
     */
    private String mBookId = "-1";
    private String mTitle;
    /**
     * Whole-unit book price, the base for both coupon calculations in onActivityResult.
     */
    private int mPrice;
    /**
     * Coupon code returned by the coupon picker; stays null until a coupon is chosen and is passed
     * unchanged to buy.
     */
    private String mCode;

    @Override
    public void setTheme(int resid) {
        // The requested theme id is ignored: non-phone devices get the centered dialog style,
        // phones the full app theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else super.setTheme(R.style.AppTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_book_coupon);
        if (MyApplication.getIsPhone(mContext)) {
            this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "订单页";
    }

    /**
     * Closes the screen; on phones the exit animation slides it out to the right.
     */
    public void exit() {
        finish();
        if (MyApplication.getIsPhone(mContext)) {
            this.overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(R.string.order);
        Intent intent = getIntent();
        mBookId = intent.getStringExtra("id");
        showLoadingDialog();
        // The loading dialog is hidden on both outcomes; on error the screen closes and the server
        // message is shown as a tip.
        mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
            @Override
            public void onNext(BookDetailTo bookDetailTo) {
                hideLoadingDialog();
                mBookDetialTo = bookDetailTo;
                set();
            }

            @Override
            public void onError(HttpExceptionEntity e) {
                super.onError(e);
                hideLoadingDialog();
                exit();
                ViewHelp.showTips(mContext, e.getMsg());
            }
        });
    }

    /**
     * Copies the loaded details into fields and views, then starts the coupon count, so the count
     * always matches against the server's book id.
     */
    private void set() {
        mBookId = mBookDetialTo.book.id;
        mTitle = mBookDetialTo.book.title;
        // The (int) cast drops any fraction of the price, so all later price arithmetic is in
        // whole units.
        mPrice = (int) mBookDetialTo.pricing.price;
        ImageLoaderUtils.display(mContext, mImgHead, mBookDetialTo.book.cover);
        mTvTitle.setText(mTitle);
        mTvTitleP.setText(mTitle);
        mTvPriceS.setText(mPrice + getString(R.string.lang_bi));
        mTvPrice.setText(mPrice + "");
        getData();
    }

    /**
     * Counts the valid coupons that can apply to this book and shows the count, gray when it is
     * zero and highlighted otherwise.
     */
    private void getData() {
        mSdkPresenter.getCouponValid(new DataCallback<CouponTo>() {
            @Override
            public void onNext(CouponTo couponTo) {
                LogUtil.e(tag, "couponTo == " + couponTo.size());
                int couponValidNum = 0;
                for (CouponEntity couponEntity : couponTo) {
                    // 绑定书籍的券只统计本书且未过期的
                    if (couponEntity.book != null) {
                        // A coupon bound to a book counts only if it is bound to this book and its
                        // expiry time is still ahead; coupons with no book count without any
                        // expiry check. Given one unbound coupon, one bound to another book and
                        // one bound here but expired, the count is 1.
                        if (!mBookId.equals(couponEntity.book.id))
                            continue;
                        if (TimeHelper.getSystemTime() >= TimeHelper.timeToMillis2(couponEntity.expired_at))
                            continue;
                    }
                    couponValidNum += 1;
                }
                if (couponValidNum == 0) {
                    mTvNumCoupon.setTextColor(getResources().getColor(R.color._898989));
                } else mTvNumCoupon.setTextColor(getResources().getColor(R.color._fc704d));
                mTvNumCoupon.setText(couponValidNum + "张可用");
            }
        });
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        mLlGoCoupon.setOnClickListener(this);
        mTvGoPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                exit();
                break;
            case R.id.tv_go_pay:
                LogUtil.e(tag, "mCode == " + mCode);
                showLoadingDialog(getString(R.string.go_buy));
                // mCode may still be null here if no coupon was picked. Both error callbacks only
                // hide the loading dialog and leave the screen open.
                mSdkPresenter.buy("book", mBookId, mCode, new DataCallback<BookPurchaseEntity>() {
                    @Override
                    public void onNext(BookPurchaseEntity book) {
                        hideLoadingDialog();
                        ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
                        // Tells the shared PlayManager to reload its data and posts the bought
                        // book's id to subscribers of RefreshBookEvent before closing.
                        PlayManager.getInstance().refreshData(false);
                        EventBus.getDefault().post(new RefreshBookEvent(mBookId));
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        hideLoadingDialog();
                        LogUtil.e(tag, "mHttpExceptionBean == " + e.getMsg());
                    }
                });
                break;
            case R.id.ll_go_coupon:
                Intent intent = new Intent(mContext, MyCouponsTabActivity.class);

                // The picker receives this book's id and "isInvalid" as false. Request code 1 is
                // not checked when the result comes back.
                intent.putExtra("id", mBookId);
                intent.putExtra("isInvalid", false);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result leaves the previous coupon and
        // prices as they were.
        if (resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();
            mCode = mBundle.getString("code");
            // A non-zero "amount" selects the fixed-amount branch; otherwise "discount" is treated
            // as a percentage of the price.
            int amount = mBundle.getInt("amount");
            int discount = mBundle.getInt("discount");
            LogUtil.e(tag, "code == " + mCode);
            LogUtil.e(tag, "amount == " + amount);
            LogUtil.e(tag, "discount == " + discount);
            // Fixed amount: with mPrice 100 and amount 30, the coupon line shows 30 and the total
            // shows 70.
            if (amount != 0) {
                mTvNumCoupon.setText(amount + getString(R.string.lang_bi) + getString(R.string.coupon));
                mTvCouponPrice.setText(String.format(getString(R.string.book_price), amount));
                mTvPrice.setText((mPrice - amount) + "");
            } else {
                // Discount: with mPrice 100 and discount 80, reduce = (int)(100 × 0.8) = 80, which
                // is shown as the total. The coupon line shows the 20 saved, and the label shows
                // 8.0 followed by the zhe and coupon strings.
                int reduce = (int) (mPrice * (((double) discount) / 100));
                mTvNumCoupon.setText(discount / 10d + getString(R.string.zhe) + getString(R.string.coupon));
                mTvCouponPrice.setText(String.format(getString(R.string.book_price), mPrice - reduce));
                mTvPrice.setText(reduce + "");
            }
        }
    }

}
