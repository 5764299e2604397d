/*
 * Runs the search screen: saved history and hot keywords appear as tappable labels that fill the
 * input box, server suggestions feed an autocomplete dropdown, and Enter or the search button
 * builds five result pages in a tabbed ViewPager for the typed text. On tablet layouts it also
 * hosts a sliding menu where EventBus events open detail pages. Keywords searched during the
 * session collect in a map and are merged into the JSON history in shared preferences when the
 * fragment is destroyed. The literal string "null" in preferences marks an empty history. initView
 * must run before search(), because search reuses the fragment list, keyword map and adapter that
 * initView creates.
 */
package com.garveto.hdbaiting.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.HotSearchKeywordTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.SearchHistoryEntity;
import com.garveto.hdbaiting.eventBus.GoBookDetailSearchEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDSearchEvent;
import com.garveto.hdbaiting.eventBus.GoPersonalHDSearchEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.SearchHistoryEntityTo;
import com.garveto.hdbaiting.ui.book.BookBundleFragmentHD;
import com.garveto.hdbaiting.ui.book.BookFragmentHD;
import com.garveto.hdbaiting.ui.tsg.AuthorFragmentHD;
import com.garveto.hdbaiting.ui.tsg.BooklistDetailFragment;
import com.garveto.hdbaiting.ui.tsg.RecorderFragmentHD;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.widget.SearchHistoryLableView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SearchContentFragment extends BaseFragment {

    /**
     * The fields annotated with BindView are package-private so that
     * SearchContentFragment_ViewBinding can assign them directly from the inflated layout.
     */
    @BindView(R.id.search_history)
    SearchHistoryLableView search_history;
    @BindView(R.id.hot_search)
    SearchHistoryLableView hot_search;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_clear_history)
    TextView tv_clear_history;
    @BindView(R.id.rl_search_history)
    RelativeLayout rl_search_history;
    @BindView(R.id.rl_search_tip)
    RelativeLayout rl_search_tip;
    @BindView(R.id.tab_findFragment_title)
    TabLayout tab_findFragment_title;
    @BindView(R.id.ll_wrap_viewPager)
    LinearLayout ll_wrap_viewPager;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * The search input is looked up by hand in initView rather than bound, and every search,
     * suggestion request and history tap reads or writes its text.
     */
    private AutoCompleteTextView mTvSearch;
    private String[] mSearchKeyList;
    private ArrayAdapter<String> mKeyAdapter;
    public SlidingMenuLayout sl_menu_layout;
    private ArrayList<Fragment> fragments;
    List<String> list_title;

    MViewPagerAdapter mViewPagerAdapter;

    public FragmentManager mSupportFragmentManager;
    public SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    /**
     * Used as a set of keywords searched this session: key and value are the same string, so
     * repeating a search stores it once. Only saveSearchHistory reads it, and deleteHistory
     * empties it.
     */
    Map<String, String> tempSaveSearchHistory;

    private final String tag = "SearchV2Activity";
    private final String ID_Search = "ID_Search";

    /**
     * Holds the history entries read from preferences in initSearchHistoryViews. saveSearchHistory
     * later rebuilds it as the list it writes back.
     */
    private List<SearchHistoryEntity> searchHistories = new ArrayList<>();
    private SearchHistoryEntityTo searchHistoryEntityTo;

    private Subscription searchSuggestion;
    /**
     * The current keyword. It is still null when initView builds the first five result fragments,
     * and search() or a label tap sets it.
     */
    private String keyString;

    /**
     * Back closes the top sliding-menu page and consumes the key. On phones sl_menu_layout is
     * never assigned, so this returns false and the caller handles back itself.
     */
    public boolean onkeydown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode ) {
             if (sl_menu_layout != null) {
                sl_menu_layout.hideFragment();
                return true;
            }
        }
        return false;
    }

    public static SearchContentFragment newInstance() {
        return new SearchContentFragment();
    }

    /**
     * Runs on every suggestion response and replaces the adapter each time. A threshold of 1 makes
     * the dropdown filter after one typed character, and gaining focus opens it at once.
     */
    private void initAutoComplete(String[] keys, AutoCompleteTextView mAutoCompleteTextView) {
        mAutoCompleteTextView.setThreshold(1);// 输入1个字符时就开始检索
        mKeyAdapter = new ArrayAdapter<String>(mContext, R.layout.item_for_autocomplete_textview, keys);
        mAutoCompleteTextView.setAdapter(mKeyAdapter);
        mKeyAdapter.notifyDataSetChanged();
        mAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView textView = (AutoCompleteTextView) v;
                if (hasFocus) {
                    textView.showDropDown();
                }
            }
        });
    }

    /**
     * isRecorder chooses between the recorder page and the author page for the same id. Either
     * page gets the shared listener, so it can open or close further pages in the same sliding
     * menu.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoPersonalHDEvent(final GoPersonalHDSearchEvent event) {
        if (event.isRecorder()) {
            RecorderFragmentHD recorderFragmentHD = RecorderFragmentHD.newInstance(event.getId(), "search");
            recorderFragmentHD.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, recorderFragmentHD);
        } else {
            AuthorFragmentHD authorFragmentHD = AuthorFragmentHD.newInstance(event.getId(), "search");
            authorFragmentHD.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, authorFragmentHD);
        }

    }

    /**
     * Pushes a booklist detail page built from the event's list id and type onto the sliding menu
     * that initView sets up on tablets.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBooklistDetailFragmentHDEvent(final GoBookListFragmentHDSearchEvent event) {
        BooklistDetailFragment booklistDetailFragment = BooklistDetailFragment.newInstance(event.book_list_id, event.type);
        booklistDetailFragment.setSlidingMenuOnListener(mSlidingMenuOnListener);//设置框架回调
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager, booklistDetailFragment);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBookFragmentHDEvent(final GoBookDetailSearchEvent event) {
        // isBundle picks the bundle detail page over the single-book page. Both get the "search"
        // source tag and the shared listener.
        if(!event.isBundle()){
            BookFragmentHD bookFragmentHD = BookFragmentHD.newInstance(event.getBookid(), "search");
            bookFragmentHD.setSlidingMenuOnListener(mSlidingMenuOnListener);//设置框架回调
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, bookFragmentHD);
        } else {
            BookBundleFragmentHD fragment = BookBundleFragmentHD.newInstance(event.getBookid(), "search");
            fragment.setSlidingMenuOnListener(mSlidingMenuOnListener);//设置框架回调
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
        }
    }

    /**
     * The result area stays hidden until the first search. The five result fragments are built in
     * index order 0 to 4, matching the titles all, books, booklist, author, recorder. The adapter
     * indexes list_title by position, so both lists must stay in the same order and size.
     */
    @Override
    public void initView(View view, Bundle state) {
        initSearchHistoryViews();
        ll_wrap_viewPager.setVisibility(View.GONE);
        // Sliding-menu setup happens only on tablets. The event handlers and the listener below
        // rely on these fields.
        if (!MyApplication.getIsPhone(mContext)) {
            mSupportFragmentManager = mContext.getSupportFragmentManager();
            mSlidingMenuOnListener = this.slidingMenuOnListener;
            sl_menu_layout = (SlidingMenuLayout) view.findViewById(R.id.sl_menu_layout);
            sl_menu_layout.setFragmentPaintFade(true);
            sl_menu_layout.onAttachView();
        }
        initHotSearchHistoryViews();
        mTvSearch = (AutoCompleteTextView) view.findViewById(R.id.atv_search);
        mTvSearch.addTextChangedListener(getAtvTextChangeListener());
        tvSearch.setOnClickListener(this);
        fragments=new ArrayList<>();
        tempSaveSearchHistory=new HashMap<>();
        mTvSearch.setOnKeyListener(getOnkeyListener());
        // The count of 5 must equal the number of titles added below. getItem has no bounds check
        // of its own.
        for(int i=0;i<5;i++) {
            fragments.add(SearchResultFragment.newInstance(i,keyString));
        }
        list_title=new ArrayList<>();
        list_title.add(getString(R.string.all));
        list_title.add(getString(R.string.books));
        list_title.add(getString(R.string.booklist));
        list_title.add(getString(R.string.author));
        list_title.add(getString(R.string.recorder));
        tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);//平分
        tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
        for(int i=0;i<list_title.size();i++) {
            tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(i)));
        }
        mViewPagerAdapter = new MViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPagerAdapter.setFragments(fragments);
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, so the titles come
        // from list_title whichever tabs were added before.
        tab_findFragment_title.setupWithViewPager(mViewPager);

        // Registered last, once the views it touches exist. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取输入框键盘监听
     */
    private View.OnKeyListener getOnkeyListener(){
        // Enter is handled only on ACTION_DOWN. The matching key-up is consumed with true, so one
        // press runs one search. Blank or whitespace-only text shows a tip instead of searching.
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    //修改回车键功能
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(imm.isActive()){
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                        }

                        if (mTvSearch.getEditableText().toString().trim().equals("")) {
                            ViewHelp.showTips(mContext, getResources().getString(R.string.please_input_keys));
                        } else {
                            search();
                        }
                        return true;
                }
                return false;
            }

        } ;
    }

    /**
     * 初始化搜索关键字
     */
    private void initHotSearchHistoryViews() {
        // Adds one styled label per hot keyword when the response arrives. Tapping a label only
        // fills the input, which in turn fires the text watcher's suggestion request. It does not
        // run a search.
        mSdkPresenter.hotSearch(new DataCallback<com.garveto.baitingsdk.to.HotSearchKeywordTo>() {
            @Override
            public void onNext(final com.garveto.baitingsdk.to.HotSearchKeywordTo hotSearchKeywordTo) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, and the same params object serves every label
                // added in the loop.
                lp.leftMargin = 5;
                lp.rightMargin = 5;
                lp.topMargin = 5;
                lp.bottomMargin = 5;
                for (int i = 0; i < hotSearchKeywordTo.getHot_keywords().size(); i++) {
                    final TextView view = new TextView(mContext);
                    if (!MyApplication.getIsPhone(mContext)) {
                        view.setPadding(20, 20, 20, 20);//此处参数的单位是px不是dp，在Android里边只有dp与dip单位是等同的，
                        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_e5e5e5_2));
                    } else {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_search_history));
                    }
                    view.setText(hotSearchKeywordTo.getHot_keywords().get(i));
                    view.setTextColor(getResources().getColor(R.color._969696));
                    hot_search.addView(view, lp);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keyString = view.getText().toString();
                            mTvSearch.setText(keyString);
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化搜索历史View
     */
    private void initSearchHistoryViews() {
        // Builds the history labels once, when the view is created. Later searches appear only
        // after the fragment is recreated, because saveSearchHistory runs in onDestroy.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;

        searchHistoryEntityTo = new SearchHistoryEntityTo();
        //判断sp中是否有值，如果有，则显示
        if ("null".equals(SharepreferenceTools.getSearchResult(mContext))) {
            //不显示历史信息
            rl_search_history.setVisibility(View.GONE);
        } else {
            rl_search_history.setVisibility(View.VISIBLE);
            searchHistoryEntityTo = new Gson().fromJson(SharepreferenceTools.getSearchResult(mContext), SearchHistoryEntityTo.class);
            // If Gson yields null, searchHistories stays empty and the row is shown with no
            // labels.
            if (searchHistoryEntityTo != null) {
                searchHistories.addAll(searchHistoryEntityTo.searchHistoryEntities);
            }
        }
        for (int i = 0; i < searchHistories.size(); i++) {
            final TextView view = new TextView(mContext);
            if (!MyApplication.getIsPhone(mContext)) {
                view.setPadding(20, 20, 20, 20);//此处参数的单位是px不是dp，在Android里边只有dp与dip单位是等同的，
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_e5e5e5_2));
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_search_history));
            }
            view.setText(searchHistories.get(i).content);
            view.setTextColor(getResources().getColor(R.color._969696));
            search_history.addView(view, lp);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    keyString = view.getText().toString();
                    mTvSearch.setText(keyString);
                }
            });
        }
    }

    /**
     * EditText 监听
     */
    private TextWatcher getAtvTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit, including text set by a history or hot-keyword tap, sends a
                // suggestion request, and each response rebuilds the adapter.
                String temp = s.toString();
                mSdkPresenter.getSearchSuggestion(temp, new DataCallback<String[]>() {
                    @Override
                    public void onNext(String[] keys) {
                        mSearchKeyList = keys;
                        initAutoComplete(mSearchKeyList, mTvSearch);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    public void bindEvent() {
        tv_clear_history.setOnClickListener(this);
        nav_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                // Back finishes the whole host activity, not just this fragment.
                mContext.finish();
                break;
            case R.id.tv_clear_history:
                deleteHistory();
                break;
            case R.id.tv_search:
                if (mTvSearch.getEditableText().toString().trim().equals("")) {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.please_input_keys));
                } else {
                    search();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // History is saved before super.onDestroy, while mContext and the session map are still in
        // use.
        saveSearchHistory();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onSetLayoutId() {
        if(MyApplication.getIsPhone(mContext)){
            return R.layout.fragment_search_content;
        }
        //平板版
        return R.layout.fragment_search_content_hd;
    }


    /**
     * Pager adapter whose page set is replaced wholesale on every search. FragmentPagerAdapter
     * finds existing fragments by item id. Offsetting the id by the time of the last setFragments
     * gives each new set fresh ids, so old fragments holding the previous keyword are not reused.
     * For example, if the default id for page 2 is 2 and setFragments ran at time T, the id
     * becomes T+2.
     */
    private class MViewPagerAdapter extends FragmentPagerAdapter {
        private boolean[] flags;
        private ArrayList<Fragment> fragments;
        private long time;
        private FragmentManager fm;
        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }
        public void setFragments(ArrayList<Fragment> fragments) {
            time = System.currentTimeMillis();
            this.fragments = fragments;
            notifyDataSetChanged();
        }
        @Override
        public long getItemId(int position) {
            return super.getItemId(position) + this.time;
        }
        @Override
        public Fragment getItem(int position) {
            LogUtil.e("getItem",position+"");
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo guards only against more pages than titles. With five of each it returns
            // list_title.get(position).
            return list_title.get(position % list_title.size());
        }
        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE makes the ViewPager drop every current page on notifyDataSetChanged,
            // so it asks for the new fragments.
            return POSITION_NONE;
        }
    }

    /**
     * The keyword is stored untrimmed, so "a" and " a" become separate history entries. The tabs
     * are rebuilt with the same titles as before.
     */
    public void search() {
        ll_wrap_viewPager.setVisibility(View.VISIBLE);
        keyString = mTvSearch.getEditableText().toString();
        tempSaveSearchHistory.put(keyString, keyString);
        rl_search_tip.setVisibility(View.GONE);
        KeyBoardCancle();

        tab_findFragment_title.removeAllTabs();
        for (int i = 0; i < list_title.size(); i++) {
            tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(i)));
        }

        // Clears the same list instance the adapter holds. setFragments then stamps a new time, so
        // the five new fragments get new ids.
        fragments.clear();
        for (int i = 0; i < 5; i++) {
            fragments.add(SearchResultFragment.newInstance(i, keyString));
        }

        mViewPagerAdapter.setFragments(fragments);
    }

    /**
     * 保存搜索记录到sp
     */
    private void saveSearchHistory() {
        // Merges the session keywords into stored history. With no stored history, only the
        // session keywords are written. Otherwise the stored list is kept and each session keyword
        // not already present by content is appended. For example, stored [a, b] and session {b,
        // c} give [a, b, c]. New entries follow HashMap order, not search order.
        searchHistories.clear();
        //sp中没有值，直接添加
        if ("null".equals(SharepreferenceTools.getSearchResult(mContext))) {
            for (Map.Entry<String, String> entry : tempSaveSearchHistory.entrySet()) {
                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                searchHistoryEntity.content = entry.getKey();
                searchHistories.add(searchHistoryEntity);
            }
            // Writes through the field object, which initSearchHistoryViews either created empty
            // or read from preferences.
            searchHistoryEntityTo.searchHistoryEntities = searchHistories;
            SharepreferenceTools.setSearchResult(mContext, new Gson().toJson(searchHistoryEntityTo));
            KeyBoardCancle();
        } else {
            //sp有值
            SearchHistoryEntityTo searchHistoryEntityTo1 = new Gson().fromJson(SharepreferenceTools.getSearchResult(mContext), SearchHistoryEntityTo.class);
            List<SearchHistoryEntity> lsearchHistoryEntities = searchHistoryEntityTo1.searchHistoryEntities;
            searchHistories.addAll(lsearchHistoryEntities);
            for (Map.Entry<String, String> entry : tempSaveSearchHistory.entrySet()){
                boolean isFlag = false;
                for (SearchHistoryEntity searchHistoryEntity1 : searchHistories) {
                    if (entry.getKey().equals(searchHistoryEntity1.content)) {
                        isFlag = true;
                        break;
                    }
                }
                if (!isFlag) {
                    SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                    searchHistoryEntity.content = entry.getKey();
                    searchHistories.add(searchHistoryEntity);
                }
            }
            searchHistoryEntityTo.searchHistoryEntities = searchHistories;
            SharepreferenceTools.setSearchResult(mContext, new Gson().toJson(searchHistoryEntityTo));
            KeyBoardCancle();
        }

    }

    /**
     * 清空搜索记录，清空sp
     */
    private void deleteHistory() {
        // Writing the marker "null" is what the load and save paths test for. Clearing the session
        // map stops onDestroy from writing this session's keywords back.
        SharepreferenceTools.setSearchResult(mContext, "null");
        tempSaveSearchHistory.clear();
        search_history.removeAllViews();//什么情况都需要删除
        rl_search_history.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard using the decor view's token. If the window has no decor view yet,
     * it does nothing.
     */
    public void KeyBoardCancle(){
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * This listener is copied into mSlidingMenuOnListener in initView and handed to every detail
     * page, letting those pages push or close pages on this fragment's sliding menu.
     */
    SlidingMenuLayout.SlidingMenuOnListener slidingMenuOnListener = new SlidingMenuLayout.SlidingMenuOnListener() {
        @Override
        public void addAndShowFragment(Fragment fragment) {
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
        }

        @Override
        public void hideFragment() {
            sl_menu_layout.hideFragment();
        }
    };
}
