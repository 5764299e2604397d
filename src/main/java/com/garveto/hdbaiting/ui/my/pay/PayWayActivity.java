/*
 * Lets the user pay for one product, read from a serialized PayWayEntity in the launch intent,
 * through either Alipay or WeChat Pay. A click on the next button asks PayViewPresenter for an
 * order, and the presenter answers through the PayViewContract.View callbacks. On the Alipay path
 * the returned order string runs through PayTask on a background task. The result comes back to
 * mHandler, and a success status triggers validation, whose callback saves the user data and posts
 * VipPaySuccessEvent. On the WeChat path a phone sends a PayReq to the WeChat app and waits for a
 * broadcast, while other devices open a separate screen with the order's code_url.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.eventBus.WechatOrderValidateEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.PayViewContract;
import com.garveto.hdbaiting.ui.my.presenter.PayViewPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class PayWayActivity extends BaseActivity implements PayViewContract.View {


    /**
     * SDK_PAY_FLAG tags the message that AlipayrTask sends to mHandler with the raw Alipay result;
     * a SDK_CHECK_FLAG message only has its obj shown in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.nav_tv_right)
    TextView navTvRight;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.order_detail)
    TextView orderDetail;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.ck_alipay)
    CheckBox ckAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ck_wx)
    CheckBox ckWx;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Created in initView; every order and validation request goes through it, and its results
     * return through the callbacks of this class.
     */
    PayViewPresenter presenter;
    /**
     * These four fields hold the last Alipay result as mHandler parsed it, and are only used to
     * build the validation request.
     */
    private String sign_type;
    private String sign;
    private String resultInfo;
    private String resultStatus;
    /**
     * The product being paid for, set in initView; its id goes into every order request, the
     * coupon screen and the WeChat validation event.
     */
    private PayWayEntity entity;
    /**
     * Reassigned both when checking for the WeChat app and when paying; only the instance built in
     * wxOrderProductSuccess is registered with the order's appid and used to send the request.
     */
    private IWXAPI api;
    private WxPayResultBroadcastReceive wxPayResultBroadcastReceive;

    /**
     * Closes the screen only when the resultCode extra is 0; any other value, including the
     * default of 3 when the extra is absent, leaves it open so another attempt can be made.
     */
    class WxPayResultBroadcastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("resultCode", 3);
            if (resultCode == 0) {
                finish();
            }
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs in doInBackground; onPostExecute
     * is back on the main thread and forwards the raw result string to mHandler as a SDK_PAY_FLAG
     * message.
     */
    class AlipayrTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            PayTask payTask = new PayTask(mContext);
            String result = payTask.pay(strings[0], true);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = s;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void alipayOrderProductSuccess(OrderInfoEntity entity){
        // The order_info string from the presenter's order is passed to the SDK unchanged as
        // strings[0].
        new AlipayrTask().execute(entity.order_info);

    }
    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void alipayValidateOrderResultSuccess(LoginTo loginTo){
        UserInfoDao.saveUserData(mContext, loginTo);
        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new VipPaySuccessEvent());
        ActivityRequest.goTmallCouponsActivity(mContext, "paid", entity.id);
        finish();
    }


    @Override
    public void wxOrderProductSuccess(WxOrderInfoEntity wxOrderInfoEntity) {
        // Phones pay inside the WeChat app; other devices received a "NATIVE" order and are handed
        // its code_url instead.
        if (MyApplication.getIsPhone(mContext)) {
            api = WXAPIFactory.createWXAPI(mContext, wxOrderInfoEntity.appid, false);
            api.registerApp(wxOrderInfoEntity.appid);
            PayReq request = new PayReq();
            request.appId = wxOrderInfoEntity.appid;
            request.partnerId = wxOrderInfoEntity.partnerid;
            request.prepayId = wxOrderInfoEntity.prepayid;
            request.nonceStr = wxOrderInfoEntity.noncestr;
            request.timeStamp = wxOrderInfoEntity.timestamp;
            request.packageValue = wxOrderInfoEntity.packageX;
            request.sign = wxOrderInfoEntity.sign;
            api.sendReq(request);
            WechatOrderValidateEvent orderValidateEvent = new WechatOrderValidateEvent(wxOrderInfoEntity.out_trade_no,entity.id);
            // A sticky post keeps the last event in EventBus, so a subscriber that registers after
            // the WeChat app returns still receives the trade number and product id it needs to
            // validate the order.
            EventBus.getDefault().postSticky(orderValidateEvent);
        } else {
            ActivityRequest.goWxpayErcodeActivity(mContext, wxOrderInfoEntity.code_url);
            finish();
        }
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "支付";
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        presenter = new PayViewPresenter(this);
        createPresenter(presenter);
        ckAlipay.setChecked(true);
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText("支付");
        // The receiver listens for the "com.hdbookting.weixinpay" action and is unregistered in
        // onDestroy.
        wxPayResultBroadcastReceive = new WxPayResultBroadcastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hdbookting.weixinpay");
        // From Android 13 (TIRAMISU) a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayResultBroadcastReceive, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayResultBroadcastReceive, intentFilter);
        }
        // The launch intent must carry a Bundle under "bundle" holding a PayWayEntity under
        // "PayWayEntity". The local variable shadows the field until it is copied into
        // this.entity.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        PayWayEntity entity = (PayWayEntity) bundle.getSerializable("PayWayEntity");
        this.entity =entity;
        orderDetail.setText(entity.title);
        // price is a double, so a price of 12 displays as "12.0" followed by the currency string.
        orderPrice.setText(this.entity.price + getString(R.string.rmb));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayResultBroadcastReceive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void bindEvent() {
        llAlipay.setOnClickListener(this);
        llWxpay.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ckWx.setOnClickListener(this);
        ckAlipay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                EventBus.getDefault().post(new VipPaySuccessEvent());
                finish();
                break;
            case R.id.ck_wx:
            case R.id.ll_wxpay:
                // The two checkboxes act as a radio pair: clicking a box or its row checks it and
                // clears the other, and initView starts with Alipay checked.
                ckAlipay.setChecked(false);
                ckWx.setChecked(true);
                break;
            case R.id.ck_alipay:
            case R.id.ll_alipay:
                ckAlipay.setChecked(true);
                ckWx.setChecked(false);
                break;
            case R.id.btn_next:
                // Alipay is tried first, so WeChat is used only when the Alipay box is clear. The
                // loading dialog is shown before each presenter call, and hideLoading closes it
                // when the presenter reports back.
                if(ckAlipay.isChecked()){
                    if(entity != null) {
                        showLoadingDialog(getString(R.string.loading));
                        presenter.alipayOrderProduct(entity.id);
                    }
                }else if(ckWx.isChecked()){
                    if(entity != null) {
                        if(MyApplication.getIsPhone(mContext)){
                            // On a phone a "APP" order is requested only if WeChat is installed;
                            // otherwise just a tip is shown and no request is made.
                            if(isWeChatAppInstalled(mContext)){
                                showLoadingDialog(getString(R.string.loading));
                                presenter.wxOrderProduct(entity.id, "APP","phone");
                            }else{
                                ViewHelp.showTips(mContext, getString(R.string.no_wechet));
                            }

                        }else {
                            showLoadingDialog(getString(R.string.loading));
                            presenter.wxOrderProduct(entity.id, "NATIVE",Constant.PAD);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * 检测设备是否安装了微信
     */
    public boolean isWeChatAppInstalled(Context context) {
        // The SDK check is tried first. If it reports false, the installed packages are scanned
        // for "com.tencent.mm", ignoring case, and true is returned on the first match.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The remaining contract callbacks are left empty: this screen drives only the Alipay and
     * WeChat flows.
     */
    @Override
    public void MMvalidateOrderSuccess(LoginTo to) {}

    @Override
    public void getGooglePruductListSuccess(GoogleProductTo to) {}

    @Override
    public void getHuaWeiOrderSuccess(HuaWeiOrderEntity entity) {}

    @Override
    public void getHuaWeiOrderValidateError(HttpExceptionEntity entity) {}

    @Override
    public void getHuaWeiOrderValidateSuccess(Object o) {}

    @Override
    public void getHuaWeiProductsListSuccess(HuaWeiProductsTo to) {}

    @Override
    public void getMMProductsListSuccess(ProductsTo to) {}

    @Override
    public void getProductsListSuccess(ProductsTo to) {}

    @Override
    public void googleValidateSuccess(LoginTo to) {}

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw SDK string into the result text and the status code
                    // compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // FileHelp.URLRequest turns resultInfo into a key-value map. sign_type and
                        // sign are taken from it and sent with the full resultInfo for validation,
                        // which ends in alipayValidateOrderResultSuccess.
                        Map<String, String> sign_info = FileHelp.URLRequest(resultInfo);
                        sign_type = sign_info.get("sign_type");
                        sign = sign_info.get("sign");
                        presenter.alipayValidateOrderResult(resultInfo, sign_type, sign);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, getResources().getString(R.string.tips_paying_result), Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(mContext, getResources().getString(R.string.please_install_client), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, getResources().getString(R.string.fail_to_pay), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    };

}
