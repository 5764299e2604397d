/*
 * Drives the payment screen by forwarding each product-list, order and receipt-validation request
 * to the shared SDK presenter and relaying the results to PayViewContract.View. It covers a
 * generic product list, HuaWei products with order and validation calls, MM products and
 * validation, Google products and validation, and alipay and wx order creation. A purchase runs
 * list, then order, then validation, but the presenter keeps no state between calls, so the view
 * must make them in that order. Most success callbacks also call hideLoading, pairing with a
 * loading state the view shows.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderRawEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderValidatesEntity;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.PayViewContract;

/**
 * Extends the raw BaseCommonPresenter type, so the view is kept in its own typed field below.
 */
public class PayViewPresenter extends BaseCommonPresenter implements PayViewContract.Presenter{

    private PayViewContract.View view;

    public PayViewPresenter(final PayViewContract.View view){
        super(view);
        this.view = view;
    }

    @Override
    public void getProductsList(){
        // On success the list is shown first and then the loading state is cleared; errors get
        // only DataCallback's default handling.
        mSdkPresenter.getProductsList(new DataCallback<ProductsTo>(){
            @Override
            public void onNext(ProductsTo productsTo) {
                view.getProductsListSuccess(productsTo);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getHuaWeiProductsList(String paramString) {
        // paramString goes straight to the SDK call. Both onError overrides only delegate to the
        // base handlers, so on failure the view gets no notice from this presenter.
        mSdkPresenter.getHuaWeiProducts(paramString,new DataCallback<HuaWeiProductsTo>(){
            @Override
            public void onNext(HuaWeiProductsTo productsTo) {
                view.getHuaWeiProductsListSuccess(productsTo);
                view.hideLoading();
            }

            @Override
            public void onError(String paramString) {
                super.onError(paramString);
            }

            @Override
            public void onError(HttpExceptionEntity paramHttpExceptionEntity) {
                super.onError(paramHttpExceptionEntity);
            }
        });
    }

    @Override
    public void getHuaWeiOrderValidate(HuaWeiOrderValidatesEntity huaWeiOrderValidatesEntity) {
        // The validation result reaches the view as a plain Object. An HTTP failure runs the base
        // handler first, then reports the error to the view and clears loading, so this case also
        // ends the loading state.
        mSdkPresenter.getHuaWeiOrderValidate(huaWeiOrderValidatesEntity,new DataCallback<Object>(){
            @Override
            public void onNext(Object o) {
                view.getHuaWeiOrderValidateSuccess(o);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionEntity paramHttpExceptionEntity) {
                super.onError(paramHttpExceptionEntity);
                view.getHuaWeiOrderValidateError(paramHttpExceptionEntity);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getMMProductsList(){
        // Same flow as getProductsList, but through the MM product endpoint.
        mSdkPresenter.getMMProductsList(new DataCallback<ProductsTo>() {
            @Override
            public void onNext(ProductsTo productsTo) {
                view.getMMProductsListSuccess(productsTo);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getGooglePruductList() {
        // Same flow again, with the result typed as GoogleProductTo.
        mSdkPresenter.getGoodgleProductsList(new DataCallback<GoogleProductTo>() {
            @Override
            public void onNext(GoogleProductTo googleProductTo) {
                view.getGooglePruductListSuccess(googleProductTo);
                view.hideLoading();
            }
        });
    }

    @Override
    public void alipayOrderProduct(String productId){
        // Creates an order for productId and passes the OrderInfoEntity on. Nothing is validated
        // until alipayValidateOrderResult is called with the order number and the result fields.
        mSdkPresenter.alipayOrderProduct(productId, new DataCallback<OrderInfoEntity>(){
            @Override
            public void onNext(OrderInfoEntity orderInfoTo) {
                view.alipayOrderProductSuccess(orderInfoTo);
                view.hideLoading();
            }
        });
    }

    @Override
    public void alipayValidateOrderResult(String orderNo, String resultStatus, String resultMsg){
        // Sends the payment outcome fields to the server. The returned LoginTo reaches the view
        // after loading is hidden, the reverse of the order used by the list calls.
        mSdkPresenter.alipayValidateOrderResult(orderNo, resultStatus, resultMsg,new DataCallback<LoginTo>(){
            @Override
            public void onNext(LoginTo loginTo) {
                view.hideLoading();
                view.alipayValidateOrderResultSuccess(loginTo);
            }
        });
    }

    @Override
    public void wxOrderProduct(String paramString1, String paramString2,String paramString3){
        // The three strings go to the SDK unchanged; their meaning is set by the SDK's
        // wxOrderProduct.
        mSdkPresenter.wxOrderProduct(paramString1,paramString2,paramString3,new DataCallback<WxOrderInfoEntity>(){
            @Override
            public void onNext(WxOrderInfoEntity wxOrderInfoTo) {
                view.hideLoading();
                view.wxOrderProductSuccess(wxOrderInfoTo);
            }
        });
    }

    @Override
    public void getHuaweiOrder(HuaWeiOrderRawEntity paramRawEntity) {
        // The raw order entity is forwarded as is, and the resulting HuaWeiOrderEntity is
        // delivered after loading is hidden.
        mSdkPresenter.getHuaWeiOrder(paramRawEntity, new DataCallback<HuaWeiOrderEntity>(){
            @Override
            public void onNext(HuaWeiOrderEntity huaEntity) {
                view.hideLoading();
                view.getHuaWeiOrderSuccess(huaEntity);
            }
        });
    }


    @Override
    public void MMvalidateOrder(String turnkey, String receipt, String phone) {
        mSdkPresenter.MMvalidateOrder(turnkey, receipt, phone,new DataCallback<LoginTo>(){
            @Override
            public void onNext(LoginTo loginTo) {
            }
        });
    }

    @Override
    public void googleValidate(GoogleValidatEntity GoogleValidatEntity) {
        mSdkPresenter.googleValidate(GoogleValidatEntity, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                view.googleValidateSuccess(loginTo);
                view.hideLoading();
            }
        });
    }
}
