/*
 * Shows the user's favorited booklists in a pull-to-refresh list that pages ten entries per
 * request. A refresh resets page to 1 and a load-more advances it; both then call getData, whose
 * reply either rebuilds the shared list (page 1) or appends to it, skipping entries without a
 * booklist, and then notifies the adapter. Long-pressing a row opens a confirm dialog whose action
 * calls back into this fragment as the adapter's listener. The fragment removes that favorite on
 * the server and refreshes again, so the list reloads from page 1.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BooklistFavoriteEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BooklistFavoriteTo;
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

/**
 * <Pre>
 * 我的收藏
 * 书单
 * </Pre>
 */
public class MyBooklistCollectFragment extends BaseFragment implements CancleBookCollectListener {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * The adapter is built over resoulist itself, so getData changes the rows by editing resoulist
     * and then calling notifyDataSetChanged.
     */
    MyAdapter adapter;
    private List<BooklistFavoriteEntity> resoulist;
    /**
     * Page size sent with every request; page is 1-based and is shared by both loading callbacks
     * and by getData's check for outdated replies.
     */
    private int num=10;
    private int page=1;

    public static MyBooklistCollectFragment newInstance() {
        return new MyBooklistCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        resoulist=new ArrayList<>();
        // XRecyclerView shows this text whenever the adapter has no rows, for example after a
        // page-1 reply in which every entry lacks a booklist.
        xRecyclerview.setEmptyView(tvEmpty);
        adapter=new MyAdapter(mContext, R.layout.item_my_collect, resoulist);
        xRecyclerview.setAdapter(adapter);
        // Has to be set before any row can be long-pressed, because the confirm action calls this
        // listener directly.
        adapter.setListener(this);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Page is advanced before the request so that getData captures the new value; from
                // page 2, a load-more requests page 3.
                page++;
                getData();
            }
        });
        // Runs after the loading listener is installed, so the onRefresh it triggers performs the
        // first load from page 1.
        xRecyclerview.refresh();
    }

    private void getData() {
        // Captured so the reply can be compared with page as it stands when the reply arrives,
        // since a refresh or load-more may have changed it by then.
        final int requestPage = page;
        mSdkPresenter.getBooklistCollectList(num,requestPage, new DataCallback<BooklistFavoriteTo>() {
            @Override
            public void onNext(BooklistFavoriteTo data) {
                LogUtil.e("BookFavoriteTo", "" + data.size());

                // A later page that no longer matches the current page belongs to an earlier load.
                if (requestPage != 1 && requestPage != page) {
                    return;
                }
                // A page-1 reply is always applied, even if load-more has moved page on, and it
                // rebuilds the list from scratch.
                if (requestPage == 1) {
                    resoulist.clear();
                    if (data.size() > 0) {
                        for (BooklistFavoriteEntity booklistFavoriteEntity : data) {
                            // Entries with a null booklist are dropped, so a page of ten can add
                            // fewer than ten rows.
                            if(booklistFavoriteEntity.booklist!=null){resoulist.add(booklistFavoriteEntity);}
                        }
                    }
                    xRecyclerview.refreshComplete();
                } else {
                    if (data.size() > 0) {
                        for (BooklistFavoriteEntity booklistFavoriteEntity : data) {
                            if(booklistFavoriteEntity.booklist!=null){resoulist.add(booklistFavoriteEntity);}
                        }
                        xRecyclerview.loadMoreComplete();
                    } else {
                        // An empty later page ends paging: the footer is switched to its no-more
                        // state instead of being completed, and page keeps its advanced value.
                        xRecyclerview.setNoMore(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Binds each favorite to a row showing an image, title and description. A tap opens the
     * booklist's detail page by the booklist id; a confirmed long press reports the favorite's own
     * id to the listener.
     */
    class MyAdapter extends CommonAdapter<BooklistFavoriteEntity> {

        public void setListener(CancleBookCollectListener listener) {
            this.listener = listener;
        }

        private CancleBookCollectListener listener;

        public MyAdapter(Context context, int layoutId, List<BooklistFavoriteEntity> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, final BooklistFavoriteEntity entity, int position) {
            if(entity.booklist!=null){
                holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                holder.setOnLongClickListener(R.id.ll, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ViewHelp.showAlertDialog(mContext, getString(R.string.confirm_delete), getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                            @Override
                            public void run() {
                                listener.onCancelFavoriteClick(entity.id);
                            }
                        }, null);

                        return true;
                    }
                });
                // The thumbnail is preferred; cover is used only when thumbnail is null.
                if(entity.booklist.thumbnail!=null){
                    holder.setImageUrl(R.id.img, entity.booklist.thumbnail);
                }else {
                    holder.setImageUrl(R.id.img, entity.booklist.cover);
                }
                holder.setText(R.id.tv_name,entity.booklist.title);
                holder.setText(R.id.tv_content,entity.booklist.description);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, entity.booklist.id,"my");
                    }
                });
            }
        }
    }

    /**
     * Reached from the adapter's confirm dialog with the favorite id. On success it shows a tip
     * and calls refresh, which runs onRefresh again and reloads from page 1, so the removed entry
     * disappears.
     */
    @Override
    public void onCancelFavoriteClick(String id) {
        mSdkPresenter.cancleCollect(id, new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo favoriteTo) {
                ViewHelp.showTips(mContext, getString(R.string.delete_success));
                xRecyclerview.refresh();
            }

        });

    }
}
