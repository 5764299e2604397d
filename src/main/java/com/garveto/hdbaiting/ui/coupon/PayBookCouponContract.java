/*
 * Pairs coupon requests (listing coupons, buying a book with a chosen coupon id, deleting a
 * coupon) with view callbacks for the coupon list, a successful purchase and a deletion.
 */
package com.garveto.hdbaiting.ui.coupon;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.CouponTo;

public class PayBookCouponContract {
    public interface Presenter extends BasePresenter {
        void getCoupon();//获取优惠券

        void buyBook(long bookId, String couponId); //使用优惠券购买bookid
        void deleteCoupon(String couponId); //删除指定的优惠券
    }

    public interface View extends BaseView, BasePresenter {
        void onGetcouponSucess(CouponTo result);

        void onBuyBookSueecss();//购买成功

        void deleteCouponSucess();
    }
}
