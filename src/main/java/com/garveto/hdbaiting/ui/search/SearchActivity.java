/*
 * Runs the search screen. Typing in the auto-complete box asks the presenter for keyword
 * suggestions. Picking a suggestion or pressing the top-right button asks the presenter for a full
 * search. The presenter answers through the SearchContract.View callbacks: suggestions refill the
 * drop-down, and a search result is stored in the to field, after which author, book, book-list
 * and recorder rows are rebuilt in four vertical layouts, each with its own no-data label. The
 * "more" links read the stored result and open a per-category list for the box's current text, and
 * a touch outside a focused text box closes the soft keyboard.
 */
package com.garveto.hdbaiting.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.SearchResultTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.search.contract.SearchContract;
import com.garveto.hdbaiting.ui.search.presenter.SearchPresenter;

import rx.Subscription;

public class SearchActivity extends BaseActivity implements SearchBookListItem.ISearchBookListListener,
        SearchBookItem.ISearchBookListener, SearchContract.View {
    private final String tag = SearchActivity.class.getSimpleName();

    private final String ID_Search = "ID_Search";
    private AutoCompleteTextView mTvSearch;

    private TextView
            mTvAuthorND,
            mTvBooklistND,
            mTvBookND,
            mTvHostND,
            mTvNotResult;

    private ScrollView svSearchResult;

    private TextView
            mTvBooklistMore,
            mTvBookMore,
            mTvHostMore,
            mTvAuthorMore;
    private LinearLayout
            mLlAuthor,
            mLlBook,
            mLlBookList,
            mLlHost;

    /**
     * Last search result received from the presenter; the four go...More methods read it, so they
     * depend on getSearchResultSuccess having run at least once.
     */
    private SearchResultTo to;
    private SearchPresenter presenter;
    private Subscription searchSuggestion;
    /**
     * Suggestion adapter and the keyword array behind it, both replaced on every suggestion
     * response rather than updated in place.
     */
    private ArrayAdapter<String> mKeyAdapter;
    private String[] mSearchKeyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
    }


    @Override
    public void initView() {
        initApi();
        presenter = new SearchPresenter(this);
        createPresenter(presenter);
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
        // Every change to the box's text triggers a new suggestion request, including the change
        // made when a suggestion is chosen from the drop-down.
        mTvSearch.addTextChangedListener(getAtvTextChangeListener());
        //初始的时候默认不显示无数据，显示搜索中心
        mTvNotResult.setVisibility(View.GONE);
        // The result area is hidden as well, so before the first search neither the results nor
        // the no-result label is shown.
        svSearchResult.setVisibility(View.GONE);
    }

    private TextWatcher getAtvTextChangeListener() {
        TextWatcher tagEditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Sends the whole current text, not just the changed span; clearing the box still
                // sends an empty string.
                String newText = charSequence.toString();
                presenter.getSearchSuggetion(newText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        return tagEditWatcher;
    }


    @Override
    public void bindEvent() {
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.ff_top_right).setOnClickListener(this);
        mTvBooklistMore.setOnClickListener(this);
        mTvBookMore.setOnClickListener(this);
        mTvHostMore.setOnClickListener(this);
        mTvAuthorMore.setOnClickListener(this);
        mTvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListView listView = (ListView) parent;
                ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                // The suggestion row layout must have a TextView as its root for this cast to
                // hold.
                TextView textview = (TextView) view;
                String keyword = textview.getText().toString();
                // Searches with the picked suggestion's text and the same extra arguments as the
                // search button, but no loading dialog is opened on this path.
                presenter.getSearchResult(keyword,"",-1);
                KeyBoardCancle();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ff_top_right:
                // Blank or whitespace-only input such as "   " only shows a tip. Otherwise the
                // untrimmed text is sent, so leading and trailing spaces reach the presenter, and
                // the loading dialog stays up until hideLoading is called.
                if (mTvSearch.getEditableText().toString().trim().equals("")) {
                    ViewHelp.showTips(this, getResources().getString(R.string.please_input_keys));
                } else {
                    showLoadingDialog();
                    presenter.getSearchResult(mTvSearch.getEditableText().toString(),"",-1);
                    KeyBoardCancle();
                }
                break;
            case R.id.ll_top_back:
                finish();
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
     * Hides the soft keyboard using the decor view's window token; if the decor view has not been
     * created yet, peekDecorView returns null and nothing happens.
     */
    public void KeyBoardCancle() {
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Each "more" handler shows a "no more" tip when its category in the last result is null or
     * empty. Otherwise it opens the more screen with the box's current text and a category key:
     * "book", "booklist", "author" or "recorder".
     */
    private void goBookMore() {
        if (to.books == null || to.books.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(R.string.no_more));
            return;
        }
        ActivityRequest.goSearchMoreActivity(SearchActivity.this, mTvSearch.getEditableText().toString(), "book");
    }

    private void goBookListMore() {
        if (to.booklists == null || to.booklists.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(R.string.no_more));
            return;
        }
        ActivityRequest.goSearchMoreActivity(SearchActivity.this, mTvSearch.getEditableText().toString(), "booklist");
    }

    private void goAuthorMore() {
        if (to.authors == null || to.authors.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(R.string.no_more));
            return;
        }
        ActivityRequest.goSearchMoreActivity(SearchActivity.this, mTvSearch.getEditableText().toString(), "author");
    }

    /**
     * Recorders are the category this class shows in the host section, so the host link maps to
     * the "recorder" key.
     */
    private void goHostMore() {
        if (to.recorders == null || to.recorders.size() == 0) {
            ViewHelp.showTips(this, getResources().getString(R.string.no_more));
            return;
        }
        ActivityRequest.goSearchMoreActivity(SearchActivity.this, mTvSearch.getEditableText().toString(), "recorder");
    }


    /**
     * Removes every row from the four sections and switches to the whole-page no-result state.
     * showResult only appends rows, so without this step rows from the previous search would stay
     * on screen.
     */
    private void clearResult() {
        mLlAuthor.removeAllViews();
        mLlBook.removeAllViews();
        mLlBookList.removeAllViews();
        mLlHost.removeAllViews();
        showNoData(Result_TYPE.ALL);
    }


    /*根据搜索结果更新当前页面*/
    private void showNoData(Result_TYPE type) {
        // ALL swaps the whole result area for the single no-result label; the other types only
        // reveal one section's placeholder and leave the scroll area visible.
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
     * Shows the scroll area, then handles each category on its own. A null or empty list shows
     * that section's placeholder; otherwise the placeholder is hidden and one row view is appended
     * per entity, in list order. For example, two authors and no books give two author rows and
     * the book placeholder.
     */
    private void showResult(SearchResultTo to) {
        svSearchResult.setVisibility(View.VISIBLE);
        mTvNotResult.setVisibility(View.GONE);
        if (to.authors == null || to.authors.size() == 0) {
            showNoData(Result_TYPE.AUTHOR);
        } else {
            hideNoData(Result_TYPE.AUTHOR);
            for (SimpleIdAndNameEntity entity : to.authors) {
                // Authors and recorders share SearchAuthorItem; OPT_3 here and OPT_4 below decide
                // which detail screen a tap on the row opens.
                SearchAuthorItem item = new SearchAuthorItem(this, entity, SearchFragment.OptType.OPT_3);
                mLlAuthor.addView(item);
            }
        }
        if (to.books == null || to.books.size() == 0) {
            showNoData(Result_TYPE.BOOK);
        } else {
            hideNoData(Result_TYPE.BOOK);
            for (HistoryBookItemEntity entity : to.books) {
                // The activity serves as both the context and the ISearchBookListener for book
                // rows.
                SearchBookItem item = new SearchBookItem(this, this, entity);
                mLlBook.addView(item);
            }
        }
        if (to.booklists == null || to.booklists.size() == 0) {
            showNoData(Result_TYPE.BOOKLIST);
        } else {
            hideNoData(Result_TYPE.BOOKLIST);
            for (BookEntity entity : to.booklists) {
                SearchBookListItem item = new SearchBookListItem(this, entity, this);
                mLlBookList.addView(item);
            }
        }
        if (to.recorders == null || to.recorders.size() == 0) {
            showNoData(Result_TYPE.HOST);
        } else {
            hideNoData(Result_TYPE.HOST);
            for (SimpleIdAndNameEntity entity : to.recorders) {
                SearchAuthorItem item = new SearchAuthorItem(this, entity, SearchFragment.OptType.OPT_4);
                mLlHost.addView(item);
            }
        }
    }

    /**
     * Mirror of showNoData: ALL reveals the result area and hides the no-result label, and each
     * other type hides only its section's placeholder.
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
     * Selects the section a placeholder call targets; ALL stands for the whole result page.
     */
    enum Result_TYPE {
        BOOK, BOOKLIST, AUTHOR, HOST, ALL
    }

    /**
     * 在事件分发后回调的方法中处理点击事件
     *
     * @param ev MotionEvent
     * @return dispatchTouchEvent的返回值
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onTouchEventResult = false;
        View v;
        // On a press, if a text box has focus and the touch lands outside it, the keyboard is
        // closed before normal dispatch, so the touched view still receives the press. Other
        // actions go straight to the window's views and fall back to onTouchEvent only when none
        // of them consumes the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据

            v = getCurrentFocus();
            // isClickEt returns false for a null focus, so v is never dereferenced when nothing
            // has focus.
            if (isClickEt(v, ev)) {
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            onTouchEventResult = super.dispatchTouchEvent(ev);

        } else {
            onTouchEventResult = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }

        return onTouchEventResult;
    }


    /**
     * 判断是否点击了输入框以外的其他地方，因为点击其他地方都会把软键盘关闭
     *
     * @param view      输入框
     * @param motionEvent 点击动作
     * @return true:点击了输入框以外的其他地方
     */
    public boolean isClickEt(View view, MotionEvent motionEvent) {
        // Bounds come from window coordinates and the checks are strict, so a touch exactly on the
        // border counts as outside. Example: a box at (40, 100) sized 600×80 gives left 40, top
        // 100, right 640, bottom 180; a touch at (300, 150) returns false, and one at (300, 400)
        // returns true. Focused views that are not EditText always give false.
        if (view != null && view instanceof EditText) {
            int[] leftTop = new int[]{0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                // 点击的是输入框区域，保留点击事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "搜索";
    }

    @Override
    public void getSearchSuggetionSuccess(String[] searchKeys) {
        mSearchKeyList = searchKeys;
        initAutoComplete(mSearchKeyList, mTvSearch);
    }

    private void initAutoComplete(String[] mSearchKeyList, AutoCompleteTextView auto) {
        auto.setThreshold(1);//输入1个字母就开始查找
        mKeyAdapter = new ArrayAdapter<String>(mContext, R.layout.item_for_autocomplete_textview, mSearchKeyList);
        auto.setAdapter(mKeyAdapter);
        mKeyAdapter.notifyDataSetChanged();
        // Registered again on every response, replacing the earlier listener; gaining focus opens
        // the drop-down even before anything is typed.
        auto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view,boolean hasFocus) {
                AutoCompleteTextView view2 = (AutoCompleteTextView)view;
                if (hasFocus) {
                    view2.showDropDown();
                }
            }
        });
    }

    @Override
    public void getSearchResultSuccess(SearchResultTo result) {
        // The result is stored first so the "more" links work with it. The old rows are then
        // cleared before the new ones are added, because showResult only appends.
        to = result;
        svSearchResult.setVisibility(View.VISIBLE);
        clearResult();
        showResult(result);
    }

    @Override
    public void cancelReflesh() {

    }

    @Override
    public void getHotSearchSuccess(com.garveto.hdbaiting.to.HotSearchKeywordTo hotSearchKeywordTo) {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onBookClick(int type, HistoryBookItemEntity entity) {

    }

    @Override
    public void onBookListQuickBarClick(int type, BookEntity entity) {

    }
}
