/*
 * Shows popup bookmark images in a two-column grid with pull-to-refresh only. Each refresh asks
 * mSdkPresenter for popups, passing TimeHelper.getPast7Day(), and the callback replaces the whole
 * list with the response. Tapping a cell opens the daily bookmark screen with that popup's image,
 * shown value and link. resoulist is shared by the callback and the adapter.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.PopUpEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.PopUpsTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.ArrayList;
import java.util.List;

public class MyPopupsBookmarkFragment extends BaseFragment  {
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    MyAdapter adapter;
    private List<PopUpEntity> resoulist;
    int num = 10, page = 1;

    public static MyPopupsBookmarkFragment newInstance() {
        return new MyPopupsBookmarkFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_popups_bookmark;
    }

    private void getData(){

          // Only onNext is handled. It clears the list before adding, so repeated refreshes do not
          // duplicate rows.
          mSdkPresenter.getPopUps(TimeHelper.getPast7Day(), new DataCallback<PopUpsTo>() {
                @Override
                public void onNext(PopUpsTo to) {
                    resoulist.clear();
                    // Ends the pull-to-refresh state before the new rows are shown.
                    xRecyclerview.refreshComplete();
                    resoulist.addAll(to.popups);
                    adapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        resoulist = new ArrayList<>();
        // Empty-state text, shown through tv_empty when the list has no popups.
        tv_empty.setText("暂无书签推荐");
        xRecyclerview.setEmptyView(tv_empty);
        adapter = new MyAdapter(mContext, R.layout.item_my_bookmark_popups, resoulist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        xRecyclerview.setRefreshProgressStyle(18);
        // Load-more is off and onLoadMore below is empty, so refresh is the only loading path.
        xRecyclerview.setLoadingMoreEnabled(false);

        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Triggers the first load through the refresh listener registered just above.
        xRecyclerview.refresh();
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void bindEvent() {
    }

    class MyAdapter extends CommonAdapter<PopUpEntity> {
        public MyAdapter(Context context, int layoutId, List<PopUpEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PopUpEntity entity, int position) {
            // Each cell shows only the popup image. A click sends the same image plus the entity's
            // shown and link values to the daily bookmark activity.
            holder.setImageUrl(R.id.iv_cover, entity.image);
            holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener() {
                String id = entity.id;

                @Override
                public void onClick(View v) {
                    ActivityRequest.goDailyBookMarkActivity(mContext,entity.image,entity.shown,entity.link);
                }
            });
        }
    }
}
