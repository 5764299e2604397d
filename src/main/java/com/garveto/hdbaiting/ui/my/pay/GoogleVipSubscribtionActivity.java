/*
 * Shows the products returned by the app's server, below a header with the logged-in user's
 * subscription state, and sells them through Google Play Billing. A refresh runs getData, which
 * fills resoulist and then builds a BillingClient; once it connects, ProductDetails are loaded for
 * one-time (INAPP) and subscription (SUBS) ids, store-formatted prices are written into the list
 * entries, and existing purchases are replayed. Tapping an item first asks the server for an order
 * number (out_trade_no), kept in shared preferences, and then opens the Play purchase sheet.
 * Results arrive in onPurchasesUpdated: one-time items are consumed, each purchase is sent to the
 * server for validation, and then the account is re-synced and the header redrawn. Throughout, an
 * identifier that contains "auto" marks a subscription.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.GoogleOrderEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.SubscriptionProductEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.GoogleOrderRawEntity;
import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.SubscriptionProductTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.SubscriptionAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.listener.OnclickSubsciptionListener;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The adapter reports item taps through OnClick (OnclickSubsciptionListener). billingClientiCreate
 * registers this activity as the PurchasesUpdatedListener, so purchase results come back to
 * onPurchasesUpdated.
 */
public class GoogleVipSubscribtionActivity extends BaseActivity implements OnclickSubsciptionListener, PurchasesUpdatedListener {

    /**
     * Read once in initView. MyHeadView.update fills the header views only when this is true.
     */
    private boolean islogin;
    /**
     * Last user data loaded by the header from UserInfoDao. It is refreshed on each update() call
     * while logged in.
     */
    private LoginTo loginTo;
    private long id;
    private MyHeadView headView;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    SubscriptionAdapter adapter;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    /**
     * Holds the server products plus one trailing empty entity that backs the footer row. Its
     * index matches viewTypes. The same list object is handed to the adapter, so changes show
     * after a notify or refresh. Each entry's amount is later overwritten with the Play-formatted
     * price.
     */
    private List<SubscriptionProductEntity> resoulist;
    /**
     * Row kinds for the adapter, matched to resoulist by index: SUBSCRITION for each product and
     * FOOT for the trailing entry.
     */
    private List<SubscriptionAdapter.ViewType> viewTypes;
    public static final String TAG = "GoogleVipSubscribtionActivity";
    /**
     * Identifier of the most recently tapped product. getTradeNo uses it to find ProductDetails,
     * and handlePurchase checks it for "auto" to choose between direct validation and consumption.
     */
    private String product_id;
    /**
     * The most recently tapped entity. After a successful validation, its product.product_id is
     * passed to the coupon screen.
     */
    private SubscriptionProductEntity entity;
    /**
     * Maps a Play product id to its ProductDetails. querySkuDetails creates a new Hashtable, and
     * both the INAPP and the SUBS callbacks fill it. Hashtable methods are synchronized, so puts
     * from the two callbacks do not interleave inside the map.
     */
    Map<String, ProductDetails> newProductDetails;
    /**
     * Null until the first product list arrives, because billingClientiCreate builds a new client
     * on every successful getData.
     */
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Phones get activity_vip; other devices get the activity_vip_hd layout.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_vip);
        } else {
            setContentView(R.layout.activity_vip_hd);
        }

    }

    /**
     * EventBus delivers this on the main thread. A VipPaySuccessEvent triggers the same delayed
     * account re-sync that follows a validated purchase.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updataSubscirbtion(VipPaySuccessEvent event) {
        updateLoginInfo();
    }

    @Override
    public String setVbText() {
        // The accessibility text joins the "current page" prefix with the page name.
        return getString(R.string.vb_current_pager)+ getString(R.string.my_vip_center);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy. Without that call the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        navTvBack.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.my_vip_center));
        // Must be set before MyHeadView is created below, because its constructor calls update(),
        // which reads islogin.
        islogin = MyApplication.getInstance().checkLogin(mContext);

        resoulist = new ArrayList<>();
        viewTypes = new ArrayList<>();
        // The adapter receives the same list instances, so getData's clear/add calls change what
        // the adapter shows without building a new adapter.
        adapter = new SubscriptionAdapter(mContext, resoulist, viewTypes, this);

        headView = new MyHeadView(mContext);
        xRecyclerview.addHeaderView(headView);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        // Only pull-to-refresh is used, so the load-more callback below does nothing.
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Starts a refresh, which calls onRefresh and so getData. The first product load, and with
        // it the BillingClient setup, begins here.
        xRecyclerview.refresh();
    }

    private void getData() {
        // Only success is handled here. Errors fall to DataCallback's own onError, and this
        // callback does not call refreshComplete in that case.
        mSdkPresenter.getGoogleSubscribtionProducts(new DataCallback<SubscriptionProductTo>() {
            @Override
            public void onNext(SubscriptionProductTo data) {
                // resoulist is cleared and refilled, while viewTypes is only appended to: one
                // SUBSCRITION per server product, then one FOOT. For example, 3 products give
                // resoulist size 4 and add 4 view types.
                resoulist.clear();
                resoulist.addAll(data.subscriptions);
                for (SubscriptionProductEntity entity : resoulist) {
                    viewTypes.add(SubscriptionAdapter.ViewType.SUBSCRITION);
                }
                // Placeholder entity for the footer row. The id-collecting loops skip any entry
                // whose product_identifier is null.
                resoulist.add(new SubscriptionProductEntity());
                viewTypes.add(SubscriptionAdapter.ViewType.FOOT);
                LogUtil.e(TAG, "resoulist == " + resoulist.size());
                // Billing is set up only after resoulist is filled, because querySkuDetails builds
                // its product id lists from resoulist. Each refresh builds a fresh client.
                billingClientiCreate();
                xRecyclerview.refreshComplete();
            }
        });
    }

    /**
     * 更改主题
     */
    @Override
    public void setTheme(int resid) {
        // The passed resid is ignored. Phones get AppTheme and other devices get the dialog-style
        // myCenterDialog theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void bindEvent() {
        // The activity itself is the click listener, and onClick below handles only the back
        // button.
        navTvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

    @Override
    public void OnClick(int position) {
        if (FlavorUtil.isGoogle()) {
            product_id = resoulist.get(position).product_identifier;
            entity = resoulist.get(position);
            getTradeNo();
        }
    }

    /**
     * Two steps run in order. The server order is created first and its out_trade_no saved, and
     * only then is the Play flow launched. Nothing is launched if the server call fails or if
     * ProductDetails for product_id have not loaded yet.
     */
    private void getTradeNo() {
        GoogleOrderRawEntity googleOrderEntity = new GoogleOrderRawEntity();
        googleOrderEntity.product_identifier = product_id;
        LogUtil.e(TAG, "product_id == " + product_id);
        mSdkPresenter.getGoogleOrder(googleOrderEntity, new DataCallback<GoogleOrderEntity>() {
            @Override
            public void onNext(GoogleOrderEntity data) {
                GoogleValidatEntity googleValidatEntity = new GoogleValidatEntity();
                googleValidatEntity.out_trade_no = data.out_trade_no;
                // The order number is stored because the purchase result arrives later, in a
                // separate callback. validate() reads it back from preferences.
                SharepreferenceTools.setGoogleValidatEntity(mContext, googleValidatEntity);
                LogUtil.e(TAG, "newProductDetails == " + (newProductDetails == null ? 0 : newProductDetails.size()));
                // The map is empty until the querySkuDetails callbacks have run, so a tap made
                // before then opens no purchase sheet.
                if (newProductDetails != null && newProductDetails.size() > 0) {
                    ProductDetails productDetails = newProductDetails.get(product_id);
                    if (productDetails != null) {
                        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                        LogUtil.e(TAG, "productDetails.getProductId() == " + productDetails.getProductId());
                        BillingFlowParams.ProductDetailsParams productDetailsParams;
                        // Subscriptions need an offer token. The loop takes the first non-empty
                        // one: for tokens ["", "t1", "t2"] it picks "t1". If every token is empty,
                        // "" is passed.
                        if (productDetails.getProductId().contains("auto")) {
                            LogUtil.e(TAG, "productDetails.订阅size == " + productDetails.getSubscriptionOfferDetails().size());
                            String offerToken = "";
                            if (productDetails.getSubscriptionOfferDetails() != null) {
                                for (int i1 = 0; i1 < productDetails.getSubscriptionOfferDetails().size(); i1++) {
                                    offerToken = productDetails.getSubscriptionOfferDetails().get(i1).getOfferToken();
                                    if (!offerToken.isEmpty()) {
                                        break;
                                    }

                                }
                            }
                            LogUtil.e(TAG, "offerToken == " + offerToken);
                            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build();
                        } else {
                            // One-time products are built without an offer token.
                            LogUtil.e(TAG, "一次性");
                            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    .build();
                        }
                        productDetailsParamsList.add(productDetailsParams);
                        LogUtil.e(TAG, "productDetailsParamsList == " + productDetailsParamsList.size());
                        // Each flow carries exactly one product.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        LogUtil.e(TAG, "billingFlowParams == " + billingFlowParams.zzb());
                        // The returned BillingResult only says whether the sheet opened. The
                        // purchase outcome is delivered later to onPurchasesUpdated.
                        BillingResult billingResult = billingClient.launchBillingFlow(GoogleVipSubscribtionActivity.this, billingFlowParams);
                        LogUtil.e(TAG, "launchBillingFlow: BillingResponse " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    }
                }
            }
        });
    }


    /**
     * Header row added to the RecyclerView. inflate with a non-null root attaches the layout to
     * this LinearLayout and returns it, so head is this view.
     */
    class MyHeadView extends LinearLayout {
        ImageView user_head;
        TextView tv_expired_at, tv_username, tv_subcription_type;
        View head;

        public MyHeadView(Context context) {
            super(context);
            head = LayoutInflater.from(mContext).inflate(R.layout.head_view_subscription, this);
            user_head = head.findViewById(R.id.iv_user_head);
            tv_expired_at = head.findViewById(R.id.tv_expired_at);
            tv_username = head.findViewById(R.id.tv_username);
            tv_subcription_type = head.findViewById(R.id.tv_subcription_type);
            update();
        }


        /**
         * Does nothing when logged out, leaving the layout's default text. An expiry later than
         * the system time shows the expiry line; an expired or missing subscription shows
         * no_subcription instead.
         */
        private void update() {
            if (islogin) {
                loginTo = UserInfoDao.getUserData(mContext);
                ImageLoaderUtils.displayCircleImg(mContext, user_head, loginTo.account.head);
                tv_username.setText(loginTo.account.nickname);
                if (loginTo.subscription != null) {
                    if (TimeHelper.timeToMillis(loginTo.subscription.expired_at) > TimeHelper.getSystemTime()) {
                        tv_subcription_type.setVisibility(View.GONE);
                        tv_expired_at.setVisibility(View.VISIBLE);
                        // Only the first ten characters of expired_at are shown. A shorter string
                        // would make substring throw StringIndexOutOfBoundsException.
                        tv_expired_at.setText(getString(R.string.tv_expired_at) + loginTo.subscription.expired_at.substring(0, 10));
                    } else {
                        tv_expired_at.setVisibility(View.GONE);
                        tv_subcription_type.setVisibility(View.VISIBLE);
                        tv_subcription_type.setText(R.string.no_subcription);
                    }

                } else {
                    tv_expired_at.setVisibility(View.GONE);
                    tv_subcription_type.setVisibility(View.VISIBLE);
                    tv_subcription_type.setText(R.string.no_subcription);
                }
            }
        }
    }


    private void updateLoginInfo() {
        // new Handler() binds to the looper of the calling thread. The account sync starts 100 ms
        // later, and on success the user data is saved and then the header redrawn from it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
                    @Override
                    public void onNext(LoginTo data) {
                        UserInfoDao.saveUserData(mContext, data);
                        headView.update();
                    }
                });
            }
        }, 100);
    }


    /**
     * Sends a purchase to the server for validation. It can be reached from billing callbacks, so
     * the loading dialog is shown through runOnUiThread.
     */
    private void validate(Purchase purchase) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(getString(R.string.loading));
            }
        });
        GoogleValidatEntity googleValidatEntity = new GoogleValidatEntity();
        googleValidatEntity.INAPP_DATA_SIGNATURE = purchase.getSignature();
        googleValidatEntity.INAPP_PURCHASE_DATA = purchase.getOriginalJson();
        // Attaches the order number that getTradeNo stored, unless the stored value is the text
        // "null".
        String out_trade_no = SharepreferenceTools.getGoogleValidatEntity(mContext).out_trade_no;
        if (!out_trade_no.equals("null")) {
            googleValidatEntity.out_trade_no = out_trade_no;
        }
        // Replaces the stored entity with the full validation payload. The success callback
        // removes it, so after a failed validation it stays in preferences.
        SharepreferenceTools.setGoogleValidatEntity(mContext, googleValidatEntity);
        mSdkPresenter.googleValidate(googleValidatEntity, getGooglevalidateCallback());
    }

    private DataCallback<LoginTo> getGooglevalidateCallback() {
        return new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo data) {
                // On success the stored entity is cleared and the dialog hidden. The coupon screen
                // opens with "paid" when a tapped entity with a product exists, and the account is
                // then re-synced.
                SharepreferenceTools.removeGoogleValidatEntity(mContext);
                hideLoadingDialog();
                if (entity != null && entity.product != null) {
                    ActivityRequest.goTmallCouponsActivity(mContext, "paid", entity.product.product_id);
                }
                updateLoginInfo();
            }

            @Override
            public void onError(HttpExceptionEntity errorEntity) {
                // On failure only the dialog is hidden. The stored validation entity is kept.
                super.onError(errorEntity);
                hideLoadingDialog();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is ended only if the client was created and is connected.
        if (billingClient != null && billingClient.isReady()) {
            LogUtil.e(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            LogUtil.e(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        LogUtil.e(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));

        // Only OK leads to any processing, and each returned purchase goes through handlePurchase.
        // The listed failure codes are only logged, and any other code is ignored.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null) {
                    LogUtil.e(TAG, "onPurchasesUpdated: null purchase list");
                } else {
                    for (final Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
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
     * Chooses between sending the purchase straight to validation and consuming it first. The
     * choice reads product_id, the most recently tapped identifier, for "auto".
     */
    private void handlePurchase(final Purchase purchase) {
        ConsumeParams consumeParams_Auto =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                LogUtil.e(TAG, "onConsumeResponse" + billingResult.toString());
                // 处理消耗掉的商品。
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    validate(purchase);
                }
            }
        };
        // subscriptions are validated directly, one-time products are consumed first
        if (product_id.contains("auto")) {
            validate(purchase);
        } else {
            billingClient.consumeAsync(consumeParams_Auto, listener);
        }
    }

    /**
     * enablePendingPurchases lets the client accept purchases that are not yet complete, and
     * setListener routes their results to onPurchasesUpdated.
     */
    private void billingClientiCreate() {
        LogUtil.e("billingClientiCreate","billingClientiCreate");
        // Create a Billing Client
        billingClient = BillingClient.newBuilder(mContext)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    LogUtil.e(TAG, "onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int billingResponseCode = billingResult.getResponseCode();
                    LogUtil.e(TAG, "onBillingSetupFinished:==== responseCode：====" + billingResponseCode + "==========" + billingResult.getDebugMessage());
                    // The details and purchase queries run only after setup succeeds. Both need a
                    // connected client.
                    if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                        querySkuDetails();
                        queryPurchases();
                    }
                }
            });
        }
    }


    /**
     * query for purchase
     * called after billing setup finished
     */
    public void queryPurchases() {
        // When the client is not ready this only logs, and both queries are still issued.
        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        // Looks up one-time purchases the account already holds. Each one goes through
        // handlePurchase, so purchases left unconsumed or unvalidated are processed again whenever
        // billing connects.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {
                        LogUtil.e(TAG, "INAPP queryPurchases purchasesList == " + purchasesList.size());
                        if (purchasesList != null) {
                            for (int i = 0; i < purchasesList.size(); i++) {
                                LogUtil.e(TAG, "processPurchases INAPP :  no purchases");
                                Purchase mPurchase = purchasesList.get(i);
                                handlePurchase(mPurchase);
                            }
                        } else {
                            LogUtil.e(TAG, "processPurchases INAPP : with no purchases");
                        }
                    }

                });
        // Does the same for subscriptions. Each returned subscription is also passed to
        // handlePurchase and so to validation.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {
                        LogUtil.e(TAG, "SUBS queryPurchases purchasesList == " + purchasesList.size());
                        if (purchasesList != null) {
                            for (int i = 0; i < purchasesList.size(); i++) {
                                LogUtil.e(TAG, "processPurchases SUBS:  no purchases");
                                Purchase mPurchase = purchasesList.get(i);
                                handlePurchase(mPurchase);
                            }
                        } else {
                            LogUtil.e(TAG, "processPurchases SUBS : with no purchases");
                        }
                    }

                });
    }

    /**
     * query SkuDetails
     */
    public void querySkuDetails() {
        // A new map on each call drops details from earlier clients. The two lists split resoulist
        // by "auto": ids a1, b_auto and the footer's null give [a1 as INAPP] and [b_auto as SUBS].
        newProductDetails = new Hashtable<String, ProductDetails>();
        List<QueryProductDetailsParams.Product> productList = getMoreSkusV5();
        List<QueryProductDetailsParams.Product> productSubList = getMoreSubSkusV5();
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        QueryProductDetailsParams queryProductDetailsParams2 =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productSubList)
                        .build();
        LogUtil.e(TAG, "productList == " + productList.size());
        LogUtil.e(TAG, "productSubList == " + productSubList.size());

        // Both queries run at once and write into the same map, in whatever order their callbacks
        // arrive.
        queryProductDetailsAsync(productList, queryProductDetailsParams);
        queryProductDetailsAsync(productSubList, queryProductDetailsParams2);

    }

    private void queryProductDetailsAsync(List<QueryProductDetailsParams.Product> productList, QueryProductDetailsParams queryProductDetailsParams) {
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> productDetailsList) {
                        if (billingResult == null) {
                            LogUtil.e(TAG, "onSkuDetailsResponse: null BillingResult");
                            return;
                        }

                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        LogUtil.e(TAG, "onSkuDetailsResponse:" + "responseCode：=====" + responseCode + "==========" + debugMessage);
                        switch (responseCode) {
                            case BillingClient.BillingResponseCode.OK:
                                LogUtil.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                                int expectedsize = productList.size();
                                if (productDetailsList == null) {
                                    LogUtil.e(TAG, "onSkuDetailsResponse: " +
                                            "Expected " + expectedsize + ", " +
                                            "Found null SkuDetails. " +
                                            "Check to see if the SKUs you requested are " +
                                            "correctly published in the Google Play Console.");
                                    break;
                                } else if (productDetailsList != null && productDetailsList.size() > 0) {
                                    // The map is filled first, and then every list entry with
                                    // matching details gets its displayed price. One-time prices
                                    // come from getOneTimePurchaseOfferDetails.
                                    for (ProductDetails productDetails : productDetailsList) {
                                        newProductDetails.put(productDetails.getProductId(), productDetails);
                                    }
                                    for (SubscriptionProductEntity entity1 : resoulist) {
                                        if (entity1 != null) {
                                            try {
                                                if (entity1.product_identifier != null) {
                                                    ProductDetails productDetails = newProductDetails.get(entity1.product_identifier);
                                                    if (productDetails != null) {
                                                        if (!entity1.product_identifier.contains("auto")) {
                                                            entity1.amount = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                        } else {
                                                            if (entity1.product_identifier.contains("auto")) {

                                                                String price = "";
                                                                if (productDetails.getSubscriptionOfferDetails() != null) {
                                                                    // The loop overwrites price on every offer, so the
                                                                    // first pricing phase of the last offer wins. Offers
                                                                    // whose first phases read 0.00 and 4.99 give 4.99.
                                                                    for (int i1 = 0; i1 < productDetails.getSubscriptionOfferDetails().size(); i1++) {
                                                                        price = productDetails.getSubscriptionOfferDetails().get(i1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                                    }
                                                                }
                                                                LogUtil.e(TAG, "price == " + price);
                                                                entity1.amount = price;
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // The price updates are pushed to the adapter on the main
                                    // thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                // expectedsize counts only this query's request, but the map holds
                                // results from both queries. With 2 INAPP and 1 SUBS ids, the
                                // callback that arrives second sees a map of 3 against an expected
                                // count of 2 or 1.
                                int newExpectedSize = newProductDetails.size();
                                if (newExpectedSize == expectedsize) {
                                    LogUtil.e(TAG, "onSkuDetailsResponse: Found " + newExpectedSize + " SkuDetails");
                                } else {
                                    LogUtil.e(TAG, "onSkuDetailsResponse: Expected " + expectedsize + ", " +
                                            "Found " + newExpectedSize + " SkuDetails. " +
                                            "Check to see if the SKUs you requested are correctly published " +
                                            "in the Google Play Console.");
                                }
                                break;
                            // These failure codes end processing without a log line beyond the one
                            // above. Prices then keep the server values.
                            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                            case BillingClient.BillingResponseCode.ERROR:
                                break;
                            default:
                                LogUtil.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        }
                    }
                }
        );
    }


    /**
     * Opens a purchase sheet and returns only the launch response code. When the client is not
     * ready this only logs and still makes the call.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {

        if (!billingClient.isReady()) {
            LogUtil.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtil.e(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
        return responseCode;
    }

    /**
     * Collects one-time product ids, meaning those without "auto", as plain strings. Entries with
     * a null identifier are skipped.
     */
    private List<String> getMoreSkus() {
        List<String> mSkuList = new ArrayList<>();

        for (SubscriptionProductEntity entity1 : resoulist) {
            if (entity1.product_identifier != null) {
                if (!entity1.product_identifier.contains("auto")) {
                    mSkuList.add(entity1.product_identifier);
                }
            }
        }
        return mSkuList;
    }

    /**
     * The counterpart of getMoreSkus for subscription ids, meaning those that contain "auto".
     */
    private List<String> getMoreSubSkus() {
        List<String> mSkuList = new ArrayList<>();

        for (SubscriptionProductEntity entity1 : resoulist) {
            if (entity1.product_identifier != null) {
                if (entity1.product_identifier.contains("auto")) {
                    mSkuList.add(entity1.product_identifier);
                }
            }

        }
        return mSkuList;
    }

    /**
     * Builds query products from the same one-time ids, typed INAPP for queryProductDetailsAsync.
     */
    private List<QueryProductDetailsParams.Product> getMoreSkusV5() {
        List<QueryProductDetailsParams.Product> mSkuList = new ArrayList<>();

        for (SubscriptionProductEntity entity1 : resoulist) {
            if (entity1.product_identifier != null) {
                if (!entity1.product_identifier.contains("auto")) {
                    mSkuList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(entity1.product_identifier)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());
                }
            }
        }
        return mSkuList;
    }

    /**
     * Builds subscription query products, typed SUBS. A SUBS type is what makes
     * getSubscriptionOfferDetails available in the results.
     */
    private List<QueryProductDetailsParams.Product> getMoreSubSkusV5() {
        List<QueryProductDetailsParams.Product> mSkuList = new ArrayList<>();

        for (SubscriptionProductEntity entity1 : resoulist) {
            if (entity1.product_identifier != null) {
                if (entity1.product_identifier.contains("auto")) {
                    mSkuList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(entity1.product_identifier)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                    );
                }
            }

        }
        return mSkuList;
    }


}
