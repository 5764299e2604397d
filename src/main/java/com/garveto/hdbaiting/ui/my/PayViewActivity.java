/*
 * Shows the account balance and a grid of coin packages, and passes the chosen package on to
 * payment. initView creates the presenter and the adapter, opens the "googleplayValidate" store
 * and calls getdata, which asks the presenter for one of three product lists. Each success
 * callback appends to a list and refreshes the grid. On the Google Play branch, the list callback
 * also sets up billing and fills in store prices, and a click launches a purchase. A consumed
 * purchase is saved and then sent for validation, after which googleValidateSuccess clears it,
 * stores the new balance and closes the screen. The other branches open a payment-way screen.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.BanlanceEntity;
import com.garveto.hdbaiting.entity.ProductsEntity;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.to.ProductsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.PayViewContract;
import com.garveto.hdbaiting.ui.my.presenter.PayViewPresenter;
import com.garveto.hdbaiting.util.IabHelper;
import com.garveto.hdbaiting.util.IabResult;
import com.garveto.hdbaiting.util.Inventory;
import com.garveto.hdbaiting.util.Purchase;
import com.garveto.hdbaiting.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PayViewActivity extends LeftDialogActivity implements
        AdapterView.OnItemClickListener, PayViewContract.View {


    /**
     * Holds products for the non-Google branches; it is filled only by the two list callbacks and
     * read by position in the adapter and in the click handler.
     */
    private ArrayList<ProductsEntity> mDataList = new ArrayList<ProductsEntity>();

    /**
     * Holds the Google Play products; each displayed amount is replaced by the store price once
     * the inventory query returns.
     */
    private ArrayList<GoogleProductEntity> mDataG = new ArrayList<GoogleProductEntity>();
    private ItemAdapter adapter = null;

    @Bind(R.id.tv_player_top_title)
    TextView tvTopTitle;

    @Bind(R.id.tv_pay_balance)
    TextView tvPayBalance;

    @Bind(R.id.gv_pay_item)
    GridView mGv;

    @Bind(R.id.tv_pay_confim)
    TextView tvPayConfim;

    @Bind(R.id.ll_pay_now)
    LinearLayout llPayNow;

    @Bind(R.id.tv_pay_confim2)
    TextView tvPayConfim2;

    @Bind(R.id.ll_code)
    LinearLayout ll_code;

    FrameLayout back;
    LinearLayout llTopLeft;

    /**
     * This is assigned only here, so the adapter always takes the PAY branch and keeps the type
     * label invisible.
     */
    private VIEW_TYPE mCurrType = VIEW_TYPE.PAY;
    PayViewPresenter presenter;
    private LoginTo userinfo;
    /**
     * Remembers the last highlighted cell so the next click can restore its unselected look.
     */
    private ViewHolder mLastHolder;
    private ProductsEntity productsEntity;
    private GoogleProductEntity productG;

    @Override
    public void getProductsListSuccess(ProductsTo products) {

        // Entries are appended and never cleared, so a second successful load would show every
        // product twice.
        mDataList.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMMProductsListSuccess(ProductsTo products) {

        mDataList.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGooglePruductListSuccess(GoogleProductTo products) {
        // Billing setup waits for this list because the inventory query asks for exactly these
        // product IDs.
        mDataG.addAll(products);
        initGooglePlay();
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_pay);
    }

    @Override
    public void googleValidateSuccess(BanlanceEntity banlanceEntity) {
        // The string "null" marks a missing key, so a stored value that is literally "null" counts
        // as absent.
        String json = sp.getString("googleOriginalJson", "null");
        String sig = sp.getString("googleSignature", "null");
        // The saved purchase is dropped only after the server accepts it; until then it stays in
        // the store.
        if (!json.equals("null") && !sig.equals("null")) {
            sp.remove("googleOriginalJson");
            sp.remove("googleSignature");
        }

        // The server's balance replaces the cached one, and the record is persisted so onResume
        // can show it later.
        userinfo.account.balance = banlanceEntity.balance;

        UserInfoDao.saveUserData(mContext, userinfo);

        Toast.makeText(mContext,
                R.string.pay_success,
                Toast.LENGTH_SHORT).show();
        finish();
    }

    enum VIEW_TYPE {
        PAY, PAY_TYPE
    }


    public static PayViewActivity newInstance() {
        PayViewActivity personFramgent = new PayViewActivity();
        return personFramgent;
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // Phone and tablet layouts use different header views; tvTopTitle is re-pointed here,
        // replacing the bound view, and each layout has its own back control.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.VISIBLE);
            llTopLeft.setOnClickListener(this);
        }
        initApi();
        // The presenter must exist before getdata runs, because getdata calls it at once.
        presenter = new PayViewPresenter(this);
        createPresenter(presenter);
        // A colour drawable with value 0 is transparent, so the grid draws no press selector;
        // onItemClick shows the selection instead.
        mGv.setSelector(new ColorDrawable(0));
        mGv.setOnItemClickListener(this);
        adapter = new ItemAdapter();
        mGv.setAdapter(adapter);
        tvTopTitle.setText(R.string.title_pay);
        // The store is opened before getdata so the consume listener, which writes to it, does not
        // find it null.
        sp = SPUtils.getInstance(mContext, "googleplayValidate");
        getdata();
    }

    SPUtils sp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_layout;
    }

    public void getdata() {
        showLoadingDialog(getString(R.string.loading));
        if (isGoogle()) {
            presenter.getGooglePruductList();
        } else if (isMM()) {
            presenter.getMMProductsList();
        } else {
            presenter.getProductsList();
        }
    }


    public boolean isGoogle() {
        return "China".equals("Google");
    }

    public boolean isMM() {
        return "official".equals("mm");
    }

    /**
     * The helper is static, so it is shared across instances; onDestroy disposes of it and resets
     * it to null, and onActivityResult treats null as meaning no billing is in progress.
     */
    public static IabHelper mHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * A failed or cancelled purchase ends here with no message; a successful one is consumed at
     * once so the product can be bought again.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            mHelper.consumeAsync(purchase, mConsumeFinishedListener);
        }

    };
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // The purchase data and signature are saved before validation starts, so they remain
            // stored if validation never succeeds.
            if (result.isSuccess()) {
                sp.save("googleOriginalJson", purchase.getOriginalJson());
                sp.save("googleSignature", purchase.getSignature());
                showLoadingDialog(getString(R.string.pay_verification));
                presenter.googleValidate(purchase.getOriginalJson(), purchase.getSignature());
            } else {
                Toast.makeText(mContext,
                        R.string.pay_fail,
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void bindEvent() {
        ll_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ll_code opens TsCardActivity, and both back controls close the screen through exit().
        switch (v.getId()) {
            case R.id.ll_code:
                Intent intent = new Intent(mContext, TsCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_top_left:
            case R.id.fl_left:
                exit();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The user data is reloaded on every resume. For example, a balance of 100 shows as the
        // account_balance text, then 100, then the lang_bi text.
        userinfo = UserInfoDao.getUserData(mContext);
        tvPayBalance.setText(getResources().getString(R.string.account_balance)
                + userinfo.account.balance + getResources().getString(R.string.lang_bi));
    }

    /**
     * This is the request code passed to launchPurchaseFlow, which lets the helper claim the
     * matching result in onActivityResult.
     */
    private static final int RC_REQUEST = 10001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mHelper == null) return;

        // Any result the helper does not recognise goes on to the superclass.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Count, item lookup and getView all switch on the same check, so the adapter always
            // reads from one list.
            if (isGoogle()) {
                return mDataG != null ? mDataG.size() : 0;
            }
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            if (isGoogle()) {
                return mDataG.get(position);
            }
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // A recycled cell keeps its ViewHolder in its tag, so the child views are looked up
            // only once per inflated cell; onItemClick reads the same tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_pay_layout, null);
                holder.mTvCount = (TextView) convertView
                        .findViewById(R.id.tv_pay_itme1);
                holder.mTvPrice = (TextView) convertView
                        .findViewById(R.id.tv_pay_item2);
                holder.mTvType = (TextView) convertView
                        .findViewById(R.id.tv_pay_type);
                holder.mRlBg = (RelativeLayout) convertView
                        .findViewById(R.id.rl_pay_bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (mCurrType == VIEW_TYPE.PAY) {
                holder.mTvType.setVisibility(View.INVISIBLE);
                holder.mTvCount.setVisibility(View.VISIBLE);
                holder.mTvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.mTvType.setVisibility(View.VISIBLE);
                holder.mTvCount.setVisibility(View.INVISIBLE);
                holder.mTvPrice.setVisibility(View.INVISIBLE);
            }

            // Google items show the store title and price. Other items show the amount plus the
            // coin suffix, and the price with a yuan sign; for example, amount 60 and price 6 give
            // 60 followed by the lang_bi text, and "¥6".
            if (isGoogle()) {
                GoogleProductEntity item = mDataG.get(position);
                holder.mTvCount.setText(item.title);
                holder.mTvPrice.setText(item.amount);
            } else {
                ProductsEntity item = mDataList.get(position);
                holder.mTvCount.setText(item.amount + getResources().getString(R.string.lang_bi));
                holder.mTvPrice.setText("¥" + item.price);
                holder.mTvType.setText(item.type);
            }

            return convertView;
        }

    }

    class ViewHolder {
        TextView mTvCount;
        TextView mTvPrice;
        TextView mTvType;
        RelativeLayout mRlBg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // This restores the previous cell's default background and text colours before the new
        // cell is highlighted.
        if (mLastHolder != null) {
            mLastHolder.mRlBg.setBackgroundResource(R.drawable.d2_unchoice_bg);
            mLastHolder.mTvPrice.setTextColor(getResources().getColor(R.color._898989));
            mLastHolder.mTvCount.setTextColor(getResources().getColor(R.color._fa8100));
            mLastHolder.mTvType.setTextColor(getResources().getColor(R.color._333333));
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // A view without a holder tag is ignored, so nothing is selected or launched.
        if (holder != null) {
            mLastHolder = holder;
            holder.mRlBg.setBackgroundResource(R.drawable.d2_choice_bg);
            holder.mTvCount.setTextColor(getResources().getColor(R.color._ffffff));
            holder.mTvPrice.setTextColor(getResources().getColor(R.color._ffffff));
            holder.mTvType.setTextColor(getResources().getColor(R.color._ffffff));
            if (isGoogle()) {
                productG = mDataG.get(position);
                // This starts the store purchase; the result arrives through onActivityResult and
                // then mPurchaseFinishedListener.
                mHelper.launchPurchaseFlow(this, productG.getProductId(), RC_REQUEST,
                        mPurchaseFinishedListener);
            } else if (isMM()) {
                productsEntity = mDataList.get(position);
                ActivityRequest.goPayWayActivity(mContext, productsEntity);
            } else {
                productsEntity = mDataList.get(position);
                ActivityRequest.goPayWayActivity(mContext, productsEntity);
            }
        }
    }

    private void initGooglePlay() {
        String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl1SPppK4IFjyXNLAMc5qmCGzggLb5p9JJR4qhIo7QavDThMS8r2b9+w0dkdBbRCwd4obIYF+zbYazqEIlVvRul/vhBnZELq/fQMyQ8QfXRZfHlx8btTo23ginVjUK2edLd1beThSn5pbbRY+uTVB3SS8Q+AWeD2Ci4ZAnNcJ9iSk1PYKF/nFFYZ8QcJXgpDr/wqdaixByjPlUVHJpu5Yx45eRxG2XPxrWzdB2G6L2zriUgRF2qOhoPdwQOK08yNBCB9WKGRH/kFQfHN/7O6KZiOMnPu/PTDclOmflvCoqYaM3RHPCk4vU5SXlfS9znQNXOFlo4nHTljkbz8SwskopQIDAQAB";
        // The helper is created and set up only after the Google product list has arrived.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // A setup failure is only printed, and the prices then stay as the server sent
                // them.
                if (!result.isSuccess()) {
                    System.out.println("Problem setting up In-app Billing: " + result);
                } else {
                    // Fill in the store prices of the known products
                    mHelper.queryInventoryAsync(true, getMoreSkus(), new IabHelper.QueryInventoryFinishedListener() {
                        @Override
                        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                            // Each product's price lookup has its own try block, so a missing SKU
                            // or a missing inventory leaves that product's amount unchanged
                            // without stopping the rest; the grid is refreshed in either case.
                            if (mDataG != null) {
                                for (GoogleProductEntity productG : mDataG) {
                                    try {
                                        productG.setAmount(inv.getSkuDetails(productG.getProductId()).getPrice());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Collects the product ID of every Google product in list order, and returns an empty list
     * when there are no products.
     */
    private List<String> getMoreSkus() {

        List<String> moreSkus = new ArrayList<>();
        if (mDataG != null)
            for (GoogleProductEntity productG : mDataG) {
                moreSkus.add(productG.getProductId());
            }
        return moreSkus;
    }
}
