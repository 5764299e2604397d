/*
 * Runs the search screen. On creation it requests keyword suggestions with the field's current
 * text and feeds them to the AutoCompleteTextView. Tapping the top-right control starts a search
 * task, whose result fills four sections: authors, books, book lists and recorders. Both task
 * kinds are registered with one shared TaskCollection and write their outcome into the fields
 * mSearchKeyList and to in onEnd. The last result kept in to drives the four "more" links, which
 * open a follow-up screen with the current keyword and a section type string. A touch outside the
 * focused text field hides the soft keyboard.
 */
package com.fendabex.langrui.ui.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.entity.HistoryBookItemEntity;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.SearchResultTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

/**
 * 用户搜索
 *
 */
public class SearchActivity extends Activity implements View.OnClickListener,
        SearchBookListItem.ISearchBookListListener, SearchBookItem.ISearchBookListener {

    /**
     * Keyword field whose text is read anew for every search, every "more" link and the back
     * check, so editing it after a search changes what the "more" screens receive.
     */
    private AutoCompleteTextView mTvSearch;
    /**
     * Per-section placeholders that showNoData reveals when that section of a result is null or
     * empty.
     */
    private TextView mTvAuthorND;
    private TextView mTvBooklistND;
    private TextView mTvBookND;
    private TextView mTvHostND;
    /**
     * Shown instead of svSearchResult when there is no result at all; showNoData and hideNoData
     * toggle the two together when called with ALL.
     */
    private TextView mTvNotResult;
    private ScrollView svSearchResult;
    /**
     * The four "more" links, each routed through onClick to a go*More method that checks the
     * matching list in to.
     */
    private TextView mTvBooklistMore;
    private TextView mTvBookMore;
    private TextView mTvHostMore;
    private TextView mTvAuthorMore;
    /**
     * Containers that showResult fills with one item view per entry; clearResult empties them
     * before each new result is drawn.
     */
    private LinearLayout mLlAuthor;
    private LinearLayout mLlBook;
    private LinearLayout mLlBookList;
    private LinearLayout mLlHost;

    private final String tag = SearchActivity.class.getSimpleName();
    /**
     * Shared by both task kinds and handed to each task constructor.
     */
    private TaskCollection mCollection;
    private ArrayAdapter<String> mKeyAdapter;
    /**
     * Suggestions from the last finished suggestion task, read by initAutoComplete when it builds
     * the adapter.
     */
    private String[] mSearchKeyList;
    /**
     * Last non-null search result; the go*More methods check its lists, so they reflect the last
     * result that arrived rather than the text now in the field.
     */
    private SearchResultTo to;
    /**
     * The running search task, kept so that a new search can cancel it before starting another.
     */
    private GetSearchResultTask mSearchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        // Created before genData because the suggestion task is registered with it.
        mCollection = new TaskCollection(this);
        initView();
        genData();
    }

    private void initView() {
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.ff_top_right).setOnClickListener(this);
        mTvSearch = (AutoCompleteTextView) findViewById(R.id.atv_search);
        mTvAuthorND = (TextView) findViewById(R.id.tv_search_author_no_data);
        mTvBooklistND = (TextView) findViewById(R.id.tv_search_booklist_no_data);
        mTvBookND = (TextView) findViewById(R.id.tv_search_book_no_data);
        mTvHostND = (TextView) findViewById(R.id.tv_search_host_no_data);
        mTvNotResult = (TextView) findViewById(R.id.tv_search_no_result);
        svSearchResult = (ScrollView) findViewById(R.id.sv_search_result);
        mTvBooklistMore = (TextView) findViewById(R.id.tv_search_booklist_more);
        mTvBookMore = (TextView) findViewById(R.id.tv_search_book_more);
        mTvHostMore = (TextView) findViewById(R.id.tv_search_host_more);
        mTvAuthorMore = (TextView) findViewById(R.id.tv_search_author_more);
        mLlAuthor = (LinearLayout) findViewById(R.id.ll_search_author_list_view);
        mLlBook = (LinearLayout) findViewById(R.id.ll_search_book_list_view);
        mLlBookList = (LinearLayout) findViewById(R.id.ll_search_booklist_list_view);
        mLlHost = (LinearLayout) findViewById(R.id.ll_search_host_list_view);
        // Both the result panel and the no-result text start hidden, so nothing shows until a
        // search result arrives.
        mTvNotResult.setVisibility(View.GONE);
        svSearchResult.setVisibility(View.GONE);
        mTvBooklistMore.setOnClickListener(this);
        mTvBookMore.setOnClickListener(this);
        mTvHostMore.setOnClickListener(this);
        mTvAuthorMore.setOnClickListener(this);
    }

    /**
     * Rebuilds the adapter from mSearchKeyList each time it is called. A threshold of 1 starts
     * filtering after a single typed character, and the focus listener opens the full dropdown
     * whenever the field gains focus, before anything is typed.
     */
    private void initAutoComplete(String field, AutoCompleteTextView auto) {
        mKeyAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, mSearchKeyList);
        auto.setAdapter(mKeyAdapter);
        auto.setThreshold(1);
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
     * Sends the field's current text to the suggestion request; the list arrives later in
     * GetSearchSuggestionTask.onEnd, so autocomplete is wired only after that.
     */
    private void genData() {
        searchSuggestionTask = new GetSearchSuggestionTask(this, mCollection);
        searchSuggestionTask.execTask(new Object[]{mTvSearch.getEditableText().toString()});
    }

    /**
     * Selects which placeholder showNoData and hideNoData act on; ALL means the whole result panel
     * versus the no-result text.
     */
    enum Result_TYPE {
        BOOK, BOOKLIST, AUTHOR, HOST, ALL
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_top_back:
                goBack();
                break;
            case R.id.ff_top_right:
                // This is the only caller of goSearch, and it always passes an empty type string.
                goSearch(mTvSearch.getEditableText().toString(), "");
                break;
            case R.id.tv_search_book_more:
                goBookMore();
                break;
            case R.id.tv_search_booklist_more:
                goBookListMore();
                break;
            case R.id.tv_search_author_more:
                goAuthorMore();
                break;
            case R.id.tv_search_host_more:
                goHostMore();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a no-more tip when the last result had no books; otherwise it opens the more screen
     * with the current field text and type "book". The other three go*More methods follow the same
     * pattern with "booklist", "author" and "recorder".
     */
    private void goBookMore() {
        if (to.books == null || to.books.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(
                    R.string.no_more));
        } else {
            ActivityRequest.goSearchMoreActivity(this,
                    mTvSearch.getEditableText().toString(), "book");
        }
    }

    private void goBookListMore() {
        if (to.booklists == null || to.booklists.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(
                    R.string.no_more));
        } else {
            ActivityRequest.goSearchMoreActivity(this,
                    mTvSearch.getEditableText().toString(), "booklist");
        }
    }

    private void goAuthorMore() {
        if (to.authors == null || to.authors.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(
                    R.string.no_more));
        } else {
            ActivityRequest.goSearchMoreActivity(this,
                    mTvSearch.getEditableText().toString(), "author");
        }
    }

    private void goHostMore() {
        if (to.recorders == null || to.recorders.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(
                    R.string.no_more));
        } else {
            ActivityRequest.goSearchMoreActivity(this,
                    mTvSearch.getEditableText().toString(), "recorder");
        }
    }

    /**
     * Back only finishes the screen while the field is empty; with any text in it, including
     * spaces, the tap does nothing.
     */
    private void goBack() {
        if (mTvSearch.getEditableText().toString().equals("")) {
            finish();
        }
    }

    /**
     * A whitespace-only keyword is rejected with a tip, but a keyword with surrounding spaces is
     * sent untrimmed. Otherwise it shows a progress bar keyed by ID_Search, cancels any running
     * search and starts a new task with {keyword, type}, the array that onExecuting unpacks by
     * position.
     */
    private void goSearch(String keyword, String type) {
        if (keyword.trim().equals("")) {
            ViewHelp.showTips(this, getResources().getString(
                    R.string.please_input_keys));
        } else {
            ViewHelp.showProgressBar(SearchActivity.this, "搜索中",
                    ID_Search);
            if (mSearchTask != null) {
                mSearchTask.cancel();
                mSearchTask = null;
            }
            mSearchTask = new GetSearchResultTask(this, mCollection);
            mSearchTask.execTask(new Object[]{keyword, type});
        }
    }

    /**
     * With ALL it swaps the result panel for the no-result text; with a section type it only
     * reveals that section's placeholder and leaves the panel as it is.
     */
    private void showNoData(Result_TYPE type) {
        if (type == Result_TYPE.ALL) {
            mTvNotResult.setVisibility(View.VISIBLE);
            svSearchResult.setVisibility(View.GONE);
        } else if (type == Result_TYPE.AUTHOR) {
            mTvAuthorND.setVisibility(View.VISIBLE);
        } else if (type == Result_TYPE.BOOK) {
            mTvBookND.setVisibility(View.VISIBLE);
        } else if (type == Result_TYPE.BOOKLIST) {
            mTvBooklistND.setVisibility(View.VISIBLE);
        } else if (type == Result_TYPE.HOST) {
            mTvHostND.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showNoData: with ALL it brings the panel back, otherwise it hides one section
     * placeholder.
     */
    private void hideNoData(Result_TYPE type) {
        if (type == Result_TYPE.ALL) {
            svSearchResult.setVisibility(View.VISIBLE);
            mTvNotResult.setVisibility(View.GONE);
        } else if (type == Result_TYPE.AUTHOR) {
            mTvAuthorND.setVisibility(View.GONE);
        } else if (type == Result_TYPE.BOOK) {
            mTvBookND.setVisibility(View.GONE);
        } else if (type == Result_TYPE.BOOKLIST) {
            mTvBooklistND.setVisibility(View.GONE);
        } else if (type == Result_TYPE.HOST) {
            mTvHostND.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every item view from the four sections and switches to the no-result state;
     * showResult must follow to display anything, which is why onEnd calls them in that order.
     */
    private void clearResult() {
        mLlAuthor.removeAllViews();
        mLlBook.removeAllViews();
        mLlBookList.removeAllViews();
        mLlHost.removeAllViews();
        showNoData(Result_TYPE.ALL);
    }

    /**
     * Makes the panel visible, then handles each section in turn. If its list is null or empty,
     * the placeholder is revealed; otherwise the placeholder is hidden and one view is appended
     * per entry. It only appends, so callers must clear the containers first. Authors and
     * recorders share SearchAuthorItem but open different detail screens, and books and book lists
     * get this activity as their listener.
     */
    private void showResult(SearchResultTo to) {
        svSearchResult.setVisibility(View.VISIBLE);
        mTvNotResult.setVisibility(View.GONE);

        if (to.authors == null || to.authors.size() == 0) {
            showNoData(Result_TYPE.AUTHOR);
        } else {
            hideNoData(Result_TYPE.AUTHOR);
            // entity is final so that each click listener captures its own entry's id.
            for (final SimpleIdAndNameEntity entity : to.authors) {
                SearchAuthorItem item = new SearchAuthorItem(this, entity);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goAuthorDetailActivity(SearchActivity.this, entity.id);
                    }
                });
                mLlAuthor.addView(item);
            }
        }
        if (to.books == null || to.books.size() == 0) {
            showNoData(Result_TYPE.BOOK);
        } else {
            hideNoData(Result_TYPE.BOOK);
            for (HistoryBookItemEntity entity : to.books) {
                SearchBookItem item = new SearchBookItem(this, this, entity);
                mLlBook.addView(item);
            }

        }
        if (to.booklists == null || to.booklists.size() == 0) {
            showNoData(Result_TYPE.BOOKLIST);
        } else {
            hideNoData(Result_TYPE.BOOKLIST);
            for (BookEntity  entity : to.booklists) {
                SearchBookListItem item = new SearchBookListItem(SearchActivity.this, entity, this);
                mLlBookList.addView(item);
            }
        }
        if (to.recorders == null || to.recorders.size() == 0) {
            showNoData(Result_TYPE.HOST);
        } else {
            hideNoData(Result_TYPE.HOST);
            for (final SimpleIdAndNameEntity entity : to.recorders) {
                SearchAuthorItem item = new SearchAuthorItem(this, entity);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ActivityRequest.goRecorderDetailActivity(SearchActivity.this, entity.id);
                    }
                });
                mLlHost.addView(item);
            }
        }

    }

    /**
     * Ties the progress bar shown in goSearch to the one dismissed in GetSearchResultTask.onEnd;
     * both calls must use the same key.
     */
    private final String ID_Search = "ID_Search";

    /**
     * Takes {keyword, type} and parses the response of Api.getSearchResult into a SearchResultTo.
     */
    class GetSearchResultTask extends
            ATask<Object[], Void, ResponEntity<Object>> {
        private Context mContext;

        public GetSearchResultTask(Context c, TaskCollection mTaskCollection) {
            super(GetSearchResultTask.class.getSimpleName(), c,
                    mTaskCollection);
            this.mContext = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            String key = (String) param[0];
            String type = (String) param[1];
            return ResponEntity.fromJson(Api.getSearchResult(mContext, key,
                    type, this), SearchResultTo.class);
        }

        /**
         * A cancelled task returns before touching the progress bar or the views. A null result
         * clears the sections and shows the no-result text but keeps the previous to, so the
         * "more" links still use the last good result. Otherwise to is replaced, the old views are
         * cleared and the new ones are built.
         */
        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            if (isCancel) {
                return;
            }
            ViewHelp.disProgressBar(ID_Search);
            SearchResultTo result = (SearchResultTo) r.getData();
            if (result == null) {
                clearResult();
                return;
            }
            to = result;
            svSearchResult.setVisibility(View.VISIBLE);
            clearResult();
            showResult(to);
        }

    }

    /**
     * Created once, in genData.
     */
    private GetSearchSuggestionTask searchSuggestionTask;

    class GetSearchSuggestionTask extends
            ATask<Object[], Void, ResponEntity<Object>> {
        private Context mContext;

        public GetSearchSuggestionTask(Context c, TaskCollection mTaskCollection) {
            super(GetSearchSuggestionTask.class.getSimpleName(), c,
                    mTaskCollection);
            this.mContext = c;
        }

        /**
         * Parses the response of Api.getSearchSuggestion as a plain String array.
         */
        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            String keyword = (String) param[0];
            return ResponEntity.fromJson(
                    Api.getSearchSuggestion(mContext, keyword, this),
                    String[].class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            // A cancelled or empty response leaves the autocomplete untouched.
            if (isCancel || r.getData() == null) {
                return;
            }
            mSearchKeyList = (String[]) r.getData();
            initAutoComplete("history", mTvSearch);
        }

    }

    /**
     * Returns true only when the view is an EditText and the touch falls outside its box, which is
     * built from its window position plus its size; for null or any other view it returns false.
     * The bounds are strict: for a field at left 20, top 100, 300 wide and 50 high, a touch at
     * (10, 120) or exactly at (20, 120) counts as outside, while (21, 120) is inside.
     */
    public boolean isClickEt(View view, MotionEvent me) {
        boolean isClick = false;
        if (view != null && view instanceof EditText) {
            int[] leftTop = { 0, 0 };
            view.getLocationInWindow(leftTop);
            final int left = leftTop[0];
            final int top = leftTop[1];
            final int bottom = top + view.getHeight();
            final int right = left + view.getWidth();
            if (!(me.getX() > left && me.getX() < right && me.getY() > top
                    && me.getY() < bottom)) {
                isClick = true;
            }
        }
        return isClick;
    }

    /**
     * On ACTION_DOWN, a touch outside the focused text field hides the soft keyboard before normal
     * dispatch, so the touch still reaches its target. Other actions go straight to the window and
     * fall back to onTouchEvent, the same path Activity takes for them by default.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.getCurrentFocus();
            if (isClickEt(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {

            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    @Override
    public void onBookListQuickBarClick(int type, BookEntity data) {

    }

    /**
     * The type argument is not read, so like, share and experience taps from SearchBookItem all
     * end here the same way. Bundles open the picks list detail; other books start playback
     * through the bridge with the id cast to int.
     */
    @Override
    public void onBookClick(int type, HistoryBookItemEntity entity) {
        Log.d("debug", "book id = " + entity.id);
        if (entity.is_bundle) {
            ActivityRequest.goEditorPicksListDetailActivity(this, entity.id, entity.title);
        } else {
            MyApplication.getInstance_2(this).getRZBridge().play(this, "section", (int) entity.id, entity.title, entity.cover, -1);

        }
    }
}
