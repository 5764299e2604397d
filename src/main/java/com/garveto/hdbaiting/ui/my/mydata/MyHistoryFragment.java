/*
 * Shows the user's listening history as a paged list and lets the user resume or delete entries.
 * initView creates the MyBookHistoryPresenter and the adapter, then starts a refresh. The refresh
 * and load-more listeners set page and request 10 entries, and the presenter answers through
 * loadBookHistorySuccess, which fills resoulist, the list the adapter shows. Deleting one entry
 * reloads from page 1, while deleting all only clears the local list.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookHistoryEntity;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookHistoryTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.PlayBarEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.MyBookHistoryContract;
import com.garveto.hdbaiting.ui.my.presenter.MyBookHistoryPresenter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyHistoryFragment extends BaseFragment<MyBookHistoryContract.Presenter> implements MyBookHistoryContract.View {
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.btn_delete_all)
    Button btnDeleteAll;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    MyAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<BookHistoryEntity> resoulist;

    private MyBookHistoryPresenter presenter;
    /**
     * Page size sent with every request. page is 1-based and is reset to 1 on each refresh.
     */
    private int num = 10;
    private int page = 1;

    public static MyHistoryFragment newInstance() {
        MyHistoryFragment myHistoryFragment = new MyHistoryFragment();
        return myHistoryFragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_history;
    }

    private void getData() {
        presenter.loadBookHistory(num, page);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The delete-all button stays hidden until a load returns at least one entry.
        btnDeleteAll.setVisibility(View.GONE);
        presenter = new MyBookHistoryPresenter(this);
        createPresenter(presenter);
        resoulist = new ArrayList();
        xRecyclerview.setEmptyView(tvEmpty);
        adapter = new MyAdapter(mContext, R.layout.item_my_book, resoulist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so the response handler sees
                // page > 1 and appends instead of replacing.
                page++;
                getData();
            }
        });
        // Starts the first load through the refresh listener above, so that load runs with page 1.
        xRecyclerview.refresh();
    }

    @Override
    public void bindEvent() {
        btnDeleteAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_delete_all:
                // Deletion happens only when the confirm action runs. The cancel action is null,
                // so cancelling does nothing.
                ViewHelp.showAlertDialog(mContext, getString(R.string.delete), getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        presenter.deleteAllBookHistory();
                    }
                }, null);
                break;
        }
    }

    class MyAdapter extends CommonAdapter<BookHistoryEntity> {
        public MyAdapter(Context context, int layoutId, List<BookHistoryEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BookHistoryEntity bookHistoryEntity, int position) {
            // book is not null here, because loadBookHistorySuccess adds only entries whose book
            // is set.
            holder.setImageUrl(R.id.iv_book_cover, bookHistoryEntity.book.cover);
            if (bookHistoryEntity.section != null && bookHistoryEntity.section.title != null) {
                holder.setText(R.id.tv_content2, getString(R.string.listen_position) + bookHistoryEntity.section.title + " " + DateHelp.musicTime(bookHistoryEntity.position));
            }
            holder.setVisible(R.id.tv_author_recorder, false);
            // percentage is a fraction string. It is scaled to a percent and cut to at most two
            // decimals, and Locale.US keeps a dot as the separator so that Double.valueOf can read
            // the text back. For example, "0.1234" shows as "12.34%", while "0.5" formats as "50"
            // and shows as "50.0%". A null or non-numeric percentage makes parseDouble throw.
            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            double v = Double.parseDouble(bookHistoryEntity.percentage) * 100;
            holder.setText(R.id.tv_content1, String.format(getString(R.string.play_progress), Double.valueOf(df.format(v)) + "%"));

            if (bookHistoryEntity.book != null && bookHistoryEntity.book.title != null) {
                holder.setText(R.id.tv_title, bookHistoryEntity.book.title);
            }
            holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An entry without a section has nothing to resume, so the tap is ignored.
                    if (bookHistoryEntity.section == null) {
                        return;
                    }
                    if (MyApplication.getIsPhone(mContext)) {
                        ActivityRequest.goPlayerActivity(mContext, bookHistoryEntity.book.id, bookHistoryEntity.section.id, bookHistoryEntity.position);
                    } else {
                        // When getIsPhone is false, playback starts from this screen. The play bar
                        // gets the titles and section length through an event, and PlayManager
                        // receives the saved position multiplied by 1000, so 75 becomes 75000.
                        EventBus.getDefault().post(new PlayBarEvent(bookHistoryEntity.book.title, bookHistoryEntity.section.title, bookHistoryEntity.section.length));
                        PlayManager.getInstance().playSection(bookHistoryEntity.book.id, bookHistoryEntity.section.id, bookHistoryEntity.position.intValue() * 1000);
                    }
                }
            });
            holder.setOnLongClickListener(R.id.ll_my_book, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ViewHelp.showAlertDialog(mContext, getString(R.string.delete), getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                        @Override
                        public void run() {
                            presenter.deleteBookHistory(bookHistoryEntity.id);
                        }
                    }, null);
                    // Returning true consumes the long press, so it is not also handled as a tap.
                    return true;
                }
            });
        }
    }

    @Override
    public void loadBookHistorySuccess(BookHistoryTo bookHistoryTo) {
        // page tells a first page apart from a later one. A first page replaces the list, a later
        // page appends, and an empty later page marks the list as having no more data.
        if (page == 1) {
            resoulist.clear();
            xRecyclerview.refreshComplete();
            if (bookHistoryTo.size()>0) {
                btnDeleteAll.setVisibility(View.VISIBLE);
                for (BookHistoryEntity to : bookHistoryTo) {
                    // Entries without a book are dropped, because the adapter reads book.cover and
                    // book.id without a null check.
                    if(to.book!=null)
                    resoulist.add(to);
                }
                xRecyclerview.refreshComplete();
            }
        } else {
            if (bookHistoryTo.size() > 0) {
                btnDeleteAll.setVisibility(View.VISIBLE);
                for (BookHistoryEntity to : bookHistoryTo) {
                    if(to.book!=null)
                    resoulist.add(to);
                }
                xRecyclerview.loadMoreComplete();
            } else {
                xRecyclerview.setNoMore(true);
            }
        }
        // Runs on every path, so the adapter redraws after a clear, an append or an empty page.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void deleteAllBookHistorySuccess() {
        resoulist.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteBookHistorySuccess() {
        // Reloads from page 1 through the refresh listener, so the list no longer shows the
        // removed entry.
        xRecyclerview.refresh();
    }

}
