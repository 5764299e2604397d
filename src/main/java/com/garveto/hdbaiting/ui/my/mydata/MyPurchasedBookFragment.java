/*
 * Lists the user's purchased books page by page in a pull-to-refresh list backed by
 * MyBookPurchasePresenter. Refresh resets page to 1 and load-more increments it; both then call
 * getData, which requests num items for the current page. loadBookPurchaseSuccess reads page to
 * choose between replacing and appending, and drops entries whose product is null. The adapter
 * shows author, recorder, title and cover, and links each row to the book detail screen.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.to.BookPurchaseTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.MyBookPurchaseContract;
import com.garveto.hdbaiting.ui.my.presenter.MyBookPurchasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyPurchasedBookFragment extends BaseFragment<MyBookPurchaseContract.Presenter> implements MyBookPurchaseContract.View {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    MyAdapter adapter;
    private List<BookPurchaseEntity> resoulist;
    private MyBookPurchasePresenter presenter;
    /**
     * num is the page size sent with every request. page starts at 1 and is the only state
     * loadBookPurchaseSuccess reads to tell a refresh from a load-more.
     */
    int num = 10, page = 1;

    public static MyPurchasedBookFragment newInstance() {
        return new MyPurchasedBookFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_purchase_book;
    }

    private void getData() {
        // Example: after a refresh and two load-mores, this calls loadBookPurchase(10, 3).
        presenter.loadBookPurchase(num, page);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        presenter = new MyBookPurchasePresenter(this);
        createPresenter(presenter);
        resoulist = new ArrayList<>();
        xRecyclerview.setEmptyView(tvEmpty);
        adapter = new MyAdapter(mContext, R.layout.item_my_book, resoulist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);//上拉加载图片样式
        // Pull-up loading is on, so onLoadMore below fetches the next page.
        xRecyclerview.setLoadingMoreEnabled(true);

        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so the first load-more after a
                // refresh asks for page 2.
                page++;
                getData();
            }
        });
        xRecyclerview.refresh();
    }


    @Override
    public void bindEvent() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void loadBookPurchaseSuccess(BookPurchaseTo to) {
        // Example: a refresh returning 4 entries, one with a null product, shows 3 rows. A
        // load-more returning 0 entries calls setNoMore(true) and leaves the list unchanged.
        if (page == 1) {
            resoulist.clear();
            if (to.size() > 0) {
                for (BookPurchaseEntity entity : to) {
                    // Entries without a product are dropped here, so the adapter only receives
                    // rows whose product is set.
                    if (entity.product != null) {
                        resoulist.add(entity);
                    }
                }
            }
            // Runs even when the response is empty, so the refresh indicator stops in every
            // refresh case.
            xRecyclerview.refreshComplete();
        } else {
            if (to.size() > 0) {
                for (BookPurchaseEntity entity : to) {
                    if (entity.product != null) {
                        resoulist.add(entity);
                    }
                }
                // A non-empty page counts as more data even if all its entries were dropped for
                // having no product.
                xRecyclerview.loadMoreComplete();
            } else {
                xRecyclerview.setNoMore(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    class MyAdapter extends CommonAdapter<BookPurchaseEntity> {
        public MyAdapter(Context context, int layoutId, List<BookPurchaseEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BookPurchaseEntity entity, int position) {
            // Each link on the path to the author name is null-checked. If any link is missing,
            // the row shows the author label followed by the lve string.
            if (entity.product != null) {
                if (entity.product.book != null && entity.product.book.author != null && entity.product.book.author.name != null) {
                    holder.setText(R.id.tv_content1, mContext.getResources().getString(R.string.author) + "：" + entity.product.book.author.name);
                } else {
                    holder.setText(R.id.tv_content1, mContext.getResources().getString(R.string.author) + "：" + mContext.getString(R.string.lve));
                }
                // Likewise, the recorder line falls back to the lve string.
                if (entity.product.book != null && entity.product.book.recorder != null && entity.product.book.recorder.name != null) {
                    holder.setText(R.id.tv_content2, mContext.getResources().getString(R.string.recorder) + "：" + entity.product.book.recorder.name);
                } else {
                    holder.setText(R.id.tv_content2, mContext.getResources().getString(R.string.recorder) + "：" + mContext.getString(R.string.lve));
                }
                // Title, cover and click handler are set only when book exists. Otherwise the
                // listener is cleared, so a reused row does not open a book from an earlier
                // binding.
                if (entity.product.book != null) {
                    holder.setText(R.id.tv_title, entity.product.book.title);
                    holder.setImageUrl(R.id.iv_book_cover, entity.product.book.cover);
                    holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener() {
                        // The id is read when the row binds. The click passes it to
                        // goBookDetailActivity with is_bundle and the "my" argument.
                        String id = entity.product.book.id;

                        @Override
                        public void onClick(View v) {
                            ActivityRequest.goBookDetailActivity(mContext, entity.product.book.is_bundle, id, "my");
                        }
                    });
                } else {
                    holder.setOnClickListener(R.id.ll_my_book, null);
                }
            }
        }
    }
}
