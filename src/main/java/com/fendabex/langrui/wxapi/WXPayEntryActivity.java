/*
 * Receives the WeChat payment result and, on success, confirms the order with the server before
 * rewarding the user. onCreate registers with EventBus and then passes the launching intent to the
 * WeChat API, which calls back onResp; onNewIntent does the same for a reused instance. The order
 * number and product id come from a sticky WechatOrderValidateEvent. On a successful payment, the
 * user data is saved, the broadcast is sent, the coupons screen opens and VipPaySuccessEvent is
 * posted, but only after the server's onNext response. onDestroy removes the sticky event so a
 * later payment cannot read stale order data.
 */
package com.fendabex.langrui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fendabex.langrui.R;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.OrderValidateEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.eventBus.WechatOrderValidateEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    // 微信支付
    private IWXAPI api;
    public String out_trade_no;
    public String product_id;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Registering before handleIntent lets a pending sticky order event fill out_trade_no and
        // product_id before onResp can read them.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Because the subscription is sticky, an event posted before this activity existed is still
     * delivered when it registers.
     */
    @Subscribe(
            sticky = true
            , threadMode = ThreadMode.MainThread
            )
    public void updataSubscirbtion(WechatOrderValidateEvent event) {
        out_trade_no = event.out_trade_no;
        product_id = event.product_id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The sticky event is cleared only here, so it stays available while this screen is alive.
        WechatOrderValidateEvent stickyEvent = EventBus.getDefault().getStickyEvent(WechatOrderValidateEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result delivered to this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Code 0 means success, -1 failure and -2 cancel. Any other code takes no branch, so the
        // activity stays open.
        final int resultCode = resp.errCode;
        // This intent is kept in a field because the asynchronous validation callback broadcasts
        // it later. Only the success path gives it an action and extras.
        intent = new Intent();
        if(resultCode == 0){
            Toast.makeText(this, "充值成功!", Toast.LENGTH_SHORT).show();
            intent.setAction("com.bookting.weixinpay");
            intent.putExtra("resultCode",resp.errCode);
            // The success path does not finish here. finish happens in the callback, and only
            // after the server answers.
            wechatOrderValidate();
        }
        if(resultCode == -1){
            Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
            finish();
        }
        if(resultCode == -2){
            Toast.makeText(this, "取消充值", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 远程接口
     * **/
    public void wechatOrderValidate(){
        OrderValidateEntity orderValidateEntity = new OrderValidateEntity();
        orderValidateEntity.out_trade_no = out_trade_no;
        // Only onNext is handled, so the finish and broadcast steps run only when validation
        // returns a LoginTo.
        mSdkPresenter.wechatOrderValidate(orderValidateEntity, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo to) {
                UserInfoDao.saveUserData(mContext,to);
                sendBroadcast(intent);
                ActivityRequest.goTmallCouponsActivity(mContext, "paid"
                        , product_id);
                EventBus.getDefault().post(new VipPaySuccessEvent());
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * viewbar右边按钮
     *
     * @return
     */
    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
