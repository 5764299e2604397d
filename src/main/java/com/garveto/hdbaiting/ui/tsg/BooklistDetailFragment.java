/*
 * Shows a book list as tabs over a ViewPager: a details page and a catalog page, plus a comment
 * page on tablets, each backed by a child fragment built in initView. On tablets it also loads
 * pricing and cover data, from a zip entry in the offline flavour or through mSdkPresenter, and
 * setBookListData fills the price labels, buy button and header image from it. Buying asks for
 * confirmation, calls the SDK purchase, then reloads the data so the purchase state is shown
 * again. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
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
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.BooklistDetailChangePageEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.book.BookCommentFragment;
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
import java.util.ArrayList;
import java.util.List;

public class BooklistDetailFragment extends BaseFragment {


    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    ViewPager vpFindFragmentPager;
    /**
     * Holds "-1" until initView reads the "id" argument; it then keys the zip entry, the comment
     * page and the purchase.
     */
    String book_list_id = "-1";
    /**
     * Looked up only on tablets, so it stays null on phones.
     */
    LinearLayout ll_back;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * These four views are found only on tablets; setBookListData and buy are reached only from
     * tablet paths, so they are never used while null.
     */
    TextView tv_old_price;
    TextView tv_price;
    TextView book_list_buy;
    ImageView iv_head;
    /**
     * Set by setBookListData; buy reads its booklist title for the confirmation text, so a load
     * must finish before a purchase.
     */
    BookBoundDetailTo mBookBoundDetailTo;
    /**
     * Read once in initView; buy relies on this value and does not check the login again.
     */
    boolean isLogin;
    /**
     * Kept parallel with list_title: 0 is details, 1 is catalog and 2 is comments. Both lists hold
     * 2 entries on phones and 3 on tablets.
     */
    private List<Fragment> fragments;
    private List<String> list_title;
    boolean isPhone;
    String type;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoSectionEvent(BooklistDetailChangePageEvent event) {
        if (isPhone) {
            ActivityRequest.goReViewCommentsActivity(mContext, Type.booklist, book_list_id);
        } else {
            if (event.getI() == 2)
                vpFindFragmentPager.setCurrentItem(2);
        }
    }


    SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener) {
        this.mSlidingMenuOnListener = mSlidingMenuOnListener;
    }

    /**
     * initView reads these arguments back under the keys "id" and "type", and falls back to "-1"
     * when the id is absent.
     */
    public static BooklistDetailFragment newInstance(String id, String type) {
        BooklistDetailFragment fragment = new BooklistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        isPhone = MyApplication.getIsPhone(mContext);
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.details));
        list_title.add(getString(R.string.catalog));
        if (!isPhone) {
            list_title.add(getString(R.string.comment));
            ll_back = view.findViewById(R.id.ll_back);
            ll_back.setOnClickListener(this);
        }

        Bundle bundle = getArguments();
        // userinfo is loaded only for a logged-in user, so both account checks below return false
        // otherwise.
        isLogin = MyApplication.getInstance().checkLogin(getActivity());
        if (isLogin)
            userinfo = UserInfoDao.getUserData(mContext);
        book_list_id = bundle.getString("id", "-1");
        type = bundle.getString("type");
        LogUtil.e("book_list_id", "" + book_list_id);
        fragments = new ArrayList<>();
        // One class serves both the details and the catalog tab; the boolean flag is what tells
        // them apart.
        fragments.add(BooklistDetailInfoFragment.newInstance(book_list_id, false, type));
        fragments.add(BooklistDetailInfoFragment.newInstance(book_list_id, true, type));
        if (!isPhone)
            fragments.add(BookCommentFragment.newInstance(book_list_id, Type.booklist));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));
        if (!isPhone)
            tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(2)));
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        // Tablets keep the pages in the child fragment manager, while phones use the activity's
        // support fragment manager.
        if (!isPhone)
            vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));
        else
            vpFindFragmentPager.setAdapter(new MViewPagerAdapter(mContext.getSupportFragmentManager()));

        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle and replaces the
        // ones added above, so list_title supplies the visible titles.
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
        if (!isPhone) {
            tv_price = view.findViewById(R.id.tv_price);
            iv_head = view.findViewById(R.id.iv_head);
            tv_old_price = (TextView) view.findViewById(R.id.tv_old_price);
            book_list_buy = view.findViewById(R.id.book_list_buy);
            book_list_buy.setOnClickListener(this);
            // The dialog is closed by setBookListData, or by getData when the offline read is
            // empty or throws.
            showLoadingDialog();
            getData();
        }

    }

    private void getData() {
        // The offline flavour reads the JSON from a zip entry. For example, id "12" reads
        // ZIP_BOOKLIST + "12.json". Empty content leaves the views unchanged and ends the dialog.
        if (FlavorUtil.isNoNetPadSP(mContext)) {
            try {
                String temp = ZipUtil.readZipFile(Constant.ZIP_BOOKLIST + book_list_id + ".json");
                if (!StringUtils.isEmpty(temp)) {
                    BookBoundDetailTo to = new Gson().fromJson(temp, BookBoundDetailTo.class);
                    setBookListData(to);
                } else {
                    hideLoadingDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideLoadingDialog();
                if (e instanceof FileNotFoundException)
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                else
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
            }
        } else {
            // Both the online and the offline path deliver their result to the same
            // setBookListData.
            mSdkPresenter.getBookListDetail(book_list_id, new DataCallback<BookBoundDetailTo>() {
                @Override
                public void onNext(BookBoundDetailTo bookBoundDetailTo) {
                    setBookListData(bookBoundDetailTo);
                }
            });
        }
    }

    private void setBookListData(BookBoundDetailTo bookBoundDetailTo) {
        // setFlags replaces every paint flag, so ANTI_ALIAS is set again next to the
        // strike-through.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBookBoundDetailTo = bookBoundDetailTo;
        tv_old_price.setText(String.format(mContext.getString(R.string.old_price), bookBoundDetailTo.pricing.raw_price));
        tv_price.setText(String.format(mContext.getString(R.string.book_list_buy), bookBoundDetailTo.pricing.price));
        // All three controls are hidden together when the list is purchased or free;
        // has_purchased=false and is_free=false shows all three.
        book_list_buy.setVisibility(bookBoundDetailTo.account.has_purchased || mBookBoundDetailTo.pricing.is_free ? View.GONE : View.VISIBLE);
        tv_old_price.setVisibility(bookBoundDetailTo.account.has_purchased || mBookBoundDetailTo.pricing.is_free ? View.GONE : View.VISIBLE);
        tv_price.setVisibility(bookBoundDetailTo.account.has_purchased || mBookBoundDetailTo.pricing.is_free ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.display3(mContext, iv_head, bookBoundDetailTo.booklist.cover);
        // Hides the dialog shown in initView; a failed offline read in getData hides it too.
        hideLoadingDialog();
    }

    @Override
    public int onSetLayoutId() {
        if (MyApplication.getIsPhone(mContext)) {
            return R.layout.fragment_book_list_detail;
        }
        return R.layout.fragment_book_list_detail_hd;
    }

    @Override
    public void bindEvent() {
        ll.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_list_buy:
                buy();
                break;
            case R.id.ll_back:
                // Only tablets have ll_back. With a sliding menu listener the fragment is hidden;
                // without one the hosting activity is closed.
                hideOrClose(mSlidingMenuOnListener);
        }
    }

    /**
     * Pages come straight from fragments, so their count and order follow initView.
     */
    private class MViewPagerAdapter extends FragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("====", "" + position);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            Log.e("===========", "" + list_title.get(position % list_title.size()));
            // The modulo keeps the index inside list_title. The lists are the same size, so it
            // maps each position to itself: position 2 on a tablet gives the comment title.
            return list_title.get(position % list_title.size());
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    /**
     * Loaded in initView only for a logged-in user and otherwise null.
     */
    private LoginTo userinfo;

    /*判断是否是机构用户*/
    public boolean isOrganizational() {
        // True only for a loaded user whose account_type is exactly "organizational".
        return userinfo != null && userinfo.account.account_type.equals("organizational");
    }

    //是否是机构成员
    public boolean isOrganizationMember() {
        // A personal account counts as a member only when belongs_to is set.
        return userinfo != null && userinfo.account != null && userinfo.account.account_type.equals("personal") &&
                userinfo.account.belongs_to != null;
    }

    private void buy() {
        // After a successful purchase getData reloads the list; setBookListData then sees
        // has_purchased and hides the buy controls.
        if (isLogin) {
            ViewHelp.showAlertDialog(mContext,
                    mContext.getResources().getString(R.string.you_will_buy) + mBookBoundDetailTo.booklist.title + mContext.getResources().getString(R.string.are_you_sure),
                    getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                        @Override
                        public void run() {
                            mSdkPresenter.buy("booklist", book_list_id, "", new DataCallback<BookPurchaseEntity>() {
                                @Override
                                public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                                    getData();
                                }
                            });
                        }
                    }, null);
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }
}
