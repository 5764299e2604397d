/*
 * Shows one book's details on a tablet screen: cover, status label, prices and a buy or tip
 * button, plus a three-page pager of details, catalog and comments. newInstance puts the book id
 * and type in the arguments, and initView reads them, registers with EventBus, builds the tabs and
 * pager, then calls getData. getData loads a BookDetailTo from a local zip JSON file on the
 * no-network flavor or through the SDK presenter otherwise. setBookData stores it and calls
 * setData, whose button tag drives onClick. Child pages are cached in mFragment, which the pager
 * and onDestroy share.
 */
package com.garveto.hdbaiting.ui.book;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.ChangePageEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.FileNotFoundException;

/**
 * @Function: 图书详情页
 */
public class BookFragmentHD extends BaseFragment {

    /**
     * Packs bookid and type into the arguments Bundle; initView reads them back, falling back to
     * "-1" for the id.
     */
    public static BookFragmentHD newInstance(String bookid, String type) {
        BookFragmentHD mf = new BookFragmentHD();
        Bundle b = new Bundle();
        b.putString("bookid", bookid);
        b.putString("type", type);
        mf.setArguments(b);
        return mf;
    }

    public interface DestroyFragment {
        void destroyFragment();
    }

    @BindView(R.id.book_cover)
    ImageView book_cover;
    @BindView(R.id.iv_book_status)
    ImageView iv_book_status;
    @BindView(R.id.book_buy)
    TextView book_buy;
    @BindView(R.id.tv_price_now)
    TextView tv_price_now;
    @BindView(R.id.tv_prices)
    TextView tv_prices;
    @BindView(R.id.tv_back)
    LinearLayout tv_back;
    @BindView(R.id.book_hd)
    LinearLayout book_hd;

    @BindView(R.id.book_hd_tab)
    TabLayout book_hd_tab;
    @BindView(R.id.book_hd_vp)
    ViewPager book_hd_vp;
    /**
     * Null until the first book data arrives; setData, go_tip and btn_buy all dereference it, so
     * they need data to have loaded first.
     */
    private BookDetailTo mBookDetailTo;
    /**
     * Replaced from the arguments in initView; it names the zip entry and the SDK request, and it
     * filters RefreshBookEvent.
     */
    private String mBookId = "-1";
    private String mType;
    private String tag = "BookFragmentHD";
    private boolean isLogin;
    /**
     * Set only when checkLogin succeeds in initView; it stays null for a guest, and both
     * organization checks then return false.
     */
    private LoginTo userinfo;
    private MyAdapter mMyAdapter;
    /**
     * Cache of the three pager pages: index 0 is details, 1 is catalog, 2 is comments.
     * createFragment fills it lazily.
     */
    private Fragment[] mFragment;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshBookEvent(RefreshBookEvent event) {
        // Only an event whose value equals this book's id reloads the data and re-renders the
        // header; refreshes for other books are ignored.
        if (mBookId.equals(event.getI())) getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoSectionEvent(ChangePageEvent event) {
        LogUtil.e(tag, "event == " + event.getI());
        // Values 1 and 2 switch to the catalog and comment pages; any other value, including 0,
        // leaves the pager where it is.
        if (event.getI() == 1) {
            book_hd_vp.setCurrentItem(1);
        } else if (event.getI() == 2) {
            book_hd_vp.setCurrentItem(2);
        }
    }

    /**
     * Set by the host through setSlidingMenuOnListener; the back button does nothing while it is
     * null.
     */
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener listener) {
        this.mSlidingMenuOnListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.book_hd_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        EventBus.getDefault()
                .register(this);
        // The dialog is hidden in setBookData once book data has arrived, or when the offline read
        // yields no book.
        showLoadingDialog();
        Bundle b = getArguments();
        mBookId = b.getString("bookid", "-1");
        mType = b.getString("type");
        LogUtil.e(tag, "mBookId == " + mBookId);
        LogUtil.e(tag, "mType == " + mType);
        // The assignment inside the condition stores the login result in isLogin and loads the
        // cached user only when logged in.
        if (isLogin = MyApplication.getInstance()
                .checkLogin(getActivity())) {
            userinfo = UserInfoDao.getUserData(mContext);
        }
        // Allocated before the adapter is attached, so getItem can index it as soon as the pager
        // asks for pages.
        mFragment = new Fragment[3];
        mMyAdapter = new MyAdapter(getChildFragmentManager());
        // setupWithViewPager below repopulates the tabs from MyAdapter.getPageTitle, which yields
        // the same three titles.
        book_hd_tab.addTab(book_hd_tab.newTab()
                .setText(getString(R.string.details)));
        book_hd_tab.addTab(book_hd_tab.newTab()
                .setText(getString(R.string.catalog)));
        book_hd_tab.addTab(book_hd_tab.newTab()
                .setText(getString(R.string.comment)));
        book_hd_tab.setTabMode(TabLayout.MODE_FIXED);
        book_hd_vp.setAdapter(mMyAdapter);
        book_hd_tab.setupWithViewPager(book_hd_vp);
        mMyAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // On the no-network flavor the detail JSON is read from the bundled zip entry built from
        // Constant.ZIP_BOOK, the book id and ".json". For id 42 the entry is the ZIP_BOOK prefix
        // followed by "42.json".
        if (FlavorUtil.isNoNetPadSP(mContext)) {
            try {
                String json = ZipUtil.readZipFile(
                        Constant.ZIP_BOOK + mBookId + ".json");
                if (!StringUtils.isEmpty(json)) {
                    BookDetailTo bd = new Gson().fromJson(json, BookDetailTo.class);
                    setBookData(bd);
                } else {
                    hideLoadingDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideLoadingDialog();
                // A missing entry gets a long not-found tip; any other read or parse error gets
                // the short failure tip.
                if (e instanceof FileNotFoundException) {
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }
            }
        } else {
            // Online path: the SDK presenter fetches the details and delivers them to onNext,
            // which passes them to setBookData.
            mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
                @Override
                public void onNext(BookDetailTo bookdetailTo) {
                    LogUtil.e(BookFragmentHD.this.tag, "bookdetail = " + bookdetailTo.book.title);
                    setBookData(bookdetailTo);
                }
            });
        }
    }

    private void setBookData(BookDetailTo bookdetailTo) {
        mBookDetailTo = bookdetailTo;
        hideLoadingDialog();
        setData();
    }

    @Override
    public void onDestroy() {
        LogUtil.e(tag, "onDestroy==================");
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
        // Child teardown runs only when the back button has set isClick. isClick is reset first,
        // so a later onDestroy from the lifecycle does not repeat the teardown.
        if (mFragment != null && isClick) {
            isClick = false;
            // Each cached page is cast to the class that createFragment puts at that position.
            if (mFragment[0] != null) ((BookDetailFragment) mFragment[0]).destroyFragment();
            if (mFragment[1] != null) ((BookSEctionFragment) mFragment[1]).destroyFragment();
            if (mFragment[2] != null) ((BookCommentFragment) mFragment[2]).destroyFragment();
        }
    }

    @Override
    public void bindEvent() {
        // book_buy gets its listener in setData, once book data exists, so tapping it before
        // loading does nothing.
        tv_back.setOnClickListener(this);
        book_hd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // book_hd is registered too but has no case here, so taps on it have no effect.
        switch (v.getId()) {
            case R.id.tv_back:
                // Without a host listener the back tap is ignored entirely, including the child
                // teardown.
                if (mSlidingMenuOnListener != null) {
                    mSlidingMenuOnListener.hideFragment();
                    isClick = true;
                    onDestroy();
                }
                break;
            case R.id.book_buy:
                // The tag holds the string resource id chosen in setData, and comparing it with
                // the R.string values picks the action.
                Integer tag = (Integer) v.getTag();
                if (tag == R.string.buy) {
                    btn_buy();
                } else if (tag == R.string.tip) {
                    go_tip();
                } else if (tag == R.string.serialize) {
                    ViewHelp.showTips(mContext, getString(R.string.can_not_buy));
                }
                break;
        }
    }


    private void go_tip() {
        ActivityRequest.goTipActivity(mContext, mBookDetailTo.book.id, mBookDetailTo.book.thumbnail,
                mBookDetailTo.book.title);
    }

    private void btn_buy() {
        // Status is compared with the localized serialize string, so a book still in serialization
        // shows the can-not-buy tip instead of opening coupon payment.
        if (mBookDetailTo.book.status.equals(mContext.getResources()
                .getString(R.string.serialize))) {
            ViewHelp.showTips(mContext, mContext.getResources()
                    .getString(R.string.can_not_buy));
        } else {
            ActivityRequest.goPayBookCouponActivity(mContext, mBookDetailTo.book.id);
        }
    }

    /**
     * 判断是否为单位类型
     */
    public boolean isOrganizational() {
        // True only for a logged-in user whose account type string is exactly "organizational".
        return userinfo != null && userinfo.account.account_type.equals("organizational");
    }

    /**
     * 判断是否为单位成员
     */
    public boolean isOrganizationMember() {
        // A personal account counts as an organization member only when belongs_to is set; a
        // guest, or a personal account without belongs_to, yields false.
        return userinfo != null && userinfo.account != null && userinfo.account.account_type.equals("personal") && userinfo.account.belongs_to != null;
    }

    private boolean isClick = false;

    /**
     * Fills the header from mBookDetailTo and sets the buy button's text, enabled state and tag,
     * which onClick reads later; it must run after mBookDetailTo is set.
     */
    private void setData() {
        book_buy.setOnClickListener(this);
        ImageLoaderUtils.display3(mContext, book_cover, mBookDetailTo.book.thumbnail);
        // Strike-through marks the raw price as the old price; ANTI_ALIAS_FLAG is included because
        // setFlags replaces all of the paint's flags.
        tv_prices.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_prices.setText(String.format(mContext.getString(R.string.old_price), mBookDetailTo.pricing.raw_price));
        // The current price is wrapped in an orange font tag and parsed as HTML, so only the
        // number is colored.
        tv_price_now.setText(
                Html.fromHtml(mContext.getString(R.string.now_price) + "：<font color='#fa8100' >" + mBookDetailTo.pricing.price + " </font> " + mContext.getString(R.string.lang_bi)));
        // Organization users: a purchased book shows the organization label. Otherwise the button
        // reads buy, unless the book is free or still serializing, in which case it is disabled
        // and both prices are hidden.
        if (isOrganizational() || isOrganizationMember()) {//如果是单位用户
            if (mBookDetailTo.account.has_purchased) {//已经购买过
                book_buy.setEnabled(false);
                book_buy.setText(R.string.organization_mb);
                tv_prices.setVisibility(View.GONE);
                tv_price_now.setVisibility(View.GONE);
            } else {
                book_buy.setText(R.string.buy);
                // The buy tag stays even when a branch below disables the button, and a disabled
                // view delivers no clicks, so only an enabled button reaches btn_buy.
                book_buy.setTag(R.string.buy);
                if (mBookDetailTo.pricing.is_free) {
                    book_buy.setEnabled(false);
                    book_buy.setText(R.string.free);
                    tv_prices.setVisibility(View.GONE);
                    tv_price_now.setVisibility(View.GONE);
                } else {
                    if (mBookDetailTo.book.status.equals(mContext.getResources()
                            .getString(R.string.serialize))) {
                        book_buy.setEnabled(false);
                        book_buy.setText(R.string.continuing);
                        tv_prices.setVisibility(View.GONE);
                        tv_price_now.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Other users: a purchased book disables the button, which shows the vip_free text
            // when the user has a vip record and the has_buy text otherwise.
            if (mBookDetailTo.account.has_purchased) {//已经购买过
                book_buy.setEnabled(false);
                if (userinfo != null && userinfo.vip != null) {
                    book_buy.setText(R.string.vip_free);
                } else {
                    book_buy.setText(R.string.has_buy);
                }
                tv_prices.setVisibility(View.GONE);
                tv_price_now.setVisibility(View.GONE);
            } else {
                // An unpurchased book that is free or still serializing turns the button into a
                // tip action. For example, a paid book with status serialize gets the tip tag, and
                // onClick routes the tap to go_tip.
                if (mBookDetailTo.pricing.is_free || mBookDetailTo.book.status.equals(mContext.getResources()
                        .getString(R.string.serialize))) {
                    book_buy.setText(R.string.tip);
                    book_buy.setTag(R.string.tip);
                } else {
                    book_buy.setText(R.string.buy);
                    book_buy.setTag(R.string.buy);
                }
            }
        }

        // The status label uses the same localized serialize comparison: a serializing book gets
        // the first drawable, and any other status gets the second.
        if (mBookDetailTo.book.status.equals(mContext.getResources()
                .getString(R.string.serialize))) {
            iv_book_status.setImageResource(R.drawable.label_lianzaizhong);
        } else {
            iv_book_status.setImageResource(R.drawable.label_wanjie);
        }
    }

    /**
     * Returns the cached page when there is one, else builds it: 0 gets details with the book id
     * and type, 1 gets the catalog with a false flag, 2 gets comments with Type.book. Any other
     * position stores and returns null.
     */
    private Fragment createFragment(final int position) {
        LogUtil.e(tag, "createFragment ");
        if (mFragment[position] != null) {
            LogUtil.e(tag, "mFragment[position] == " + mFragment[position]);
            return mFragment[position];
        }
        BaseFragment frag = null;
        switch (position) {
            case 0:
                frag = BookDetailFragment.newInstance(mBookId, mType);
                break;
            case 1:
                frag = BookSEctionFragment.newInstance(mBookId, false);
                break;
            case 2:
                frag = BookCommentFragment.newInstance(mBookId, Type.book);
                break;
        }
        mFragment[position] = frag;
        return mFragment[position];
    }

    /**
     * Pages are served from mFragment, so the pager and onDestroy work on the same instances.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
            LogUtil.e(tag, "new MyAdapter");
        }

        @Override
        public int getItemPosition(Object object) {
            LogUtil.e(tag, "getItemPosition   === ");
            // POSITION_NONE reports every page as changed on each notifyDataSetChanged, so the
            // pager removes the pages and instantiates them again.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.e(tag, "mFragment[position]   === " + String.valueOf(mFragment[position]));
            if (mFragment[position] == null) {
                mFragment[position] = createFragment(position);
            }
            return mFragment[position];
        }

        @Override
        public int getCount() {
            // Fixed at three to match the length of mFragment and the three tabs.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.details);
            } else if (position == 1) {
                return getString(R.string.catalog);
            } else if (position == 2) {
                return getString(R.string.comment);
            }
            // Out-of-range positions fall back to the details title.
            return getString(R.string.details);
        }
    }
}
