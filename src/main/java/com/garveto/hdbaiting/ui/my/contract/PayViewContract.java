/*
 * Contract for the payment screen across several payment channels: each channel can load products,
 * create an order and validate it. Every Presenter call has a Success callback on the View, and
 * Huawei validation is the only flow that also has an error callback, which carries an
 * HttpExceptionEntity. MM, Alipay and Google validation report back with a LoginTo rather than an
 * order type.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderRawEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderValidatesEntity;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class PayViewContract {
    public interface Presenter extends BasePresenter {
        void getProductsList();
        void getMMProductsList();
        /**
         * Sends the product id, the order id and the imsi value together; success arrives as a
         * LoginTo in MMvalidateOrderSuccess.
         */
        void MMvalidateOrder(String productId,String orderId,String imsi);
        void alipayOrderProduct(String productId);
        /**
         * Passes the order id, the result string and its signature from the Alipay flow; success
         * arrives with a LoginTo.
         */
        void alipayValidateOrderResult(String id,String result,String sign);
        void wxOrderProduct(String productId, String payMethod, String type);
        void getHuaWeiProductsList(String type);
        /**
         * Builds the Huawei order from a raw request entity and answers with a HuaWeiOrderEntity;
         * validation then uses its own HuaWeiOrderValidatesEntity.
         */
        void getHuaweiOrder(HuaWeiOrderRawEntity entity);
        void getHuaWeiOrderValidate(HuaWeiOrderValidatesEntity entity);
        void googleValidate(GoogleValidatEntity entity);
        void getGooglePruductList();
    }

    public interface View extends BaseView {
        void getProductsListSuccess(ProductsTo products);
        void getMMProductsListSuccess(ProductsTo products);
        void MMvalidateOrderSuccess(LoginTo to);
        void alipayOrderProductSuccess(OrderInfoEntity to);
        void alipayValidateOrderResultSuccess(LoginTo to);
        void wxOrderProductSuccess(WxOrderInfoEntity to);
        void getHuaWeiProductsListSuccess(HuaWeiProductsTo to);
        void getHuaWeiOrderSuccess(HuaWeiOrderEntity to);
        void getHuaWeiOrderValidateError(HttpExceptionEntity entity);
        /**
         * Typed as Object, so an implementation has to cast the payload before it can read any
         * field.
         */
        void getHuaWeiOrderValidateSuccess(Object to);
        void googleValidateSuccess(LoginTo to);
        void getGooglePruductListSuccess(GoogleProductTo to);
    }
}
