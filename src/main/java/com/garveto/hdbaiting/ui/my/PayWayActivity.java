/*
 * Runs a top-up payment screen: the user picks one of three channels (Alipay, WeChat or the MM
 * purchase SDK) for the coin amount and price passed in the launching intent, and the screen
 * starts that channel's payment. The Alipay path goes from a server order, through AlipayrTask
 * running PayTask.pay off the main thread, to mHandler, which on status "9000" asks the server to
 * validate the result before the stored balance is updated and the screen closes. The WeChat path
 * either hands a PayReq to the WeChat app on phones or opens a QR-code screen, and a success
 * broadcast closes the screen. The MM path only orders after an MMInitEvent reports the SDK ready,
 * and mmValidate confirms the purchase with the server. All requests are added to
 * mCompositeSubscription, and the three checkboxes are kept mutually exclusive.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.BanlanceEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.OrderInfoEntity;
import com.garveto.hdbaiting.entity.WxOrderInfoEntity;
import com.garveto.hdbaiting.eventBus.MMInitEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.pay.IAPListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

import mm.purchasesdk.Purchase;

import rx.Subscription;

public class PayWayActivity extends LeftDialogActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Hold the last Alipay result; mHandler sets resultInfo before building the validation
     * request, which sends it to the server unchanged.
     */
    private String resultInfo;
    private String resultStatus;
    /**
     * Values of Message.what that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Read out of resultInfo in mHandler and passed with it to validateOrderResult.
     */
    private String sign_type;
    private String sign;
    private ProgressDialog alipay_confirm_dialog = null;
    /**
     * Loaded in onCreate; each successful validation overwrites account.balance and saves it back
     * through UserInfoDao.
     */
    private LoginTo userinfo;
    private OrderInfoEntity orderInfoEntity;

    Subscription alipayOrderSubscription;
    Subscription validateSubscription;

    FrameLayout back;
    private TextView title;
    private TextView order_detail;
    private TextView order_price;
    private Button btn_next;

    private CheckBox ck_alipay;
    private CheckBox ck_mm;
    private CheckBox ck_wx;
    private LinearLayout ll_alipay;
    private LinearLayout ll_mmpay;
    private LinearLayout ll_wxpay;

    /**
     * Created anew for each WeChat order, using the appid the server returns.
     */
    private IWXAPI api;
    Subscription wxOrderSuscription;
    /**
     * Registered in initView and unregistered in onDestroy, so onDestroy relies on initView having
     * run, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private WxPayResultBroadcastReceive wxPayResultBroadcastReceive;


   private final String tag = PayViewActivity.class.getSimpleName( );
   /**
    * Both are created in initMM's delayed runnable; purchase is static, so every instance of this
    * screen shares the one SDK object.
    */
   private IAPListener mListener;
   public static Purchase purchase;   //mm支付对象
   private static final String APPKEY = "YOUR_MM_APP_KEY"; ////mm支付appkey
   private static final String APPID = "YOUR_MM_APP_ID";   //mm支付appid




    //mm支付初始化判断
    private boolean isMMinit = false;


    public boolean isMMinit() {
        return isMMinit;
    }

    public void setMMinit(boolean MMinit) {
    }

    /**
     * productId stays -1 when the extra is missing, and then btn_next starts no payment on any
     * channel.
     */
    int productId;
    int amount;  //充值朗币
    double price;  //充值价格
    String pay_code;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        userinfo = UserInfoDao.getUserData(this);
        // Paired with the unregister in onDestroy; registration finds mmInitSuccessEvent through
        // its @Subscribe annotation.
        EventBus.getDefault().register(this);
    }
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_pay);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way;
    }
    /**
     * Created as a field of the activity on the main thread, so handleMessage runs there and can
     * show toasts and start requests directly.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    resultInfo = payResult.getResult();
                    resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Map<String, String> map = FileHelp.URLRequest(resultInfo);
                        sign_type = map.get("sign_type");
                        sign = map.get("sign");
                        validateSubscription = getValidateSubscription();
                                mCompositeSubscription.add(validateSubscription);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayWayActivity.this, PayWayActivity.this.getResources().getString(R.string.tips_paying_result), Toast.LENGTH_SHORT)
                                    .show();

                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(PayWayActivity.this, PayWayActivity.this.getResources().getString(R.string.please_install_client), Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(PayWayActivity.this, PayWayActivity.this.getResources().getString(R.string.fail_to_pay), Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows whatever text msg.obj carries after a fixed prefix.
                    Toast.makeText(PayWayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        };
    };


    @Override
    public void initView() {
        // Phones use the fl_left/tx_left header and other devices use
        // tv_player_top_title/ll_top_left; both back controls reach goBack through onClick.
        if(MyApplication.getIsPhone(mContext)){
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            title = (TextView) findViewById(R.id.tx_left);
            title.setVisibility(View.VISIBLE);
        }else {
            title = (TextView) findViewById(R.id.tv_player_top_title);
            findViewById(R.id.ll_top_left).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_top_left).setOnClickListener(this);
        }
        initApi();

        order_detail = (TextView) findViewById(R.id.order_detail);
        title.setText(R.string.title_pay);
        order_price = (TextView) findViewById(R.id.order_price);
        btn_next = (Button) findViewById(R.id.btn_next);
        ck_alipay = (CheckBox) findViewById(R.id.ck_alipay);
        ck_wx = (CheckBox) findViewById(R.id.ck_wx);
        ck_mm = (CheckBox) findViewById(R.id.ck_mm);
        ll_alipay = (LinearLayout) findViewById(R.id.ll_alipay);
        ll_mmpay = (LinearLayout) findViewById(R.id.ll_mmpay);
        ll_wxpay = (LinearLayout) findViewById(R.id.ll_wxpay);
        // Defaults are -1 for productId and amount and 0 for price; with amount 100 and price 10.0
        // the labels read "100朗币" and "10.0元", and a missing amount shows "-1朗币".
        productId = getIntent().getIntExtra("productId", -1);
        amount = getIntent().getIntExtra("amount", -1);
        price = getIntent().getDoubleExtra("price", 0);
        pay_code = getIntent().getStringExtra("pay_code");   //mm支付paycode
        wxPayResultBroadcastReceive = new WxPayResultBroadcastReceive();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only gets WeChat results broadcast with exactly this action string.
        intentFilter.addAction("com.hdbookting.weixinpay");
        registerReceiver(wxPayResultBroadcastReceive, intentFilter);
        order_detail.setText( amount + "朗币");
        order_price.setText(price + "元");

         if("official".equals("mm")) {   //初始化mm支付

            initMM();
        }else{
             ll_mmpay.setVisibility(View.GONE);
         }

    }


    /**
     * Delivered on the main thread, so isMMinit is written on the same thread where onClick reads
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mmInitSuccessEvent(MMInitEvent mmInitEvent){
       isMMinit = mmInitEvent.isMMinit;
    }


    @Override
    public void bindEvent() {
        // Each row layout and each checkbox gets a listener, so tapping either a row or its box
        // selects that channel.
        btn_next.setOnClickListener(this);
        ck_alipay.setOnCheckedChangeListener(this);
        ck_wx.setOnCheckedChangeListener(this);
        ck_mm.setOnCheckedChangeListener(this);
        ll_wxpay.setOnClickListener(this);
        ll_alipay.setOnClickListener(this);
        ll_mmpay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Channels are tested in the order Alipay, WeChat, MM and the first checked one wins; with
        // none checked, nothing happens.
        if(v.getId() == R.id.btn_next) {
            if (ck_alipay.isChecked()) {
                if (productId != -1){
                    showLoadingDialog("支付中...");
                    alipayOrderSubscription = getAliOrderSubscription();
                    mCompositeSubscription.add(alipayOrderSubscription);
                }
            }else if(ck_wx.isChecked()){
                if (productId != -1){
                    showLoadingDialog("加载中...");
                    wxOrderSuscription = getWxOrderSuscription();
                    mCompositeSubscription.add(wxOrderSuscription);
                }
            }else if(ck_mm.isChecked()){
                if (productId != -1){
                    showLoadingDialog("加载中...");
                    try{
                    // Any exception thrown by the SDK while ordering is caught and printed, so the
                    // click never crashes the screen.
                    if(isMMinit){
                    purchase.order(mContext, pay_code, mListener);}
                }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }else if(v.getId() == R.id.ll_top_left || v.getId() == R.id.fl_left){
            goBack();
        }else if(v.getId() == R.id.ll_wxpay){
            // Row clicks set all three boxes explicitly; onCheckedChanged would also clear the
            // others, so the end state is the same either way.
            ck_alipay.setChecked(false);
            ck_wx.setChecked(true);
            ck_mm.setChecked(false);
        }else if(v.getId() == R.id.ll_alipay){
            ck_alipay.setChecked(true);
            ck_wx.setChecked(false);
            ck_mm.setChecked(false);
        }else if(v.getId() == R.id.ll_mmpay){
            ck_mm.setChecked(true);
            ck_alipay.setChecked(false);
            ck_wx.setChecked(false);
        }
    }

    private Subscription getWxOrderSuscription(){

        // The server returns either prepay fields or a code_url; the loading dialog is hidden
        // before either branch runs.
        return mApiWrapper.wxOrderProduct(mContext, productId).subscribe(newMySubscriber(new SimpleMyCallBack<WxOrderInfoEntity>() {
            @Override
            public void onNext(WxOrderInfoEntity o) {

                hideLoadingDialog();
                // On a phone the prepay fields are copied one to one into a PayReq and sent to the
                // WeChat app, whose result comes back through WxPayResultBroadcastReceive; other
                // devices open a QR-code screen for code_url instead.
                if(MyApplication.getIsPhone(mContext)){
                    WxOrderInfoEntity wxorder;
                    wxorder = o;
                    api = WXAPIFactory.createWXAPI(PayWayActivity.this, wxorder.appid,false);
                    // The app is registered with the same appid as the request before sendReq is
                    // called.
                    api.registerApp(wxorder.appid);
                    PayReq request = new PayReq();
                    request.appId = wxorder.appid;
                    request.partnerId = wxorder.partnerid;
                    request.prepayId = wxorder.prepayid;
                    request.nonceStr= wxorder.noncestr;
                    request.timeStamp= wxorder.timestamp;
                    request.packageValue = wxorder.packageX;
                    request.sign= wxorder.sign;
                    api.sendReq(request);

                }else{
                    ActivityRequest.goWxpayErcodeActivity(mContext,o.code_url);
                }

            }
        }));
    }
    //mm计费支付成功后的验证
    public void mmValidate(String orderID, String ordertype , String paycode){

        Subscription subscribe= mApiWrapper.MMvalidateOrder(orderID,ordertype,paycode).subscribe(newMySubscriber(new SimpleMyCallBack<BanlanceEntity>() {
            @Override
            public void onNext(BanlanceEntity o) {
                BanlanceEntity order ;
                 order = (BanlanceEntity)o;
                userinfo.account.balance = order.balance;
                UserInfoDao.saveUserData(PayWayActivity.this, userinfo);
                Toast.makeText(PayWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
            super.onError( mHttpExceptionBean);}

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
        mCompositeSubscription.add(subscribe);

    }


    private Subscription getAliOrderSubscription(){

        // The server answers with a signed order string in order_info, which is handed to
        // AlipayrTask.
        return mApiWrapper.orderProduct(productId).subscribe(newMySubscriber(new SimpleMyCallBack<OrderInfoEntity>() {
            @Override
            public void onNext(OrderInfoEntity o) {
               // PayTask.pay blocks until the payment flow ends, so it runs in the task's
               // background thread rather than here.
               new AlipayrTask().execute(o.order_info);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    private void goBack() {
        exit();
    }

    /**
     * Keeps at most one box checked. Example: checking ck_wx while ck_alipay is on sets ck_alipay
     * false, which calls this method again for ck_alipay with isChecked false, which just breaks,
     * so the calls do not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ck_alipay:
                if(ck_alipay.isChecked()){
                    ck_wx.setChecked(false);
                    ck_mm.setChecked(false);
                }
                break;
            case R.id.ck_wx:
                if(ck_wx.isChecked()){
                    ck_alipay.setChecked(false);
                    ck_mm.setChecked(false);
                }
                break;
            case R.id.ck_mm:
                if(ck_mm.isChecked()){
                    ck_wx.setChecked(false);
                    ck_alipay.setChecked(false);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Runs the SDK setup 500 ms later through a Handler made on the main thread; setAppInfo is
     * called before init, and each has its own try so init still runs if setAppInfo throws.
     */
    public void initMM() {
        showLoadingDialog("请稍后...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener = new IAPListener(PayWayActivity.this);
                purchase = Purchase.getInstance();
                try {
                    purchase.setAppInfo(APPID, APPKEY);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    purchase.init(mContext, mListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }


    /**
     * onPostExecute runs on the main thread and forwards the raw result string to mHandler as an
     * SDK_PAY_FLAG message, so result handling stays in one place.
     */
    class AlipayrTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... params) {
            PayTask alipay = new PayTask(PayWayActivity.this);
            // params[0] is the order_info string from getAliOrderSubscription.
            String rsult = alipay.pay(params[0]);
            return rsult;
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

    /**
     * Sends the raw result string together with its extracted sign_type and sign; the server
     * answers with the account's new balance.
     */
    private Subscription getValidateSubscription(){

        return mApiWrapper.validateOrderResult(resultInfo, sign_type,sign).subscribe(newMySubscriber(new SimpleMyCallBack<BanlanceEntity>() {
            @Override
            public void onNext(BanlanceEntity o) {
                BanlanceEntity order ;
                order = (BanlanceEntity)o;

                // The new balance is cached in userinfo and saved before the screen closes, so
                // later reads of the saved user data see it.
                userinfo.account.balance = order.balance;
                UserInfoDao.saveUserData(PayWayActivity.this, userinfo);
                Toast.makeText(PayWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    @Override    //使用onDestroy销毁广播接收
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration from initView and the EventBus registration from
        // onCreate.
        unregisterReceiver(wxPayResultBroadcastReceive);
        EventBus.getDefault().unregister(this);
    }



    class WxPayResultBroadcastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 3, so only an explicit code 0 closes the screen; any
            // other code leaves it open with no message.
            int result = intent.getIntExtra("resultCode", 3);

            if(result == 0){
                finish();
            }
        }
    }




}
