/*
 * Shows a paged list of search results for one category and lets the user search again from this
 * screen. The category ("book", "booklist", "author" or "recorder") and the keyword are read from
 * the intent in initView, which also wires the list and the autocomplete box and fires the first
 * search with cursor -1. getSearchResultSuccess appends the matching category list to resoulist,
 * and MAdapter renders each item in a HoldView whose layout and click target depend on type.
 * Pulling up derives the next cursor from the last item's id, while a fresh search clears
 * resoulist first. Typing asks the presenter for suggestions, which come back through
 * getSearchSuggetionSuccess.
 */
package com.garveto.hdbaiting.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.to.SearchResultTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.search.contract.SearchContract;
import com.garveto.hdbaiting.ui.search.presenter.SearchPresenter;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreSearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {
    private LinearLayout ll_top_back;
    private FrameLayout ff_top_right;
    private TextView tv_search_no_result;

    private ArrayAdapter<String> mKeyAdapter;
    private String[] mSearchKeyList;
    private PullToRefreshListView mListview;
    private AutoCompleteTextView mTvSearch;
    private MAdapter mAdapter;
    private boolean isSearch;
    /**
     * Only assigned from the intent, so it stays fixed for the life of the activity. This is what
     * lets recycled HoldView rows keep the layout they were inflated with.
     */
    private String type;
    /**
     * The keyword that paging reuses; it is replaced whenever a new search starts from a
     * suggestion or the search button.
     */
    private String content;

    private SearchPresenter presenter;
    /**
     * Accumulates every page received. Each item's concrete class must match type, because
     * setLast, HoldView.bindata and MAdapter cast it by that rule.
     */
    private List<Object> resoulist = new ArrayList<>();
    /**
     * Paging cursor sent to the presenter: -1 requests the first page, otherwise it holds the id
     * of the last item shown.
     */
    private long last = -1;
    private boolean isreflesh = false;
    private boolean isLogin;
    private final String ID_Search = "ID_Search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_layout);
    }

    @Override
    public String setVbText() {
        // Appends a fixed label to the current-pager string resource.
        return getString(R.string.vb_current_pager) + "更多搜索";
    }

    @Override
    public void initView() {
        initApi();
        presenter = new SearchPresenter(this);
        createPresenter(presenter);
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        LogUtil.e("content", content + "===" + type);

        ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
        ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
        tv_search_no_result = (TextView) findViewById(R.id.tv_search_no_result);

        mTvSearch = (AutoCompleteTextView) findViewById(R.id.atv_search);
        mListview = (PullToRefreshListView) findViewById(R.id.mListview);
        // Allows only pulling from the end, so the list's gesture refresh is used to load further
        // pages.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mListview.setOnRefreshListener(getRefleshListener());
        mTvSearch.addTextChangedListener(getAtvTextChangeListener());

        mAdapter = new MAdapter();
        mListview.setAdapter(mAdapter);
        // Starts the first page with last still at -1.
        presenter.getSearchResult(content, type, last);
    }

    /**
     * Wraps setRefreshing in a Runnable so a caller can post it to run later and put the list into
     * its refreshing state.
     */
    public Runnable forceOnreflesh() {

        return new Runnable() {

            @Override
            public void run() {
                mListview.setRefreshing();
            }
        };
    }

    @NonNull
    private PullToRefreshBase.OnRefreshListener2<ListView> getRefleshListener() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the list and cursor so the search starts again from the first page.
                isreflesh = false;
                resoulist.clear();
                last = -1;
                presenter.getSearchResult(content, type, last);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page request runs 100 ms later on the list's handler. last is computed at
                // that moment from whatever resoulist then holds.
                mListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setLast();
                        isreflesh = true;
                        presenter.getSearchResult(content, type, last);
                    }
                }, 100);

            }
        };
    }

    private TextWatcher getAtvTextChangeListener() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                presenter.getSearchSuggetion(newText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Derives the paging cursor from the tail of resoulist. For example, with type "book" and a
     * last HistoryBookItemEntity whose id is 57, last becomes 57 and the next request carries 57.
     * An empty list gives -1, the same as a fresh search. A type outside the four categories
     * leaves last unchanged.
     */
    public void setLast() {
        if (!CollectionHelp.isEmpty(resoulist)) {
            if ("book".equals(type)) {
                last = ((HistoryBookItemEntity) resoulist.get(resoulist.size() - 1)).id;
            } else if ("booklist".equals(type)) {
                last = ((BookEntity) resoulist.get(resoulist.size() - 1)).id;
            } else if ("author".equals(type) || "recorder".equals(type)) {
                last = ((SimpleIdAndNameEntity) resoulist.get(resoulist.size() - 1)).id;
            }
        } else {
            last = -1;
        }
    }

    @Override
    public void bindEvent() {
        ll_top_back.setOnClickListener(this);
        ff_top_right.setOnClickListener(this);
        mTvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListView view1 = (ListView) parent;
                ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                TextView textview = (TextView) view;
                String keyword = textview.getText().toString();
                // Clears resoulist because getSearchResultSuccess only appends. The field last is
                // not reset here; the next pull-up recomputes it through setLast from the new
                // results.
                resoulist.clear();
                // Storing the keyword means later pages continue this search instead of the one
                // from the intent.
                content = keyword;
                isreflesh = false;
                presenter.getSearchResult(keyword, type, -1);
                KeyBoardCancle();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ff_top_right:
                // Reads the typed text as the new keyword and starts a fresh first-page search
                // while the loading dialog is shown.
                content = mTvSearch.getEditableText().toString();
                showLoadingDialog();
                resoulist.clear();
                isreflesh = false;
                presenter.getSearchResult(content, type, -1);
                KeyBoardCancle();
                break;
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    @Override
    public void getSearchSuggetionSuccess(String[] strings) {
        // Each batch of suggestions replaces the adapter on the box.
        mSearchKeyList = strings;
        initAutoComplete(mSearchKeyList, mTvSearch);
    }

    /**
     * 初始化输入提示控件
     */
    private void initAutoComplete(String[] mKeyList, AutoCompleteTextView auto) {
        // A threshold of 1 lets suggestions drop down after a single typed character.
        auto.setThreshold(1);//设置输入一个字符 提示
        mKeyAdapter = new ArrayAdapter<String>(mContext, R.layout.item_for_autocomplete_textview, mKeyList);
        // 创建一个ArrayAdapter填充UI到AutoCompleteTextView
        auto.setAdapter(mKeyAdapter);// 注意是keyAdapter，为简单提示关键词的adapter
        mKeyAdapter.notifyDataSetChanged();
        // The focus listener is set again on every call, replacing the previous one. It opens the
        // dropdown whenever the box gains focus.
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

    /**
     * 隐藏键盘.
     */
    public void KeyBoardCancle() {
        // peekDecorView returns null before the window's decor exists, in which case there is no
        // window token to hide the keyboard from.
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Appends only the list for the current category and ignores the others in SearchResultTo;
     * that list must be non-null because addAll is called on it directly.
     */
    @Override
    public void getSearchResultSuccess(SearchResultTo o) {
        if ("book".equals(type)) {
            resoulist.addAll(o.books);
        } else if ("booklist".equals(type)) {
            resoulist.addAll(o.booklists);
        } else if ("author".equals(type)) {
            resoulist.addAll(o.authors);
        } else if ("recorder".equals(type)) {
            resoulist.addAll(o.recorders);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void cancelReflesh() {
        mListview.onRefreshComplete();
    }

    @Override
    public void getHotSearchSuccess(com.garveto.hdbaiting.to.HotSearchKeywordTo hotSearchKeywordTo) {
    }

    @Override
    public void hideLoading() {
        // Ends both the list's refresh state and the loading dialog started by the search button.
        mListview.onRefreshComplete();
        hideLoadingDialog();
    }

    /**
     * HoldView 单个搜索结果
     */
    private class HoldView extends LinearLayout implements View.OnClickListener {
        private TextView tv_search_book_name, tv_search_book_author, tv_search_book_host, tv_search_author_name,
                tv_search_booklist_name, tv_search_booklist_size;
        private FrameLayout mFfMore;
        private ImageView iv_search_book_img, iv_search_author_face, iv_search_booklist_img;
        private LinearLayout mLlExperience;
        public HistoryBookItemEntity mHistoryBookItemEntity;
        public BookEntity mBookEntity;
        public SimpleIdAndNameEntity mSimpleIdAndNameEntity;
        private long id;
        private String cover;
        private String title;

        public HoldView(final Context context) {
            super(context);
            if ("book".equals(type)) {
                LayoutInflater.from(context).inflate(R.layout.item_search_book_layout, this);
                setOrientation(LinearLayout.VERTICAL);

                iv_search_book_img = (ImageView) findViewById(R.id.iv_search_book_img);
                tv_search_book_name = (TextView) findViewById(R.id.tv_search_book_name);
                tv_search_book_author = (TextView) findViewById(R.id.tv_search_book_author);
                tv_search_book_host = (TextView) findViewById(R.id.tv_search_book_host);
                mLlExperience = (LinearLayout) findViewById(R.id.ll_search_book_experience);
                mFfMore = (FrameLayout) findViewById(R.id.ff_search_book_more);
                // The "more" area stays present but invisible, so the row's layout space is kept.
                mFfMore.setVisibility(View.INVISIBLE);

                mLlExperience.setOnClickListener(this);
            } else if ("booklist".equals(type)) {
                LayoutInflater.from(context).inflate(R.layout.item_search_booklist_layout, this);
                setOrientation(LinearLayout.VERTICAL);

                iv_search_booklist_img = (ImageView) findViewById(R.id.iv_search_booklist_img);
                tv_search_booklist_name = (TextView) findViewById(R.id.tv_search_booklist_name);
                mFfMore = (FrameLayout) findViewById(R.id.ff_search_booklist_more);
                mFfMore.setVisibility(View.INVISIBLE);
            } else if ("author".equals(type) || "recorder".equals(type)) {
                LayoutInflater.from(context).inflate(R.layout.item_search_author, this);
                setOrientation(LinearLayout.VERTICAL);

                iv_search_author_face = (ImageView) findViewById(R.id.iv_search_author_face);
                tv_search_author_name = (TextView) findViewById(R.id.tv_search_author_name);

            }

        }

        /**
         * Stores the item as the view's tag and copies its id into this row so the adapter's click
         * listener can use it. Book rows read author.name and recorder.name, so both must be
         * present on the item.
         */
        public void bindata(Object hb) {
            setTag(hb);
            if ("book".equals(type)) {
                mHistoryBookItemEntity = (HistoryBookItemEntity) hb;

                ImageLoaderUtils.display(mContext, iv_search_book_img, mHistoryBookItemEntity.cover);
                tv_search_book_name.setText(mHistoryBookItemEntity.title);
                tv_search_book_author.setText(mHistoryBookItemEntity.author.name);
                tv_search_book_host.setText(mHistoryBookItemEntity.recorder.name);
                id = mHistoryBookItemEntity.id;
            } else if ("booklist".equals(type)) {
                mBookEntity = (BookEntity) hb;
                ImageLoaderUtils.display(mContext, iv_search_booklist_img, mBookEntity.cover);
                tv_search_booklist_name.setText(mBookEntity.title);
                id = mBookEntity.id;
            } else if ("author".equals(type) || "recorder".equals(type)) {
                mSimpleIdAndNameEntity = (SimpleIdAndNameEntity) hb;

                ImageLoaderUtils.display(mContext, iv_search_author_face, mSimpleIdAndNameEntity.head);
                tv_search_author_name.setText(mSimpleIdAndNameEntity.name);
                id = mSimpleIdAndNameEntity.id;
                // Author and recorder rows also keep the name and avatar as title and cover.
                title = mSimpleIdAndNameEntity.name;
                cover = mSimpleIdAndNameEntity.head;
            }
        }


        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.ll_search_book_experience:
                    goFreeListen();
                    break;
            }

        }

        private void goFreeListen() {

        }

        private void goCollect() {
            if (!isLogin) {
                ActivityRequest.goLoginActivity(mContext);
                return;
            }


        }

    }

    private class MAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // CollectionHelp.getSize gives the count of resoulist.
            return CollectionHelp.getSize(resoulist);
        }

        @Override
        public Object getItem(int arg0) {
            return resoulist.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Uses the position as the id, since results carry no adapter-level stable id.
            return arg0;
        }

        @Override
        public View getView(int pos, View v, ViewGroup arg2) {
            Object o = resoulist.get(pos);
            // Reuses the recycled row when there is one. Because type never changes, a recycled
            // HoldView already has the right layout.
            HoldView h = (HoldView) v;
            if (h == null) {
                h = new HoldView(mContext);
            }
            if ("book".equals(type)) {
                h.bindata((HistoryBookItemEntity) o);
                // The id is copied into a final local so the listener opens the item bound now.
                // Each bind replaces the listener, so a recycled row never keeps an old target.
                final long object_id = h.id;
                h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goBookDetailActivity(mContext, true, object_id);
                    }
                });
            } else if ("booklist".equals(type)) {
                h.bindata((BookEntity) o);
                final long object_id = h.id;
                h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goBookListDetailActivity(mContext, object_id);

                    }
                });
            } else if ("author".equals(type)) {
                h.bindata((SimpleIdAndNameEntity) o);
                final long object_id = h.id;
                h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goAuthorDetailActivity(mContext, object_id);
                    }
                });
            } else if ("recorder".equals(type)) {
                // Recorder rows share the author layout and binding but open the recorder detail
                // screen.
                h.bindata((SimpleIdAndNameEntity) o);
                final long object_id = h.id;
                h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goRecorderDetailActivity(mContext, object_id);
                    }
                });
            }
            return h;
        }

    }

}
