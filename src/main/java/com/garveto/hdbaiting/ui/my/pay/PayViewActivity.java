/*
 * Shows a grid of products for the current build flavor, lets the user pick one, and sends the
 * pick to a subscription pay screen. initView creates the presenter and attaches ItemAdapter to
 * the grid. It then asks TimeHelper for the time to decide whether to show the discount banner,
 * and calls getdata. getdata picks a product source by flavor (Google, Huawei or the default list)
 * and requests recharge tips. The presenter's success callbacks append to the list the adapter
 * reads and refresh the grid. getCount, getItem and onItemClick each test isGoogle first and then
 * the Huawei flavors, so for a given flavor they read the same list; onResume reloads the cached
 * user to show the balance.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.GoogleProductEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.HuaWeiProductEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.ProductsEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.baitingsdk.to.TipsTo;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.PayViewContract;
import com.garveto.hdbaiting.ui.my.coupon.TsCardActivity;
import com.garveto.hdbaiting.ui.my.presenter.PayViewPresenter;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;

public class PayViewActivity extends BaseActivity implements AdapterView.OnItemClickListener, PayViewContract.View{
    /**
     * ButterKnife fills these fields from whichever layout onCreate chose, so each id has to exist
     * in both the phone and the HD layout.
     */
    @BindView(R.id.tv_pay_balance)
    TextView tvPayBalance;
    @BindView(R.id.gv_pay_item)
    GridView mGv;
    @BindView(R.id.ll_pay_now)
    Button payNow;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_mm_pay)
    RadioButton rbMmPay;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    /**
     * Caches the four child views of one grid cell; it is stored as the cell's tag so recycled
     * cells skip findViewById and onItemClick can get it back from the tapped view.
     */
    class ViewHolder {
        RelativeLayout mRlBg;
        TextView mTvPrice;
        TextView mTvCount;
        TextView mTvType;
    }

    /**
     * Reloaded from UserInfoDao on every onResume.
     */
    public LoginTo userinfo;
    /**
     * One product list per flavor. The adapter reads only the list that matches FlavorUtil's
     * answer; mDataG is filled by the Google callback, and mDataList by both the standard and the
     * MM callbacks.
     */
    public ArrayList<ProductsEntity> mDataList = new ArrayList<>();
    public ArrayList<GoogleProductEntity> mDataG = new ArrayList<>();
    public ArrayList<HuaWeiProductEntity> mDataHuawei = new ArrayList<>();
    /**
     * The current selections, set by onItemClick and null until a cell is tapped; the pay button
     * stops with a tip while the flavor's selection is null.
     */
    public ProductsEntity productsEntity;
    public HuaWeiProductEntity huaWeiProductEntity;
    public ItemAdapter adapter = null;
    PayViewPresenter presenter;
    private String tag = "PayViewActivity";
    private GoogleProductEntity productG;
    public String bundle_id;
    /**
     * Stays "android" unless getdata finds a Google or Huawei flavor, and is sent with the
     * recharge tips request.
     */
    public String platform = "android";

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getProductsListSuccess(ProductsTo productsTo) {
        // Appends without clearing first, so every successful call adds its products to whatever
        // is already in the list.
        mDataList.addAll(productsTo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMMProductsListSuccess(ProductsTo productsTo) {
        // Shares mDataList with getProductsListSuccess, so MM products and standard products show
        // in the same grid.
        mDataList.addAll(productsTo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGooglePruductListSuccess(GoogleProductTo googleProductTo) {
        mDataG.addAll(googleProductTo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHuaWeiProductsListSuccess(HuaWeiProductsTo huaWeiProductsTo) {

    }

    @Override
    public void getHuaWeiOrderSuccess(HuaWeiOrderEntity entity) {

    }

    @Override
    public void getHuaWeiOrderValidateSuccess(Object o) {

    }

    @Override
    public void getHuaWeiOrderValidateError(HttpExceptionEntity exceptionEntity) {

    }

    @Override
    public void alipayOrderProductSuccess(OrderInfoEntity entity) {

    }

    @Override
    public void wxOrderProductSuccess(WxOrderInfoEntity entity) {

    }

    @Override
    public void alipayValidateOrderResultSuccess(LoginTo entity) {

    }

    @Override
    public void MMvalidateOrderSuccess(LoginTo entity) {

    }

    @Override
    public void googleValidateSuccess(LoginTo entity) {

    }

    /**
     * Serves the grid from whichever product list the flavor selects and binds each cell's text.
     */
    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells instead of throwing.
            if (isGoogle()) {
               return mDataG != null ? mDataG.size() : 0;
            } else if(FlavorUtil.isHuaWeiOrOverSeasHuaWei()){
                return mDataHuawei != null ? mDataHuawei.size() : 0;
            } else {
                return mDataList.size();
            }
        }

        @Override
        public Object getItem(int i) {
            if (isGoogle()) {
                return mDataG.get(i);
            } else if(FlavorUtil.isHuaWeiOrOverSeasHuaWei()){
                return mDataHuawei.get(i);
            } else {
                return mDataList.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since the items carry no stable id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            // A null convertView means a new cell: it is inflated and its holder attached.
            // Otherwise the recycled cell's holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_layout, null);
                holder.mTvCount = view.findViewById(R.id.tv_pay_itme1);
                holder.mTvPrice = view.findViewById(R.id.tv_pay_item2);
                holder.mTvType = view.findViewById(R.id.tv_pay_type);
                holder.mRlBg = view.findViewById(R.id.rl_pay_bg);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // PAY shows the count and price and hides the type label; PAY_TYPE does the reverse.
            // INVISIBLE keeps each cell's size fixed. Nothing here changes mCurrType from PAY.
            if (mCurrType == VIEW_TYPE.PAY) {
                holder.mTvType.setVisibility(View.INVISIBLE);
                holder.mTvCount.setVisibility(View.VISIBLE);
                holder.mTvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.mTvType.setVisibility(View.VISIBLE);
                holder.mTvCount.setVisibility(View.INVISIBLE);
                holder.mTvPrice.setVisibility(View.INVISIBLE);
            }
            if (isGoogle()) {
                GoogleProductEntity entity = mDataG.get(position);
                holder.mTvCount.setText(entity.title);
                holder.mTvPrice.setText(entity.amount);
            } else if (FlavorUtil.isOverSeasHuaWei()) {
                HuaWeiProductEntity entity = mDataHuawei.get(position);
                holder.mTvCount.setText(entity.product.title);
                holder.mTvPrice.setText(entity.product.showPrice);
            } else if (FlavorUtil.isHuaWei()) {
                HuaWeiProductEntity entity = mDataHuawei.get(position);
                holder.mTvCount.setText(entity.product.title);
                holder.mTvPrice.setText(entity.product.showPrice);
            } else {
                ProductsEntity entity = mDataList.get(position);
                // Example: amount 100 and price 6 give the count text "100" followed by the
                // lang_bi string, and the price text "¥6".
                holder.mTvCount.setText(entity.amount + getResources().getString(R.string.lang_bi));
                holder.mTvPrice.setText("¥" + entity.price);
                holder.mTvType.setText(entity.type);
            }
            return view;
        }
    }

    enum VIEW_TYPE {
        PAY,
        PAY_TYPE
    }

    public VIEW_TYPE mCurrType = VIEW_TYPE.PAY;
    @BindView(R.id.rl_discount_11)
    RelativeLayout rl_discount_11;
    @BindView(R.id.tv_account_tips)
    TextView tv_account_tips;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_pay);
    }

    @Override
    public void initView() {
        // createPresenter passes the presenter to BaseActivity.
        presenter = new PayViewPresenter(this);
        createPresenter(presenter);
        // A transparent selector hides the grid's own highlight, so only the background swap in
        // onItemClick marks the selection.
        mGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGv.setOnItemClickListener(this);
        adapter = new ItemAdapter();
        mGv.setAdapter(adapter);

        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.title_pay);
        // Show the discount banner only within the promotion period
        TimeHelper.getNetTime(new GetNetTimeCallBack() {
            @Override
            public void setTime(long currentMillis) {
                // Both bounds are exclusive, so a time exactly at the start stays hidden. Any time
                // outside the window sets GONE, which also frees the banner's space.
                long startMillis = TimeHelper.timeToMillis("2022-11-01 00:00:00");
                long endMillis = TimeHelper.timeToMillis("2022-12-01 00:00:00");
                if(currentMillis > startMillis && currentMillis < endMillis){
                    rl_discount_11.setVisibility(View.VISIBLE);
                } else {
                    rl_discount_11.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the adapter is set, because the success callbacks call
        // adapter.notifyDataSetChanged.
        getdata();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones get the standard layout and other devices the HD one; setTheme makes the same
        // phone check.
        if (MyApplication.getIsPhone(mContext) ){
            setContentView(R.layout.activity_pay_layout);
        }else {
            setContentView(R.layout.activity_pay_layout_hd);
        }
        // Only phones below Android O are locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O  && MyApplication.getIsPhone(mContext) ) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    public void getdata(){
        // The dialog stays up until the presenter calls hideLoading.
        showLoadingDialog(getString(R.string.loading));
        if (isGoogle()) {
            ll_pay_way.setVisibility(View.GONE);
            presenter.getGooglePruductList();
            rbMmPay.setVisibility(View.GONE);
        } else if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            // The Huawei branch only picks bundle_id and hides the pay options; it requests no
            // products here.
            if (FlavorUtil.isOverSeasHuaWei()) {
                bundle_id = Constant.OVERSEAS_HUAWEI_PACKAGE_NAME;
            }else {
                bundle_id = Constant.HUAWEI_PACKAGE_NAME;
            }
            ll_pay_way.setVisibility(View.GONE);
            rbMmPay.setVisibility(View.GONE);
        }  else {
            rbMmPay.setVisibility(View.GONE);
            presenter.getProductsList();
        }
        // Hides the pay-way row whatever branch ran above.
        ll_pay_way.setVisibility(View.GONE);
        // Example: a Google or Google HD flavor sends "googleplay", Huawei sends "huawei",
        // overseas Huawei sends "huawei_intl", and any other flavor sends "android".
        if (isGoogle() || FlavorUtil.isGoogleHd()) {
            platform = "googleplay";
        } else if (FlavorUtil.isHuaWei()){
            platform = "huawei";
        } else if (FlavorUtil.isOverSeasHuaWei()) {
            platform = "huawei_intl";
        }
        mSdkPresenter.rechargeTips(platform, new DataCallback<TipsTo>() {
            @Override
            public void onNext(TipsTo tipsTo) {
                // Only the first tip is shown; an empty list leaves the text view as it was.
                if (tipsTo.tips.size() > 0){
                    tv_account_tips.setText(tipsTo.tips.get(0).content);
                }
            }

        });
    }

    @Override
    public void setTheme(int resid) {
        // Ignores resid. Non-phone devices get the dialog-style theme, so the screen opens as a
        // centered dialog.
        if (!MyApplication.getIsPhone(this) ){
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    public boolean isGoogle(){
        return FlavorUtil.isGoogle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        ll_code.setOnClickListener(this);
        payNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.ll_code:
                Intent intent = new Intent(mContext, TsCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pay_now:
                // Huawei flavors check huaWeiProductEntity and all other flavors check
                // productsEntity. On a Google flavor the grid sets productG, so productsEntity
                // stays null there.
                if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
                    if (huaWeiProductEntity == null) {
                       ViewHelp.showTips(this,getString(R.string.choose_purchase));
                        return;
                    }
                    if (huaWeiProductEntity!= null) {
                        LogUtil.e(tag,"总支付页===");
                        buildHuaWeipay();
                    }
                } else  {
                    if(productsEntity == null) {
                        ViewHelp.showTips(this,getString(R.string.choose_purchase));
                        return;
                    }
                    if (productsEntity != null){
                        purchase(productsEntity);
                    }
                }
                break;
        }
    }

    private void buildHuaWeipay() {

    }

    /**
     * Copies the id, price and title into a PayWayEntity and opens the subscription pay screen
     * with it.
     */
    private void purchase(ProductsEntity entity) {
        PayWayEntity payWayEntity = new PayWayEntity();
        payWayEntity.id = entity.id;
        payWayEntity.price = entity.price;
        payWayEntity.title = entity.title;
        ActivityRequest.getVipSubscribtionPayActivity(mContext, payWayEntity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is read again after returning from the pay screen.
        userinfo = UserInfoDao.getUserData(mContext);
        // Example: a balance of 50 shows the account_balance string, then "50", then the lang_bi
        // string.
        tvPayBalance.setText(getResources().getString(R.string.account_balance) + userinfo.account.balance +  getResources().getString(R.string.lang_bi));
    }



    /**
     * The cell highlighted last, so the next tap can restore its colors.
     */
    private ViewHolder mLastHolder;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Puts the previous cell back to its unselected background and text colors before the new
        // one is highlighted.
        if (mLastHolder != null) {
            mLastHolder.mRlBg.setBackgroundResource(R.drawable.d2_unchoice_bg);
            mLastHolder.mTvPrice.setTextColor(getResources().getColor(R.color._898989));
            mLastHolder.mTvCount.setTextColor(getResources().getColor(R.color._fa8100));
            mLastHolder.mTvType.setTextColor(getResources().getColor(R.color._333333));
        }
        // The tag comes from getView. A view without a holder changes neither the highlight nor
        // the selection.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            mLastHolder = holder;
            holder.mRlBg.setBackgroundResource(R.drawable.d2_choice_bg);
            holder.mTvCount.setTextColor(getResources().getColor(R.color._ffffff));
            holder.mTvPrice.setTextColor(getResources().getColor(R.color._ffffff));
            holder.mTvType.setTextColor(getResources().getColor(R.color._ffffff));
            if (isGoogle()) {
                productG = mDataG.get(position);
            } else if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()){
                huaWeiProductEntity = mDataHuawei.get(position);
            }else {
                productsEntity = mDataList.get(position);
            }
        }
    }


}
