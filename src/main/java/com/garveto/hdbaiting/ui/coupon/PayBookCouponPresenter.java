/*
 * Sends the coupon screen's requests through mApiWrapper. The coupon list goes to
 * onGetcouponSucess and a successful purchase goes to onBuyBookSueecss; deleting a coupon calls no
 * view method. Each subscription is kept in mCompositeSubscription. Replies use the view field set
 * by setView, which must be called before any reply arrives.
 */
package com.garveto.hdbaiting.ui.coupon;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.CouponTo;
import com.garveto.hdbaiting.utils.LogUtil;

import rx.Subscription;

public class PayBookCouponPresenter extends BaseCommonPresenter<PayBookCouponContract.View> implements PayBookCouponContract.Presenter {

    private PayBookCouponContract.View view;

    public void setView(PayBookCouponContract.View view) {
        this.view = view;
    }

    public PayBookCouponPresenter(PayBookCouponContract.View view) {
        super(view);
    }

    /**
     * 获取优惠券
     */
    @Override
    public void getCoupon() {

        Subscription subscription = mApiWrapper.getCoupon()
                .subscribe(newMySubscriber(new SimpleMyCallBack<CouponTo>() {
                    @Override
                    public void onNext(CouponTo result) {
                        // Logs how many coupons came back, then forwards the whole CouponTo.
                        LogUtil.e("PayBookCouponPresenter", "onNext == " + result.size());
                        view.onGetcouponSucess(result);
                    }

                    // Both onError overrides call super first, so the base callback's handling
                    // still runs. The log lines only add the error text, taken from the string or
                    // from HttpExceptionBean.getMsg().
                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        LogUtil.e("PayBookCouponPresenter", "onError1 == " + error);
                    }

                    @Override
                    public void onError(HttpExceptionBean exceptionBean) {
                        super.onError(exceptionBean);
                        LogUtil.e("PayBookCouponPresenter", "onError2 == " + exceptionBean.getMsg());
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 调用购买书籍接口
     *
     * @param bookId
     * @param couponId
     */
    @Override
    public void buyBook(long bookId, String couponId) {
        Subscription subscription = mApiWrapper.buyBook(bookId, couponId)
                .subscribe(newMySubscriber(new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object result) {
                        LogUtil.e("PayBookCouponPresenter", "购买书籍成功");
                        view.onBuyBookSueecss();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除优惠券返回的字段不作处理
     *
     * @param couponId
     */
    @Override
    public void deleteCoupon(String couponId) {
        Subscription subscription = mApiWrapper.deleteCoupon(couponId)
                .subscribe(newMySubscriber(new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);

                    }

                    @Override
                    public void onError(HttpExceptionBean exceptionBean) {
                        super.onError(exceptionBean);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
