/*
 * Runs the search screen: a keyword box with presenter-supplied suggestions, four tabs (books,
 * book lists, authors, recorders) and a list that loads more on pull-up. A search started from the
 * title view or a picked suggestion asks the presenter for results with an empty type and cursor
 * -1. getSearchResultSuccess then replaces all four cached lists and shows the book tab. Tab taps
 * only re-render the cached list for that tab. Pulling up sets isReflesh and sends the last id of
 * the current tab's list, and the next response is appended to that tab alone.
 */
package com.garveto.hdbaiting.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.SearchAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.EventEntity;
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.entity.RadioEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;
import com.garveto.hdbaiting.eventBus.InitSearchFragmentEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.to.SearchResultTo;
import com.garveto.hdbaiting.ui.search.contract.SearchContract;
import com.garveto.hdbaiting.ui.search.presenter.SearchPresenter;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment implements SearchContract.View {
    private final String tag = SearchFragment.class.getSimpleName();
    /**
     * The result category used for paging; setTabBar keeps it as book, booklist, author or
     * recorder to match the selected tab, and both setlast and the append switch key on these
     * exact strings.
     */
    private String searchType = "book";
    /**
     * Paging cursor sent with load-more requests: the id of the last item in the current tab's
     * list, or -1 when that list is empty or the screen has been reset.
     */
    private long last = -1;
    @BindView(R.id.atv_search)
    AutoCompleteTextView atvSearch;
    @BindView(R.id.tv_op1)
    TextView mTvOp1;
    @BindView(R.id.tv_op2)
    TextView mTvOp2;
    @BindView(R.id.tv_op3)
    TextView mTvOp3;
    @BindView(R.id.tv_op4)
    TextView mTvOp4;
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    private SearchAdapter adapter;
    private SearchPresenter presenter;
    private String[] mSearchKeyList;
    private ArrayAdapter<String> mKeyAdapter;
    OptType mCurrType;
    String keyword;
    /**
     * Per-tab result caches: a new search replaces four of them and load-more appends to the one
     * for the current tab; events and radios are not filled by any method here.
     */
    public ArrayList<SimpleIdAndNameEntity> authors = new ArrayList<SimpleIdAndNameEntity>();
    public ArrayList<BookEntity> booklists = new ArrayList<BookEntity>();
    public List<HistoryBookItemEntity> books = new ArrayList<HistoryBookItemEntity>();
    public ArrayList<EventEntity> events = new ArrayList<EventEntity>();
    public ArrayList<RadioEntity> radios = new ArrayList<RadioEntity>();
    public ArrayList<SimpleIdAndNameEntity> recorders = new ArrayList<SimpleIdAndNameEntity>();
    @BindView(R.id.tv_player_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_my_collect_expand)
    LinearLayout llMyCollectExpand;


    /**
     * Scratch list handed to the adapter: it holds a whole cached list on a tab switch or a new
     * search, but only the newly loaded page when passed to addData.
     */
    private ArrayList<Object> recoulist = new ArrayList<Object>();
    /**
     * True while a load-more response is expected, so that getSearchResultSuccess appends instead
     * of replacing; every tap, picked suggestion or reset sets it back to false.
     */
    private boolean isReflesh = false;

    @Override
    public void hideLoading() {
        // Ends both the pull-up indicator and the loading dialog, since a request may have been
        // started by either one.
        mlistview.onRefreshComplete();
        hideLoadingDialog();
    }

    public enum OptType {
        OPT_1,
        OPT_2,
        OPT_3,
        OPT_4
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.search_fragment;
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
    }

    /**
     * Because delivery is sticky, this also runs straight after register in initView if the event
     * was posted earlier, which is why the adapter must already exist by then.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void init(InitSearchFragmentEvent event) {
        atvSearch.setText("");
        //TODO 搜索之后,当前的数据应该清空掉,但是这个在4个tag页面切换时都要注意
        recoulist.clear();
        searchType = "book";
        isReflesh = false;
        last = -1;
        adapter.setData(recoulist, OptType.OPT_1);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The adapter is created before EventBus registration because a pending sticky event calls
        // init at once, and init uses the adapter.
        presenter = new SearchPresenter(this);
        createPresenter(presenter);
        atvSearch.addTextChangedListener(getAtvTextChangeListener());
        adapter = new SearchAdapter(mContext);
        mlistview.setAdapter(adapter);
        //不支持下拉刷新
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mlistview.setOnRefreshListener(getRefreshListener());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private PullToRefreshBase.OnRefreshListener2<ListView> getRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load more for the current tab: with cached book ids [5, 9, 12], setlast makes
                // last 12, and the request carries keyword, searchType and 12; with no network the
                // indicator is closed at once so it does not keep spinning.
                isReflesh = true;
                setlast(searchType);
                LogUtil.e("searchType" ,searchType+"---"+keyword);
                //网络检测
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    presenter.getSearchResult(keyword, searchType, last);
                } else {
                    cancelReflesh();
                }
            }
        };
    }


    /**
     * Takes the id of the last element in the list that matches searchType, or -1 if that list is
     * empty; for any other type, such as the empty string, last keeps its previous value.
     */
    private void setlast(String searchType) {
        switch (searchType) {
            case "book":
                if (books.size() < 1) {
                    last = -1;
                } else {
                    last = books.get(books.size() - 1).id;
                }
                break;
            case "booklist":
                if (booklists.size() < 1) {
                    last = -1;
                } else {
                    last = booklists.get(booklists.size() - 1).id;
                }
                break;
            case "author":

                if (authors.size() < 1) {
                    last = -1;
                } else {
                    last = authors.get(authors.size() - 1).id;
                }
                break;
            case "recorder":
                if (recorders.size() < 1) {
                    last = -1;
                } else {
                    last = recorders.get(recorders.size() - 1).id;
                }
                break;
        }

    }

    private TextWatcher getAtvTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, deletions included, asks for suggestions on the full current
                // text when a network is available; the results arrive in
                // getSearchSuggetionSuccess.
                String newText = s.toString();
//                网络检测
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    presenter.getSearchSuggetion(newText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void setTabBar(OptType type) {
        // Keeps mCurrType and searchType in step with the tab and highlights it: the chosen tab
        // gets _ffffff text on a _969696 background, and the other three get text_common on
        // _ffffff.
        mCurrType = type;
        if (mCurrType == OptType.OPT_1) {
            searchType = "book";
            mTvOp1.setTextColor(getResources().getColor(R.color._ffffff));
            mTvOp1.setBackgroundColor(getResources().getColor(R.color._969696));
            mTvOp2.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp2.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp3.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp3.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp4.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp4.setBackgroundColor(getResources().getColor(R.color._ffffff));
        } else if (mCurrType == OptType.OPT_2) {
            searchType = "booklist";
            mTvOp1.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp1.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp2.setTextColor(getResources().getColor(R.color._ffffff));
            mTvOp2.setBackgroundColor(getResources().getColor(R.color._969696));
            mTvOp3.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp3.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp4.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp4.setBackgroundColor(getResources().getColor(R.color._ffffff));

        } else if (mCurrType == OptType.OPT_3) {
            searchType = "author";
            mTvOp1.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp1.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp2.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp2.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp3.setTextColor(getResources().getColor(R.color._ffffff));
            mTvOp3.setBackgroundColor(getResources().getColor(R.color._969696));
            mTvOp4.setTextColor(getResources()
                    .getColor(R.color.text_common));
            mTvOp4.setBackgroundColor(getResources().getColor(R.color._ffffff));
        } else if (mCurrType == OptType.OPT_4) {
            searchType = "recorder";
            mTvOp1.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp1.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp2.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp2.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp3.setTextColor(getResources().getColor(R.color.text_common));
            mTvOp3.setBackgroundColor(getResources().getColor(R.color._ffffff));
            mTvOp4.setTextColor(getResources().getColor(R.color._ffffff));
            mTvOp4.setBackgroundColor(getResources().getColor(R.color._969696));
        }
    }

    @Override
    public void getSearchSuggetionSuccess(String[] strings) {
        // Each suggestion list that arrives replaces the dropdown's data with a newly built
        // adapter.
        mSearchKeyList = strings;
        initAutoComplete(mSearchKeyList, atvSearch);

    }


    @Override
    public void getSearchResultSuccess(SearchResultTo o) {
        // A new search (isReflesh false) clears the four caches, refills them from the non-null
        // fields of o, switches to the book tab and sets its list. A load-more response instead
        // appends only the field for searchType, both to its cache and to the adapter.
        LogUtil.e("----book", "=============");
        //首次进入界面的时候,不是刷新的数据,默认为"书籍"的数据
        if (!isReflesh) {
            books.clear();
            booklists.clear();
            authors.clear();
            recorders.clear();
        }
        if (!isReflesh) {
            if (o.books != null) {
                books.addAll(o.books);
            }

            if (o.booklists != null) {
                booklists.addAll(o.booklists);
            }
            if (o.authors != null) {
                authors.addAll(o.authors);
            }
            if (o.recorders != null) {
                recorders.addAll(o.recorders);
            }
        }


        LogUtil.e("----第一次进入界面", "==========");
        if (!isReflesh) {
            setTabBar(OptType.OPT_1);
            recoulist.clear();
            recoulist.addAll(books);
            adapter.setData(recoulist, OptType.OPT_1);
        } else {

            switch (searchType) {

                case "book":
                    // The cache and the adapter are extended together, so the next setlast cursor
                    // is the id of the last item just added.
                    books.addAll(o.books);
                    recoulist.clear();
                    recoulist.addAll(o.books);
                    adapter.addData(recoulist, OptType.OPT_1);
                    break;
                case "booklist":
                    recoulist.clear();
                    booklists.addAll(o.booklists);
                    recoulist.addAll(o.booklists);
                    adapter.addData(recoulist, OptType.OPT_2);
                    break;
                case "author":

                    recoulist.clear();
                    authors.addAll(o.authors);
                    recoulist.addAll(o.authors);
                    adapter.addData(recoulist, OptType.OPT_3);
                    break;
                case "recorder":

                    recoulist.clear();
                    recoulist.addAll(o.recorders);
                    recorders.addAll(o.recorders);
                    adapter.addData(recoulist, OptType.OPT_4);
                    break;
            }
        }


    }

    @Override
    public void cancelReflesh() {
        // Stops only the pull-up indicator; the loading dialog is left as it is.
        mlistview.onRefreshComplete();
    }

    @Override
    public void getHotSearchSuccess(com.garveto.hdbaiting.to.HotSearchKeywordTo hotSearchKeywordTo) {
    }

    @Override
    public void bindEvent() {
        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);
        mTvOp4.setOnClickListener(this);
        tvTopTitle.setOnClickListener(this);
        atvSearch
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        ListView view1 = (ListView) parent;
                        ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                        TextView textview = (TextView) view;
                        // A picked suggestion becomes the keyword for a new search; isReflesh is
                        // cleared so the response replaces all caches instead of appending.
                        keyword = textview.getText().toString();
                        KeyBoardCancle(); //关闭软键盘
                        isReflesh = false;
                        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                            presenter.getSearchResult(keyword, "", -1);
                        }
                    }
                });


    }

    @Override
    public void onClick(View v) {
        // Reset on every tap, so the next result response is handled as a new search rather than
        // being appended.
        isReflesh = false;
        switch (v.getId()) {
            case R.id.tv_player_top_title:
//                网络检测
                // The typed text is sent as-is, including an empty string.
                keyword = atvSearch.getEditableText().toString();
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    showLoadingDialog("搜索中...");
                    presenter.getSearchResult(keyword, "", -1);
                }
                KeyBoardCancle();

                break;
            case R.id.tv_op1:
                // Tab taps make no request; they show the cached list for that tab and set
                // searchType for later load-more.
                setTabBar(OptType.OPT_1);
                recoulist.clear();
                recoulist.addAll(books);
                adapter.setData(recoulist, OptType.OPT_1);
                break;
            case R.id.tv_op2:
                setTabBar(OptType.OPT_2);
                recoulist.clear();
                recoulist.addAll(booklists);
                adapter.setData(recoulist, OptType.OPT_2);
                break;
            case R.id.tv_op3:
                setTabBar(OptType.OPT_3);
                recoulist.clear();
                recoulist.addAll(authors);
                adapter.setData(recoulist, OptType.OPT_3);
                break;
            case R.id.tv_op4:
                setTabBar(OptType.OPT_4);
                recoulist.clear();
                recoulist.addAll(recorders);
                adapter.setData(recoulist, OptType.OPT_4);
                break;
        }
    }

    public void KeyBoardCancle() {
        //关闭键盘
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initAutoComplete(String[] mSearchKeyList, AutoCompleteTextView auto) {

        // A threshold of 1 lets the dropdown filter after a single typed character; the focus
        // listener reopens the dropdown whenever the box gains focus.
        auto.setThreshold(1);
        mKeyAdapter = new ArrayAdapter<String>(mContext,
                R.layout.item_for_autocomplete_textview, mSearchKeyList);
        auto.setAdapter(mKeyAdapter);
        mKeyAdapter.notifyDataSetChanged();
        auto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if (hasFocus) {
                    view.showDropDown();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
//        移除粘性事件
        InitSearchFragmentEvent stickyEvent = EventBus.getDefault().getStickyEvent(InitSearchFragmentEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
