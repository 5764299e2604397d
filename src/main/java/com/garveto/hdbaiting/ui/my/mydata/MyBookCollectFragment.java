/*
 * Lists the user's favorite books with pull-to-refresh and paged loading, and lets a long press
 * remove one. initView sets up an XRecyclerView whose refresh resets to page 1 and whose load-more
 * moves to the next page; both then call getData. getData replaces the list for page 1 and appends
 * to it for later pages. The inner adapter renders each favorite and, after a confirm dialog,
 * reports the removal through CancleBookCollectListener. The fragment implements that listener by
 * calling the server and then refreshing from page 1. The fragment and the adapter share one list
 * object, so changes show up after notifyDataSetChanged.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookFavoriteEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookFavoriteTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.listener.CancleBookCollectListener;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBookCollectFragment extends BaseFragment implements CancleBookCollectListener {


    MyAdapter adapter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * The same list object the adapter renders; only entries with a non-null book are added to it.
     */
    private List<BookFavoriteEntity> resoulist;
    private int num = 10;// 每页条目数
    private int page = 1;// 页码索引


    public static MyBookCollectFragment newInstance() {
        MyBookCollectFragment fragment = new MyBookCollectFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called from the adapter's confirm dialog with the entry's own id rather than book.id. On
     * success it shows a tip and refreshes, which reloads page 1 so the removed book drops out.
     */
    @Override
    public void onCancelFavoriteClick(String bid) {
        mSdkPresenter.cancleCollect(bid, new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo to) {

                ViewHelp.showTips(mContext,getString(R.string.delete_success));

                xRecyclerview.refresh();

            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The list and adapter must exist, and the listener must be set, before refresh() at the
        // end triggers the first load; tvEmpty is shown while the list has no rows.
        resoulist = new ArrayList<>();
        xRecyclerview.setEmptyView(tvEmpty);
        adapter = new MyAdapter(mContext, R.layout.item_my_book, resoulist);
        xRecyclerview.setAdapter(adapter);
        adapter.setListener(this);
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
                // The page moves forward before the request, and getData captures it as
                // requestPage, so each load-more asks for the next page.
                page++;
                getData();
            }
        });
        xRecyclerview.refresh();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_collect;
    }

    /**
     * Shows the author, title, recorder and cover of each favorite. A click opens the book's
     * detail screen with source "my"; a long click asks for confirmation before reporting the
     * removal.
     */
    class MyAdapter extends CommonAdapter<BookFavoriteEntity> {
        private CancleBookCollectListener listener;

        public void setListener(CancleBookCollectListener listener) {
            this.listener = listener;
        }

        public MyAdapter(Context context, int layoutId,
                         List<BookFavoriteEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final BookFavoriteEntity resouListEntity, int position) {

            if (resouListEntity.book!=null){
                holder.setText(R.id.tv_content1,mContext.getResources().getString(R.string.author)+"："+resouListEntity.book.author.name);
                holder.setText(R.id.tv_title,resouListEntity.book.title);
                holder.setText(R.id.tv_content2,mContext.getResources().getString(R.string.recorder)+"："+resouListEntity.book.recorder.name);
                holder.setImageUrl(R.id.iv_book_cover,resouListEntity.book.cover);
                holder.setOnLongClickListener(R.id.ll_my_book, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        ViewHelp.showAlertDialog(mContext, getString(R.string.confirm_delete), getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                            @Override
                            public void run() {
                                // Relies on setListener having been called, which initView does
                                // right after creating the adapter.
                                listener.onCancelFavoriteClick(resouListEntity.id);
                            }
                        }, null);
                        return true;
                    }
                });

                holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookDetailActivity(mContext,resouListEntity.book.is_bundle,resouListEntity.book.id,"my");
                    }
                });
            }
        }
    }

    private void getData() {
        // Captured so that the callback knows which page its response belongs to, even if page has
        // moved on since.
        final int requestPage = page;
        mSdkPresenter.getBookCollectList(num, requestPage, new DataCallback<BookFavoriteTo>() {
            @Override
            public void onNext(BookFavoriteTo to) {
                LogUtil.e("BookFavoriteTo", "" + to.size());

                // A later page that no longer matches the current page belongs to an earlier load.
                if (requestPage != 1 && requestPage != page) {
                    return;
                }
                // Example of the check above: with page at 3, a late page-2 response is dropped,
                // while any page-1 response is applied because a refresh resets page to 1. A
                // page-1 response replaces the list; other pages append to it.
                if (requestPage == 1) {
                    resoulist.clear();

                    xRecyclerview.refreshComplete();

                    if (to.size() > 0) {
                        for (BookFavoriteEntity entity : to) {
                            if (entity.book != null) {
                                resoulist.add(entity);
                            }

                            xRecyclerview.refreshComplete();
                        }
                    }

                } else {

                    // An empty later page marks the end with setNoMore(true). A non-empty page
                    // appends only the entries that have a book.
                    if (to.size() > 0) {
                        for (BookFavoriteEntity entity : to) {
                            if (entity.book != null) {
                                resoulist.add(entity);
                            }
                        }

                        xRecyclerview.loadMoreComplete();

                    } else {
                        // 设置没有更多
                        xRecyclerview.setNoMore(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

}
