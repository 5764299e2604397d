/*
 * Shows a pull-to-refresh grid of book entries for one category, fetched page by page through the
 * presenter, whose callbacks getTsgBookListSuccess, hideLoading and cancelReflesh return results
 * and end loading. Three fields steer each reply: mCurrID picks the category, last is the paging
 * cursor, and flesh says whether the reply replaces the list (0) or is appended to it (1). Tapping
 * the choice bar loads the category groups into a bubble popup. Its cards call back
 * onChoiceChangeListener, and its default button returns to the list with mCurrID -1.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookListAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;
import com.garveto.hdbaiting.to.BookBoundCategotyTo;
import com.garveto.hdbaiting.to.TsgBookBoundTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.contract.BookListContract;
import com.garveto.hdbaiting.ui.tsg.presenter.BookListPresenter;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.ChoiceCard_BookBound;
import com.garveto.hdbaiting.widget.bubble.BubblePopupWindow;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends BaseFragment<BookListContract.Present> implements BookListContract.View, ChoiceCard_BookBound.ChoiceCardBC, LazyFragmentPagerAdapter.Laziable {
    private BookListContract.Present present;
    private BookListAdapter adapter;
    private ArrayList<BookBaseEntity> resoulist = new ArrayList<>();
    private LinearLayout ll_title;
    /**
     * Category id from the arguments; it is read only on phones, so on tablets the first request
     * asks for -1.
     */
    private long booklist_category_id = -1;
    /**
     * Paging cursor: -1 for a first page, otherwise the id of the last loaded entry as set by
     * setlast.
     */
    private long last = -1;
    /**
     * mCurrID is the category the next request targets; mLastID is the category of the last reply
     * applied, and a mismatch makes getTsgBookListSuccess drop the old entries.
     */
    int mCurrID = -1;
    int mLastID = -1;
    View fragmentView;
    private TextView tv_more;

    @BindView(R.id.tv_book_type)
    TextView tvBookType;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.mgridview)
    PullToRefreshGridView mgridview;
    ViewGroup contentViewGroup;
    ViewGroup contentView;
    /**
     * Created anew in showPopwindow; the btn_more and card handlers that dismiss it are only
     * reachable from inside its content.
     */
    BubblePopupWindow window;
    List<BookBoundCategotyTo> to;

    /**
     * 0 means the next reply replaces the list, 1 means it is appended after the current entries.
     */
    int flesh = 0;

    /**
     * The arguments carry whether the title row is shown and the starting category; initView reads
     * them only on phones.
     */
    public static BookListFragment newInstance(boolean flag, long booklist_category_id) {
        BookListFragment myFragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ll", flag);
        bundle.putLong("booklist_category_id", booklist_category_id);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
        presenter = new BookListPresenter(this);
        createPresenter(presenter);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        fragmentView = rootView;
        tvBookType.setText(R.string.refer);

        // Both branches use one column. Only the phone branch reads the arguments, shows the title
        // row and listens on tv_lable_item, so ll_title and tv_more stay null otherwise.
        if (MyApplication.getIsPhone(mContext)) {
            rlChoice.setVisibility(View.GONE);
            mgridview.getRefreshableView().setNumColumns(1);

            ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
            Bundle bundle = getArguments();
            boolean ll = bundle.getBoolean("ll");
            booklist_category_id = bundle.getLong("booklist_category_id");
            // Seeds mCurrID so that pull gestures stay on the starting category; unless the id is
            // -1, it differs from mLastID, so the first reply clears the list.
            mCurrID = (int) booklist_category_id;
            if (ll == true) {
                ll_title.setVisibility(View.VISIBLE);
            }
            tv_more = (TextView) rootView.findViewById(R.id.tv_lable_item);
            tv_more.setOnClickListener(this);
        } else {
            mgridview.getRefreshableView().setNumColumns(1);
        }

        // The adapter and resoulist are filled side by side in getTsgBookListSuccess; resoulist
        // also supplies setlast with its cursor.
        adapter = new BookListAdapter(mContext, R.layout.item_tsg_referrals_redactor, resoulist);
        mgridview.setAdapter(adapter);

        // Requests are only sent when getStatus() is not NOT_NETWORK. Otherwise the grid stays empty until
        // the user refreshes.
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            presenter.getTsgBookList(booklist_category_id, last);
        }

        //上下拉刷新
        mgridview.setMode(PullToRefreshBase.Mode.BOTH);
        mgridview.setOnRefreshListener(getRefleshListener());

    }

    private PullToRefreshBase.OnRefreshListener2 getRefleshListener() {
        return new PullToRefreshBase.OnRefreshListener2() {


            @Override
            public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
                // The spinner closes after 2000 ms whether or not a reply has come; cancelReflesh
                // and hideLoading can close it sooner.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                //下拉刷新


                flesh = 0;
                // Resetting the cursor makes this a first-page reload of the current category; its
                // reply replaces resoulist and the grid together, and a failed one leaves both.
                last = -1;
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    presenter.getTsgBookList(mCurrID, last);
                }
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase refreshView) {

                // Marks the reply as an append; setlast runs before the request so that the cursor
                // is the current tail.
                flesh = 1;
                //上拉加载
                setlast();
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);

                LogUtil.e("last", "" + last);
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    presenter.getTsgBookList(mCurrID, last);
                }
            }
        };
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_booklist_detail;
    }


    @Override
    public void bindEvent() {

        rlChoice.setOnClickListener(this);
    }

    /**
     * Takes the id of the tail entry as the cursor: entries ending with id 57 give last = 57, and
     * an empty list gives -1, the same cursor as a first-page load.
     */
    public void setlast() {
        if (resoulist != null && resoulist.size() != 0) {
            last = resoulist.get(resoulist.size() - 1).id;
        } else {
            last = -1;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choice:
                // Stays disabled until the category reply is handled: hideLoading re-enables it,
                // and getPopwindowData does so at once when offline, so taps cannot send another
                // category request in the meantime.
                rlChoice.setClickable(false);
                getPopwindowData();
                break;
            case R.id.tv_lable_item:
                // Opens the category screen only when there is a network; offline, the tap does
                // nothing.
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    ActivityRequest.goBooklistCategotyActivity(mContext);
                }
                break;
            // The popup's default button returns to category -1 from the first page with a
            // replacing reply, then closes the popup and restores the default label.
            case R.id.btn_more:
                mCurrID = -1;
                last = -1;
                flesh = 0;
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    presenter.getTsgBookList(mCurrID, last);
                }
                window.dismiss();
                tvBookType.setText(R.string.refer);
                break;
            default:
                break;
        }
    }

    private void getPopwindowData() {
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            presenter.getTsgBookListCategories();
        } else {
            rlChoice.setClickable(true);
        }
    }

    @Override
    public void getTsgBookListSuccess(TsgBookBoundTo to) {
        LogUtil.e("mCurrID", "" + mCurrID);
        // A reply for a category other than the one last shown drops the entries from the old
        // category before the new ones are added.
        if (mCurrID != mLastID) {
            adapter.clear();
            resoulist.clear();
            if (mCurrID == -1) {
                adapter.clear();
                resoulist.clear();
            }
        }
        // Recording the category here lets later pull-ups on it append instead of clearing.
        mLastID = mCurrID;

        // A replacing reply, from a pull-down, a new choice or the default button, empties both
        // lists even when the category has not changed.
        if (flesh == 0) {
            adapter.clear();
            resoulist.clear();
        }
        resoulist.addAll(to);
        // For a pull-up, an empty page means the list is used up; otherwise it means the category
        // has no entries.
        if (to.size() == 0) {
            if (flesh == 1) {
                ViewHelp.showTips(mContext, "被你刷光了");
            } else {
                ViewHelp.showTips(mContext, "这里什么也没有哦~");
            }
        }
        // The adapter gets the same entries as resoulist, so the grid and the cursor source stay
        // aligned.
        adapter.addAll(to);
    }


    @Override
    public void getTsgBookListCategoriesSuccess(List<BookBoundCategotyTo> to) {
        // Builds fresh popup content on each reply, so cards from earlier replies are not reused;
        // each category group gets one card, tagged with its type, that holds the group's
        // categories.
        contentViewGroup = (ViewGroup) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_tsg_category, null);
        contentView = (ViewGroup) contentViewGroup.findViewById(R.id.content);
        TextView tv_more = (TextView) contentViewGroup.findViewById(R.id.btn_more);
        tv_more.setOnClickListener(this);
        tv_more.setText(R.string.refer);
        contentView.setVisibility(View.VISIBLE);
        this.to = to;

        for (BookBoundCategotyTo key : to) {
            ChoiceCard_BookBound cc = createChoiceCardForNext();
            cc.initData(key.type, false).binData(key.categories);
            cc.setTag(key.type);
        }
        showPopwindow();
    }

    private void showPopwindow() {
        window = new BubblePopupWindow(mContext);
        window.setParam(-2, -2);
        window.setBubbleView(contentViewGroup);
        window.setFocusable(true);
        int coloeNumber = getResources().getColor(R.color.di_s);
        // Anchors the bubble below the choice bar.
        window.show(fragmentView.findViewById(R.id.rl_choice), Gravity.BOTTOM, 0);
    }

    private ChoiceCard_BookBound createChoiceCardForNext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each card reports picks back to onChoiceChangeListener and is stacked at full width in
        // contentView.
        ChoiceCard_BookBound cc = new ChoiceCard_BookBound(getActivity());
        cc.setChoiceCardBC(this);
        contentView.addView(cc, params);
        return cc;
    }


    @Override
    public void cancelReflesh() {
        mgridview.onRefreshComplete();
    }

    @Override
    public void hideLoading() {
        // Also ends a pending pull gesture and re-enables the choice bar that onClick locked.
        mgridview.onRefreshComplete();
        rlChoice.setClickable(true);
    }

    @Override
    public void onChoiceChangeListener(ChoiceCard_BookBound cc, ChoiceItem item, int index) {
        // A pick always updates the label and sets up a first-page replacing load. The request is
        // skipped when the chosen category is already the one shown (mLastID), and the popup
        // closes either way.
        last = -1;
        flesh = 0;
        tvBookType.setText(item.name);
        mCurrID = (int) item.id;
        if (mCurrID != mLastID) {
            if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                presenter.getTsgBookList(mCurrID, last);
            }
        }
        window.dismiss();
    }

}
