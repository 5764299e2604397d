/*
 * Shows one book's detail panel: its cover, a serial or finished label, the old and current price,
 * a buy or tip button, the section in progress, and a section list fed to an adapter. initView
 * shows the loading dialog, reads the book id and type from the arguments, loads the login info,
 * wires up the pull-to-refresh list and calls getData. For the offline pad flavor getData reads a
 * JSON file out of a zip; otherwise it asks the SDK presenter. Both paths end in setBookData,
 * which stores the detail, fills the header through setData and hands the detail to the adapter.
 * setData sets the buy button's text, enabled state and tag from account type, purchase state,
 * price and serial status, and onClick reads that tag back to choose between buying and tipping.
 */
package com.garveto.hdbaiting.ui.book;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookBundleHDAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;

import java.io.FileNotFoundException;

public class BookBundleFragmentHD extends BaseFragment{

    private String tag = "BookBundleFragmentHD";

    @BindView(R.id.tv_back)
    LinearLayout tv_back;

    @BindView(R.id.book_cover)
    ImageView book_cover;//书专辑封面

    @BindView(R.id.iv_book_status)
    ImageView iv_book_status;//书专辑完结状态

    @BindView(R.id.book_iv_play)
    ImageView book_iv_play;//播放状态

    @BindView(R.id.book_tv_play_now)
    TextView book_tv_play_now;//正在播放的

    @BindView(R.id.book_tv_play_section)
    TextView book_tv_play_section;//正在播放的章节

    @BindView(R.id.book_tv_play_time)
    TextView book_tv_play_time;//正在播放的时间

    @BindView(R.id.play_bar)
    LinearLayout play_bar;


    @BindView(R.id.book_buy)
    TextView book_buy;//购买

    @BindView(R.id.tv_price_now)
    TextView tv_price_now;//现在的价钱

    @BindView(R.id.tv_prices)
    TextView tv_prices;//上个价钱

    @BindView(R.id.book_bundle_xrecycler)
    XRecyclerView book_bundle_xrecycler;

    @BindView(R.id.book_hd)
    LinearLayout book_hd;


    /**
     * Null until setBookData runs; setData, go_tip and btn_buy all read it without a check, so
     * they depend on data having arrived.
     */
    private BookDetailTo mBookDetailTo;//书籍详情

    private BookBundleHDAdapter mBookBundleAdapter;


    /**
     * Supplied by the host; a back click calls its hideFragment only when one has been set.
     */
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;


    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener slidingMenuOnListener) {
        mSlidingMenuOnListener = slidingMenuOnListener;
    }

    /**
     * Loaded only when the login check passes, otherwise it stays null, which the account-type
     * checks below test for.
     */
    private LoginTo userinfo;//登录信息

    private boolean isLogin;


    /**
     * The keys "bookid" and "type" written here must match the ones initView reads back.
     */
    public static BookBundleFragmentHD newInstance(String bookid,String type) {

        BookBundleFragmentHD bookBundleFragment = new BookBundleFragmentHD();

        Bundle bundle = new Bundle();
        bundle.putString("bookid", bookid);
        bundle.putString("type", type);
        bookBundleFragment.setArguments(bundle);

        return bookBundleFragment;
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_book_bundle;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The dialog is hidden in setBookData once book data has been delivered, or when the
        // offline read yields no book.
        showLoadingDialog();

        Bundle bundle = getArguments();
        // Falls back to "-1" when no id was passed; the value is used as is in both the zip path
        // and the SDK request.
        mBookId = bundle.getString("bookid", "-1");
        mType=bundle.getString("type");

        LogUtil.e(tag, "mBookId == " + mBookId);

        LogUtil.e(tag, "mType == " + mType);


        // Checked once per view creation, so a later login or logout is not reflected until
        // initView runs again.
        isLogin = MyApplication.getInstance().checkLogin(getActivity());

        if (isLogin) {
            userinfo = UserInfoDao.getUserData(mContext);
        }

        mBookBundleAdapter =new BookBundleHDAdapter(mContext,mType);
        book_bundle_xrecycler.setAdapter(mBookBundleAdapter);
        book_bundle_xrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        book_bundle_xrecycler.setRefreshProgressStyle(18);
        // The whole detail arrives in one response, so load-more stays off and onLoadMore does
        // nothing.
        book_bundle_xrecycler.setLoadingMoreEnabled(false);
        book_bundle_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the full detail request.
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });


        getData();

    }

    /***
     *
     * 获取书籍的内容以及相关的数据
     */
    private void getData() {

        if (FlavorUtil.isNoNetPadSP(mContext)) {
            //获取离线资源
            try {
                // The entry name is ZIP_BOOK followed by the id and ".json", so id "123" reads
                // ZIP_BOOK + "123.json".
                String json = ZipUtil.readZipFile(Constant.ZIP_BOOK + mBookId + ".json");
                if (!StringUtils.isEmpty(json)) {
                    BookDetailTo bookDetailTo = new Gson().fromJson(json, BookDetailTo.class);
                    // After an offline load, pull-to-refresh is switched off so the list cannot
                    // start another read.
                    setBookData(bookDetailTo);
                    //设置不能滑动刷新
                    book_bundle_xrecycler.setPullRefreshEnabled(false);
                } else {
                    // An empty file yields no book: the dialog and the refresh spinner are stopped
                    // and the header stays unfilled.
                    hideLoadingDialog();
                    book_bundle_xrecycler.refreshComplete();
                }

            } catch (Exception e) {
                e.printStackTrace();
                hideLoadingDialog();
                book_bundle_xrecycler.refreshComplete();

                // A missing entry gets the long "res_not_found" tip; any other error, such as JSON
                // that Gson cannot parse, gets the short "res_fail" tip.
                if (e instanceof FileNotFoundException) {
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }

            }
        } else {
            // Only onNext is overridden in this callback; the detail it delivers goes straight to
            // setBookData.
            mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
                @Override
                public void onNext(BookDetailTo bookDetailTo) {
                    LogUtil.e(tag, "bookdetail = " + bookDetailTo.book.title);

                    setBookData(bookDetailTo);

                }

            });
        }




    }

    private String mBookId = "-1";


    private String mType;


    /**
     * The field is assigned first because setData reads mBookDetailTo rather than its argument.
     */
    private void setBookData(BookDetailTo bookDetailTo) {

        mBookDetailTo = bookDetailTo;

        hideLoadingDialog();
        setData();

        mBookBundleAdapter.setData(bookDetailTo);

        // Ends the pull-to-refresh spinner started by onRefresh, and does nothing visible on the
        // first load.
        book_bundle_xrecycler.refreshComplete();

    }


    /***
     *
     * 是否是机构账号
     */
    public boolean isOrganizational() {

        // True only for a logged-in user whose account_type is exactly "organizational".
        if (userinfo != null && userinfo.account.account_type.equals("organizational")) {

            return true;
        } else {
            return false;
        }


    }

    /***
     *
     * 是否是机构成员
     */
    public boolean isOrganizationMember() {

        // A personal account that has a belongs_to value counts as an organization member.
        if (userinfo != null && userinfo.account != null &&
                userinfo.account.account_type.equals("personal") &&
                userinfo.account.belongs_to != null) {

            return true;
        } else {
            return false;
        }


    }


    /**
     * 设置书籍的显示内容
     */
    private void setData() {

        //设置点击事件
        book_buy.setOnClickListener(this);

        book_iv_play.setOnClickListener(this);



        //封面加载
        ImageLoaderUtils.display3(mContext, book_cover, mBookDetailTo.book.thumbnail);

        //使中间加一直线，元价格贴着价格

        tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Fills the old_price format string with raw_price; the paint flags set just above strike
        // through this old price.
        tv_prices.setText(String.format(mContext.getString(R.string.old_price), mBookDetailTo.pricing.raw_price));
        // Html.fromHtml turns the font tag into colored text, so a price of 30 shows as the
        // now_price label, a colon, an orange "30" and the lang_bi unit.
        tv_price_now.setText(Html.fromHtml(mContext.getString(R.string.now_price) + "：<font color='#fa8100' >"
                + mBookDetailTo.pricing.price + " </font> " + mContext.getString(R.string.lang_bi)));


        // Organization accounts and members follow their own button rules; everyone else,
        // including users who are not logged in, takes the else branch.
        if (isOrganizational() || isOrganizationMember()) {// 机构账号，机构用户，购买显示

            if (mBookDetailTo.account.has_purchased) {

                book_buy.setEnabled(false);
                // No tag is set on this path; the button is disabled and the prices are hidden.
                book_buy.setText(R.string.organization_mb);
                //设置隐藏价格
                tv_prices.setVisibility(View.GONE);
                tv_price_now.setVisibility(View.GONE);

            } else {
                book_buy.setText(R.string.buy);
                // The tag holds the string resource id R.string.buy, which onClick compares
                // against to pick the action.
                book_buy.setTag(R.string.buy);
                //如果是免费的
                if (mBookDetailTo.pricing.is_free) {
                    // A free book is checked before serial status; both cases disable the button
                    // and hide the prices, and the tag stays R.string.buy.
                    book_buy.setEnabled(false);
                    book_buy.setText(R.string.free);
                    //设置隐藏价格
                    tv_prices.setVisibility(View.GONE);
                    tv_price_now.setVisibility(View.GONE);
                } else if (mBookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                    //连载中 不能购买
                    book_buy.setEnabled(false);
                    book_buy.setText(R.string.continuing);
                    //设置隐藏价格
                    tv_prices.setVisibility(View.GONE);
                    tv_price_now.setVisibility(View.GONE);
                }

            }


        } else {

            // A purchase disables the button; the text then depends only on whether the user info
            // has a vip entry.
            if (mBookDetailTo.account.has_purchased) {
                //如果已经购买了，就不能再次购买
                book_buy.setEnabled(false);
                //如果是vip账号
                if (userinfo != null && userinfo.vip != null) {
                    book_buy.setText(R.string.vip_free);
                } else {
                    book_buy.setText(R.string.has_buy);
                }

                //设置隐藏价格
                tv_prices.setVisibility(View.GONE);
                tv_price_now.setVisibility(View.GONE);

            } else {

                //普通用户，购买显示

                if (mBookDetailTo.pricing.is_free || mBookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                    //免费或连载中 不能购买
                    book_buy.setText(R.string.tip);
                    // For a free or serialized book the button stays enabled but turns into a tip
                    // button, and the prices stay visible.
                    book_buy.setTag(R.string.tip);

                } else {
                    book_buy.setText(R.string.buy);
                    book_buy.setTag(R.string.buy);
                }

            }

        }

        // book.status is compared with the text of R.string.serialize, so only a status equal to
        // that resource string counts as serialized here and in the buy checks.
        if (mBookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
            iv_book_status.setImageResource(R.drawable.label_lianzaizhong);
        } else {
            iv_book_status.setImageResource(R.drawable.label_wanjie);
        }


        // When the player holds this same book, the section at the player's position is shown;
        // position -1 or an absent service falls back to index 0, so position 3 shows
        // sections.get(3).
        if (PlayManager.getInstance().getBookId().equals(mBookDetailTo.book.id)) {

            int i = 0;

            if (!PlayManager.getInstance().isServiceNull() && PlayManager.getInstance().getPosition() != -1) {
                i = PlayManager.getInstance().getPosition();
            } else {
                i = 0;
            }


            if (mBookDetailTo != null && mBookDetailTo.sections != null && mBookDetailTo.sections.size() > 0) {
                /**播放的章节*/
                book_tv_play_section.setText(mBookDetailTo.sections.get(i).section.title);
            }


        } else {
            // For any other book the first section's title is shown, provided the list is
            // non-empty.
            if (mBookDetailTo != null && mBookDetailTo.sections != null && mBookDetailTo.sections.size() > 0) {
                book_tv_play_section.setText(mBookDetailTo.sections.get(0).section.title);
            }

        }


    }

    @Override
    public void bindEvent() {

        tv_back.setOnClickListener(this);
        book_hd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.tv_back:
                if (mSlidingMenuOnListener != null) {
                    mSlidingMenuOnListener.hideFragment();
                }

                break;
            case R.id.book_buy:


                // The tag holds a string resource id set in setData, and it is unboxed here to
                // compare with R.string.buy and R.string.tip.
                Integer i = (Integer) v.getTag();

                if (i == R.string.buy) {
                    btn_buy();
                } else if (i == R.string.tip) {
                    go_tip();
                }

                break;

        }

    }

    /***
     *
     * 去赞赏
     */
    private void go_tip() {

        // Opens the tip screen with the book's id, cover URL and title.
        ActivityRequest.goTipActivity(mContext, mBookDetailTo.book.id, mBookDetailTo.book.thumbnail,
                mBookDetailTo.book.title);


    }


    /***
     * 点击购买按钮
     */
    private void btn_buy() {
        //跳转到购买页面,构成订单

        //连载中书籍不能购买
        if (mBookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {

            // A serialized book only gets the can_not_buy tip and no order screen is opened.
            ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.can_not_buy));

        } else {

            // A finished book opens the coupon payment screen keyed by the book id.
            ActivityRequest.goPayBookCouponActivity(mContext, mBookDetailTo.book.id);

        }

    }


}
