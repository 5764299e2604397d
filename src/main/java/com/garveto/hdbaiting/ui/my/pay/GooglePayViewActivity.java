/*
 * Shows a grid of in-app products and sells the selected one through Google Play Billing, then has
 * the server validate the payment. On start the presenter loads the product list into mDataG, and
 * only then is a BillingClient built; once it connects, product details fill newProductDetails and
 * prices, and any owned in-app purchases are consumed. Tapping a cell sets productG, and the pay
 * button creates a server order whose out_trade_no is saved in SharedPreferences before the Play
 * purchase screen opens. Play results return through onPurchasesUpdated, where each purchase is
 * consumed and then validated with the saved order number; a validation success refreshes the user
 * and closes the screen.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.GoogleOrderEntity;
import com.garveto.baitingsdk.entity.GoogleProductEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.GoogleOrderRawEntity;
import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.PayViewContract;
import com.garveto.hdbaiting.ui.my.coupon.TsCardActivity;
import com.garveto.hdbaiting.ui.my.presenter.PayViewPresenter;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Acts as the grid's click listener, the MVP view for PayViewPresenter and the Play purchase
 * listener. The Play listener link is made in billingClientiCreate through setListener(this).
 */
public class GooglePayViewActivity extends LeftDialogActivity implements AdapterView.OnItemClickListener, PayViewContract.View, PurchasesUpdatedListener {

    @BindView(R.id.gv_pay_item)
    GridView mGv;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tv_pay_balance)
    TextView tvPayBalance;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_mm_pay)
    RadioButton rbMmPay;
    @BindView(R.id.ll_pay_now)
    Button payNow;
    PayViewPresenter presenter;
    private LoginTo userinfo;
    /**
     * Backs the grid adapter and builds the Play product query, so its order matches grid
     * positions. Entries get their displayed price replaced once Play returns details.
     */
    private ArrayList<GoogleProductEntity> mDataG = new ArrayList<>();
    private ItemAdapter adapter = null;
    /**
     * Nothing in this class reassigns it, so getView always shows the count and price views and
     * hides the type view.
     */
    private VIEW_TYPE mCurrType = VIEW_TYPE.PAY;

    @Override
    public void getProductsListSuccess(ProductsTo productTo) {

    }

    @Override
    public void getHuaWeiProductsListSuccess(HuaWeiProductsTo productTo) {

    }

    /**
     * Products must be in mDataG before the billing client exists, because querySkuDetails builds
     * its Play query from this list once the connection is ready.
     */
    @Override
    public void getGooglePruductListSuccess(GoogleProductTo productTo) {
        // Appends rather than replaces, so a second response would add the products again and
        // build another billing client.
        mDataG.addAll(productTo);
        billingClientiCreate();
    }

    @Override
    public void getHuaWeiOrderSuccess(HuaWeiOrderEntity entity) {

    }

    @Override
    public void getHuaWeiOrderValidateSuccess(Object data) {

    }

    @Override
    public void getHuaWeiOrderValidateError(HttpExceptionEntity entity) {

    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_pay);
    }

    @Override
    public void alipayOrderProductSuccess(OrderInfoEntity entity) {

    }

    @Override
    public void wxOrderProductSuccess(WxOrderInfoEntity entity) {

    }

    @Override
    public void alipayValidateOrderResultSuccess(LoginTo loginTo) {

    }

    @Override
    public void MMvalidateOrderSuccess(LoginTo loginTo) {
    }

    /**
     * Runs after the server accepts a purchase. It drops the saved order entity so the next
     * purchase starts without it, and stores the returned user data.
     */
    @Override
    public void googleValidateSuccess(LoginTo loginTo) {
        SharepreferenceTools.removeGoogleProductValidatEntity(mContext);
        UserInfoDao.saveUserData(mContext, loginTo);
        Toast.makeText(mContext, R.string.pay_success, Toast.LENGTH_SHORT).show();
        // productG is null when the validated purchase came from queryPurchases at startup before
        // any cell was tapped; then no coupon screen is opened.
        if (productG != null && productG.productsEntity != null)
            ActivityRequest.goTmallCouponsActivity(mContext, "paid", productG.productsEntity.id);

        finish();
    }

    @Override
    public void getMMProductsListSuccess(ProductsTo productTo) {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter must exist before getdata below, which calls it.
        presenter = new PayViewPresenter(this);
        createPresenter(presenter);

        // The default highlight is hidden because onItemClick draws the selection by swapping cell
        // backgrounds and text colours.
        mGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGv.setOnItemClickListener(this);
        adapter = new ItemAdapter();
        mGv.setAdapter(adapter);

        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.title_pay);
        // Starts the load chain that ends in billingClientiCreate.
        getdata();
    }

    @Override
    protected int getLayoutId() {
        // Phones get the full-screen layout; other devices get the tablet layout, matching the
        // dialog theme picked in setTheme.
        return MyApplication.getIsPhone(mContext) ? R.layout.activity_pay_layout : R.layout.activity_pay_layout_hd;
    }

    /**
     * The cell last highlighted, kept so the next tap can restore its unselected look.
     */
    private ViewHolder mLastHolder;

    /**
     * Only the Google flavour requests products. On other flavours the loading dialog is shown and
     * this class requests nothing.
     */
    public void getdata() {
        showLoadingDialog(getString(R.string.loading));
        if (isGoogle()) {
            ll_pay_way.setVisibility(View.GONE);
            presenter.getGooglePruductList();
            rbMmPay.setVisibility(View.GONE);
        }
    }

    public boolean isGoogle() {
        return FlavorUtil.isGoogle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is closed only when the client reports ready. A client that was never
        // built or never connected is left alone.
        if (billingClient != null && billingClient.isReady()) {
            LogUtil.e(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    @Override
    public void setTheme(int resid) {
        // Non-phone devices show this screen in a centred dialog theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    /**
     * 显示界面类型
     */
    enum VIEW_TYPE {
        PAY,
        PAY_TYPE,
    }

    @Override
    public void bindEvent() {
        ll_code.setOnClickListener(this);
        payNow.setOnClickListener(this);
    }

    /**
     * Handles pay, back and the code/card entry; navTvBack shares this handler because initView
     * registered it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_now:
                if (isGoogle()) {
                    // productG stays null until a grid cell is tapped, so the user is asked to
                    // choose first.
                    if (productG == null) {
                        ViewHelp.showTips(this, getString(R.string.choose_purchase));
                        break;
                    }
                    if (isGoogle() && productG != null) {
                        LogUtil.e(TAG, "充值");
                        getTradeNo();
                    }

                }
                break;

            case R.id.nav_tv_back:
                exit();
                break;

            case R.id.ll_code:
                startActivity(new Intent(mContext, TsCardActivity.class));
                break;
        }
    }

    /**
     * Built in billingClientiCreate and shared by every Play call in this class; it is null until
     * the product list arrives.
     */
    BillingClient billingClient;
    private BillingFlowParams billingFlowParams;
    /**
     * Maps Play product id to details. It is created when the connection setup succeeds and filled
     * when the details query returns OK, so it stays null or empty until then.
     */
    Map<String, ProductDetails> newProductDetails;

    /**
     * Creates a server order for the selected product before opening Play. The saved out_trade_no
     * is what validate later attaches to the purchase.
     */
    private void getTradeNo() {
        GoogleOrderRawEntity entity = new GoogleOrderRawEntity();
        entity.product_identifier = productG.getProductId();
        mSdkPresenter.getGoogleOrder(entity, new DataCallback<GoogleOrderEntity>() {
            @Override
            public void onNext(GoogleOrderEntity googleOrderEntity) {
                LogUtil.e(TAG, "googleOrderEntity == " + googleOrderEntity.out_trade_no);
                GoogleValidatEntity googleValidatEntity = new GoogleValidatEntity();
                googleValidatEntity.out_trade_no = googleOrderEntity.out_trade_no;
                // Saved before the purchase screen opens so validate can read the order number
                // back when Play reports the purchase.
                SharepreferenceTools.setGoogleProductValidatEntity(mContext, googleValidatEntity);

                LogUtil.e(TAG, "newProductDetails == " + (newProductDetails == null ? 0 : newProductDetails.size()));
                // The purchase screen opens only if Play returned details for the selected id.
                // Otherwise the order is created and saved but nothing more happens beyond
                // logging.
                if (newProductDetails != null && newProductDetails.size() > 0) {
                    ProductDetails productDetails = newProductDetails.get(productG.getProductId());
                    LogUtil.e(TAG, "productDetails == " + (productDetails == null ? null : productDetails.getTitle()));
                    if (productDetails != null) {
                        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                        LogUtil.e(TAG, "productDetailsParamsList == " + productDetailsParamsList.size());
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                        LogUtil.e(TAG, "billingFlowParams == " + billingFlowParams.zzb());
                        // The returned result only says whether the screen could open. The
                        // purchase outcome arrives later in onPurchasesUpdated.
                        BillingResult result = billingClient.launchBillingFlow(GooglePayViewActivity.this, billingFlowParams);
                        LogUtil.e(TAG, "launchBillingFlow: BillingResponse " + result.getResponseCode() + " " + result.getDebugMessage());
                    }
                }
            }
        });
    }

    private static final int RC_REQUEST = 10001;
    public static final String TAG = "RechargeCenter";

    @Override
    public void onResume() {
        super.onResume();
        // Re-read each time the screen returns, so a balance changed elsewhere is shown. This
        // requires a cached user with an account.
        userinfo = UserInfoDao.getUserData(mContext);
        tvPayBalance.setText(getResources().getString(R.string.account_balance) + userinfo.account.balance + getResources().getString(R.string.lang_bi));
    }

    private GoogleProductEntity productG;

    /**
     * Moves the highlight to the tapped cell and records its product. For example, tapping
     * position 2 resets the previous cell's colours, whitens cell 2 and sets productG to
     * mDataG.get(2).
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mLastHolder != null) {
            mLastHolder.mRlBg.setBackgroundResource(R.drawable.d2_unchoice_bg);
            mLastHolder.mTvPrice.setTextColor(getResources().getColor(R.color._898989));
            mLastHolder.mTvCount.setTextColor(getResources().getColor(R.color._fa8100));
            mLastHolder.mTvType.setTextColor(getResources().getColor(R.color._333333));
        }
        // The holder was attached as the tag in getView; a view without one leaves the selection
        // unchanged.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder != null) {
            mLastHolder = viewHolder;
            mLastHolder.mRlBg.setBackgroundResource(R.drawable.d2_choice_bg);
            mLastHolder.mTvCount.setTextColor(getResources().getColor(R.color._ffffff));
            mLastHolder.mTvPrice.setTextColor(getResources().getColor(R.color._ffffff));
            mLastHolder.mTvType.setTextColor(getResources().getColor(R.color._ffffff));
            productG = mDataG.get(i);
        }
    }

    /**
     * Only an OK result with a non-null list leads to consumption and validation. Cancel,
     * already-owned, developer error and unlisted codes are only logged or ignored, and productG
     * and the saved order stay as they were.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult == null) {
            LogUtil.e(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtil.e(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                } else {
                    LogUtil.e(TAG, "onPurchasesUpdated: null purchase list");
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                LogUtil.e(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                LogUtil.e(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                LogUtil.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    /**
     * Shared by new purchases and by owned purchases found in queryPurchases. Each purchase is
     * consumed first so the in-app product can be bought again, and it is validated only if
     * consumption succeeds.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                LogUtil.e(TAG, "onConsumeResponse" + billingResult.toString());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    validate(purchase);
                } else {
                    // A failed consume skips validation, so the purchase stays owned and
                    // queryPurchases finds it again on the next connection.
                    Toast.makeText(mContext, R.string.pay_fail, Toast.LENGTH_SHORT).show();
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Builds the server validation body from the Play signature and purchase JSON. It adds the
     * order number saved by getTradeNo.
     */
    private void validate(Purchase purchase) {
        GoogleValidatEntity googleValidatEntity = new GoogleValidatEntity();
        googleValidatEntity.INAPP_DATA_SIGNATURE = purchase.getSignature();
        googleValidatEntity.INAPP_PURCHASE_DATA = purchase.getOriginalJson();
        GoogleValidatEntity tokenEntity = SharepreferenceTools.getGoogleProductValidatEntity(mContext);
        String payload = tokenEntity.out_trade_no;
        // The saved order number is copied unless it is the text "null". For a purchase found at
        // startup it is whatever order was last saved, if any.
        if (!payload.equals("null")) {
            googleValidatEntity.out_trade_no = payload;
        }
        // Replaces the saved entry with the full body; googleValidateSuccess removes it once the
        // server accepts.
        SharepreferenceTools.setGoogleProductValidatEntity(mContext, googleValidatEntity);
        // The dialog is posted to the UI thread so it is shown from the main thread whichever
        // thread this callback runs on.
        runOnUiThread(new Runnable() {
            public void run() {
                showLoadingDialog(getString(R.string.loading));
            }
        });
        presenter.googleValidate(googleValidatEntity);
    }

    /**
     * Each call builds a fresh client with this activity as the purchase listener and pending
     * purchases enabled, then connects asynchronously.
     */
    private void billingClientiCreate() {
        LogUtil.e("billingClientiCreate", "billingClientiCreate");
        //创建BillingClient
        billingClient = BillingClient
                .newBuilder(mContext)
                .setListener(this)//对购买结果的监听类
                .enablePendingPurchases()
                .build();

        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "BillingClient: Start connection...");
            //开启BillingClient与Google play的连接
            //startConnection异步启动连接，当设置完成以后，他的回调监听器，回调相关结果，根据结果码判断是否可用
            billingClient.startConnection(new BillingClientStateListener() {
                //与BillingClient启动连接成功之后，就可以查询商品和购买商品了
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    LogUtil.e(TAG, "onBillingSetupFinished:==== responseCode：====" + responseCode + "==========" + billingResult.getDebugMessage());
                    // Queries run only after a successful setup. Any other code leaves
                    // newProductDetails null, so getTradeNo never opens the purchase screen.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // 当启动连接成功，就开始查询商品和已购买的商品
                        querySkuDetails();

                        // Issued right after the details query without waiting for it, so the two
                        // callbacks may arrive in either order.
                        queryPurchases();
                    }

                }

                //当BillingClient与Google play连接断开就进入此方法
                @Override
                public void onBillingServiceDisconnected() {
                    // Only logged here; no reconnect is attempted, and existing details stay in
                    // newProductDetails.
                    LogUtil.e(TAG, "onBillingServiceDisconnected");
                }
            });
        }
    }

    /**
     * Asks Play for owned in-app purchases and sends each one through handlePurchase, so purchases
     * left unconsumed earlier are consumed and validated on this screen.
     */
    public void queryPurchases() {
        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        LogUtil.e(TAG, "queryPurchases billingClient.isReady() == " + billingClient.isReady());
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        LogUtil.e(TAG, "billingResult code == " + billingResult.getResponseCode() + " == " + billingResult.getDebugMessage());
                        LogUtil.e(TAG, "list == " + list.size());
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                LogUtil.e(TAG, "processPurchases:  no purchases");
                                Purchase purchase = list.get(i);
                                handlePurchase(purchase);
                            }
                        } else {
                            LogUtil.e(TAG, "processPurchases: with no purchases");
                        }

                    }
                });
    }

    /**
     * Starts with a new empty map each time, then asks Play for one in-app product per entry in
     * mDataG.
     */
    public void querySkuDetails() {
        newProductDetails = new Hashtable<>();
        List<QueryProductDetailsParams.Product> productList =
                getMoreSkusV5();
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        queryProductDetailsAsync(productList, queryProductDetailsParams);
    }

    /**
     * On OK, the returned details are stored by product id, and each matching entity's amount
     * becomes Play's formatted price before the grid is refreshed. Error codes leave the map and
     * prices untouched.
     */
    private void queryProductDetailsAsync(List<QueryProductDetailsParams.Product> productList, QueryProductDetailsParams queryProductDetailsParams) {
        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (billingResult == null) {
                    LogUtil.e(TAG, "onSkuDetailsResponse: null BillingResult");
                    return;
                }

                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                LogUtil.e(TAG, "onSkuDetailsResponse:" + "responseCode：=====" + responseCode + "==========" + debugMessage);
                // These error codes are swallowed without logging beyond the line above; unlisted
                // codes reach the default branch.
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    case BillingClient.BillingResponseCode.OK:
                        LogUtil.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        LogUtil.e(TAG, "productDetailsList == " + productDetailsList.size());
                        {
                            // Used only to log whether every requested product came back.
                            int expectedSkuDetailsCount = productList.size();
                            if (productDetailsList == null) {
                                LogUtil.e(TAG, "onSkuDetailsResponse: " +
                                        "Expected " + expectedSkuDetailsCount + ", " +
                                        "Found null SkuDetails. " +
                                        "Check to see if the SKUs you requested are correctly published " +
                                        "in the Google Play Console.");
                            } else {
                                // Clears the map so only products from this response stay in it.
                                newProductDetails.clear();
                                if (productDetailsList != null && productDetailsList.size() > 0) {
                                    for (ProductDetails productDetails : productDetailsList) {
                                        newProductDetails.put(productDetails.getProductId(), productDetails);
                                    }
                                    ProductDetails productDetails = null;
                                    for (GoogleProductEntity productEntity : mDataG) {
                                        // A product Play did not return gives null details and
                                        // throws here. The catch skips just that entity, so it
                                        // keeps its server amount while the others still get Play
                                        // prices.
                                        try {
                                            productDetails = newProductDetails.get(productEntity.getProductId());
                                            productEntity.setAmount(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The adapter is refreshed on the UI thread because the grid
                                    // can only be redrawn there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                // For example, with 3 products requested and 2 returned, the map
                                // holds 2 and the mismatch message is logged; the missing product
                                // cannot be bought because getTradeNo finds no details.
                                if (newProductDetails.size() == expectedSkuDetailsCount) {
                                    LogUtil.e(TAG, "onSkuDetailsResponse: " + "Found " + newProductDetails.size() + " SkuDetails");
                                } else {
                                    LogUtil.e(TAG, "onSkuDetailsResponse: " +
                                            "Expected " + expectedSkuDetailsCount +
                                            ", Found " + newProductDetails.size() + " SkuDetails. " +
                                            "Check to see if the SKUs you requested are correctly published " +
                                            "in the Google Play Console.");
                                }
                            }
                        }
                        break;
                    default:
                        LogUtil.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        break;
                }

            }
        };

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                productDetailsResponseListener);
    }

    //开始google play支付
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }

        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        LogUtil.e(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + billingResult.getDebugMessage());
        return responseCode;

    }

    /**
     * Returns the product ids of mDataG in grid order; an empty list yields an empty result.
     */
    private List<String> getMoreSkus() {
        List<String> data = new ArrayList<>();
        for (GoogleProductEntity product : mDataG
        ) {
            data.add(product.getProductId());
        }
        return data;
    }

    /**
     * Builds one in-app product entry per element of mDataG, in grid order, for the details query
     * in querySkuDetails.
     */
    private List<QueryProductDetailsParams.Product> getMoreSkusV5() {
        List<QueryProductDetailsParams.Product> data = new ArrayList<>();
        for (GoogleProductEntity product : mDataG
        ) {
            data.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        return data;
    }

    /**
     * Caches a cell's views so getView and onItemClick can restyle them without looking them up
     * again.
     */
    class ViewHolder {
        RelativeLayout mRlBg;
        TextView mTvCount;
        TextView mTvPrice;
        TextView mTvType;
    }

    /**
     * Reads mDataG directly, so any change to the list needs notifyDataSetChanged before the grid
     * reflects it.
     */
    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while the list is null.
            return mDataG != null ? mDataG.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mDataG.get(i);
        }


        @Override
        public long getItemId(int i) {
            // The position serves as the id because rows have no stable key.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // Reused cells keep their holder in the tag, so views are inflated only for new cells.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_layout, null);
                holder.mTvCount = (TextView) view.findViewById(R.id.tv_pay_itme1);
                holder.mTvPrice = (TextView) view.findViewById(R.id.tv_pay_item2);
                holder.mTvType = (TextView) view.findViewById(R.id.tv_pay_type);
                holder.mRlBg = (RelativeLayout) view.findViewById(R.id.rl_pay_bg);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The view type decides which texts are visible; PAY shows count and price.
            if (mCurrType == VIEW_TYPE.PAY) {
                holder.mTvType.setVisibility(View.INVISIBLE);
                holder.mTvCount.setVisibility(View.VISIBLE);
                holder.mTvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.mTvType.setVisibility(View.VISIBLE);
                holder.mTvCount.setVisibility(View.INVISIBLE);
                holder.mTvPrice.setVisibility(View.INVISIBLE);
            }
            GoogleProductEntity entity = mDataG.get(i);
            // Amount shows the server value until Play details replace it with the local formatted
            // price.
            holder.mTvCount.setText(entity.title);
            holder.mTvPrice.setText(entity.amount);
            return view;
        }
    }
}
