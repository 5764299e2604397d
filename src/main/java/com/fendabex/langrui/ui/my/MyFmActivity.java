/*
 * Shows a paged list of FM entries under three tabs (history, subscriptions, collections), with
 * one fragment hosted by a wrapper activity. The activity creates a task collection in
 * createFragment and publishes it through a static field, so the fragment's background tasks
 * (clear history, unsubscribe, uncollect) can register in it. Selecting a tab sets mCurrType.
 * getParam turns that into a selector, and onExecuting maps the selector to one of three list
 * requests, sending a timestamp cursor taken from the last loaded row. Loaded rows accumulate in
 * resoulist and are handed to the adapter. Item-bar actions show a progress bar, run a task and
 * reload the list from the first page.
 */
package com.fendabex.langrui.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.MyFmAdapter;
import com.fendabex.langrui.entity.FavoriteEntity;
import com.fendabex.langrui.entity.FmHistoryEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.entity.SubscribeRadioEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.FmHistoryTo;
import com.fendabex.langrui.to.VIPListTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;

import java.util.ArrayList;
import java.util.List;

public class MyFmActivity extends BaseFragmentWrapActivity {

    /**
     * Used for the log line and as the key of the progress bars the fragment shows and its tasks
     * dismiss.
     */
    public static final String tag = MyFmActivity.class.getSimpleName();

    /**
     * Static because the nested static fragment holds no reference to the activity instance; it is
     * assigned in createFragment and passed to every task the fragment starts.
     */
    private static TaskCollection mCollection;
    /**
     * Records which collection this instance created, so that destroying an older instance leaves
     * a newer instance's collection in place.
     */
    private TaskCollection mOwnCollection;

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        // Assigned before the fragment is created, so the static field is already set when the
        // fragment starts any task.
        mCollection = new TaskCollection(this);
        mOwnCollection = mCollection;
        return MyBookFragment.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared by identity because a later MyFmActivity may already have replaced the static
        // field with its own collection.
        if (mCollection == mOwnCollection) {
            mCollection = null;
        }
    }

    /**
     * The generic argument is the parameter type built by getParam and read by onExecuting:
     * element 0 is the application context and element 1 is the tab selector string.
     */
    public static class MyBookFragment extends LoadListFragmentM<Object[]> implements View.OnClickListener, TitleBarView.TitlebarBC,MyFmAdapter.IMyCollectListener {

        /**
         * Starts on the history tab; onViewCreated applies it through setTabBar, which also
         * triggers the first load.
         */
        private OptType mCurrType = OptType.OPT_LEFT;
        private TitleBarView mTitleBarView;
        private TextView mTvOp1, mTvOp2, mTvOp3;
        private MyFmAdapter adapter;
        /**
         * Paging cursor sent with each list request, where null asks for the first page; it is
         * reset on tab switch, refresh and clear.
         */
        private String timestamp;
        /**
         * Rows of the current tab across every loaded page; binDataAuto fills it and the whole
         * list goes to the adapter after each page.
         */
        private final List<Object> resoulist = new ArrayList<Object>();

        public static MyBookFragment getInstance() {
            MyBookFragment f = new MyBookFragment();
            return f;
        }
        /**
         * Holds the tab bar and stays hidden until the first non-null result reaches
         * onExecutEndSuccess.
         */
        View headview ;
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            //initBar
            mTitleBarView= TitleBarView.initfrom(this);
            mTitleBarView.setLeftStr(getString(R.string.tips_tsg_my_fm));
            //initView
            headview = this.getActivity().getLayoutInflater().inflate(R.layout.activity_my_book_collect,mlistView,false);
            headview.setVisibility(View.GONE);
            ViewHelp.addHeaderView(mlistView,headview);

            mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
            mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
            adapter = new MyFmAdapter(getActivity(),this);
            this.setAdapter(adapter);
            // initOptBar must run before setTabBar, which colours the three tab views and uses the
            // adapter created above.
            initOptBar();
            setTabBar(mCurrType);
        }

        private void initOptBar() {
            mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
            mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
            mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
            mTvOp1.setText(this.getResources().getString(R.string.tips_history));
            mTvOp2.setText(this.getResources().getString(R.string.tips_subscription));
            mTvOp3.setText(this.getResources().getString(R.string.tips_collect));

            mTvOp1.setOnClickListener(this);
            mTvOp2.setOnClickListener(this);
            mTvOp3.setOnClickListener(this);
        }

        /**
         * Highlights the chosen tab and greys the other two. The clear action appears in the title
         * bar only for history (null removes it otherwise). The adapter is told which tab it
         * renders, and then the list reloads.
         */
        private void setTabBar(OptType type) {
            mCurrType = type;
            if (mCurrType == OptType.OPT_LEFT) {
                mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
                mTvOp2.setTextColor(getResources().getColor(R.color._898989));
                mTvOp3.setTextColor(getResources().getColor(R.color._898989));
                mTitleBarView.setRightStr(getString(R.string.tips_tsg_claer));
            } else if (mCurrType == OptType.OPT_CENTER) {
                mTvOp1.setTextColor(getResources().getColor(R.color._898989));
                mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
                mTvOp3.setTextColor(getResources().getColor(R.color._898989));
                mTitleBarView.setRightStr(null);
            } else {
                mTvOp1.setTextColor(getResources().getColor(R.color._898989));
                mTvOp2.setTextColor(getResources().getColor(R.color._898989));
                mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
                mTitleBarView.setRightStr(null);
            }
            adapter.setBarType(mCurrType);
            // The reload starts here, before onClick clears timestamp and resoulist.
            forceRefresh();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_my_collect_op1:
                    // Tapping the tab that is already selected does nothing, so no reload happens.
                    if (mCurrType != OptType.OPT_LEFT) {
                        setTabBar(OptType.OPT_LEFT);
                        timestamp = null;
                        resoulist.clear();
                    }
                    break;
                case R.id.tv_my_collect_op2:
                    if (mCurrType != OptType.OPT_CENTER) {
                        setTabBar(OptType.OPT_CENTER);
                        timestamp = null;
                        resoulist.clear();
                    }
                    break;
                case R.id.tv_my_collect_op3:
                    if (mCurrType != OptType.OPT_RIGHT) {
                        setTabBar(OptType.OPT_RIGHT);
                        timestamp = null;
                        resoulist.clear();
                    }
                    break;
                default:
                    break;
            }
        }

        private void goBack() {
            this.getActivity().onBackPressed();
        }

        /**
         * Empties the adapter, the rows and the cursor at once, then asks the server to delete the
         * history; ClearTask's onEnd is empty, so the list is not reloaded afterwards.
         */
        private void clearData() {
            this.adapter.clear();
            resoulist.clear();
            timestamp = null;
            new ClearTask(getActivity(), mCollection).execTask();
        }

        class ClearTask extends ATask<Object[], Void, ResponEntity<Object>> {

            private Context context;

            public ClearTask(Context ctx, TaskCollection mTaskCollection) {
                super(ClearTask.class.getSimpleName(), ctx, mTaskCollection);
                this.context = ctx;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                // The response is parsed as VIPListTo and not read.
                return ResponEntity.fromJson(Api.deleteFmHistory(context, this), VIPListTo.class);
            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {

            }
        }

        /**
         * Sets the cursor for the next page from the last loaded row; with no row (history just
         * cleared) it stays null. Every row is treated as FmHistoryEntity. History and
         * subscriptions page by last_updated, collections by created_at.
         */
        @Override
        protected void onAppendTaskAllowRun(int pageindex) {
            super.onAppendTaskAllowRun(pageindex);
            if (resoulist.isEmpty()) {
                return;
            }
            if (mCurrType == OptType.OPT_LEFT) {
                // For example, after a 20-row history page the next request carries the
                // last_updated value of row 20.
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).last_updated;
            } else if (mCurrType == OptType.OPT_CENTER) {
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).last_updated;
            } else if (mCurrType == OptType.OPT_RIGHT) {
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).created_at;
            }
        }

        @Override
        protected void onRefreshTaskAllowRun() {
            // A refresh starts from the first page, so the cursor is dropped after the base class
            // runs.
            super.onRefreshTaskAllowRun();
            timestamp = null;
        }

        @Override
        protected ResponEntity<Object> onExecuting(Object[] param, StopAble stopAble) {
            // Element 1 comes from getParam: "1" loads history, "2" subscriptions and any other
            // value collections; all three responses parse into FmHistoryTo.
            String id = (String) param[1];
            return id.equals("1") ? ResponEntity.fromJson(Api.getFmHistoryList((Context) param[0], timestamp, stopAble), FmHistoryTo.class) : id.equals("2") ?
                    ResponEntity.fromJson(Api.getFmSubscriptionList((Context) param[0], timestamp, stopAble), FmHistoryTo.class) : ResponEntity.fromJson(Api.getFmCollectionList((Context) param[0], timestamp, stopAble), FmHistoryTo.class);
        }

        @Override
        protected Object[] getParam(int pageindex) {

            // OPT_LEFT maps to "1", OPT_CENTER to "2" and any other tab to "3"; element 0 is the
            // application context, not the activity.
            return mCurrType == OptType.OPT_LEFT ? new Object[]{getActivity().getApplication(), "1"} : mCurrType == OptType.OPT_CENTER ? new Object[]{getActivity().getApplication(), "2"} : new Object[]{getActivity().getApplication(), "3"};
        }

        @Override
        protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
            // All three branches are identical: binDataAuto merges the page into resoulist using
            // hasNextPage, and the adapter then receives the whole list. A null result still goes
            // to binDataAuto, but with null data.
            if (r != null){
                headview.setVisibility(View.VISIBLE);
                if (mCurrType == OptType.OPT_LEFT) {
                    FmHistoryTo to = (FmHistoryTo) r;
                    this.binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                } else if (mCurrType == OptType.OPT_CENTER) {
                    FmHistoryTo to = (FmHistoryTo) r;
                    this.binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                } else {
                    FmHistoryTo to = (FmHistoryTo) r;
                    this.binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                }

            }else{
                this.binDataAuto(resoulist, null, hasNextPage);
            }

        }

        @Override
        protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
            super.onExecutEnd(r, isCancel);
            Log.d(tag, "call onExecutEnd");
        }

        @Override
        protected boolean getIsNoData(ResponEntity<?> r) {
            // Always false, so this check never marks a response as empty.
            return false;
        }



        @Override
        public void onItemBarClick(Integer type, Integer pos, long id) {
                // Cancelling a subscription passes false in param[1], so SubsrcibeFm calls the
                // unsubscribe API; the long id is boxed to Long to match the cast in onExecuting.
                if ( type == MyFmAdapter.ITEM_SUBSCRIBE_CANCEL ) {
                    ViewHelp.showProgressBar(getActivity(),"取消"+getResources().getString(R.string.tips_subscription)+"中.......",tag);
                    new SubsrcibeFm(getActivity(),mCollection).execTask(new Object[]{id, false});
                } else   if ( type == MyFmAdapter.ITEM_COLLECT_CANCEL) {
                    ViewHelp.showProgressBar(getActivity(),getResources().getString(R.string.tips_collectCanceling),tag);
                    new UnCollectionTask(getActivity(),mCollection).execTask(new Object[]{id});
                }
        }

        @Override
        public void onClickLeft(View v) {
             goBack();
        }

        @Override
        public void onClickRight(View v) {
             clearData();
        }


        /**
         * param[0] is the radio id as a Long and param[1] a Boolean: true subscribes, false
         * unsubscribes.
         */
        class SubsrcibeFm extends ATask<Object[], Void, ResponEntity<Object>> {
             private Integer position;
             private Context context;
             public SubsrcibeFm(Context ctx, TaskCollection mTaskCollection) {
                  super(SubsrcibeFm.class.getSimpleName(), ctx, mTaskCollection);
                  this.context = ctx;
             }
             @Override
             public ResponEntity<Object> onExecuting(Object[] param) {
                  return (Boolean) param[1] ? ResponEntity.fromJson(Api.subscribeRadio(context, (Long) param[0], this), SubscribeRadioEntity.class) : ResponEntity.fromJson(Api.unSubscribeRadio(context, (Long) param[0], this), SubscribeRadioEntity.class);
             }
             @Override
             public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                  ViewHelp.disProgressBar(tag);
                  // When the parsed data is null, nothing is shown and the list is not reloaded.
                  SubscribeRadioEntity entity = (SubscribeRadioEntity) r.getData();
                  if ( entity != null ) {
                       // A non-null subscription in the response is read as subscribed and null as
                       // unsubscribed; both branches then show a tip and reload from the first
                       // page.
                       if ( entity.subscription != null ) {
                            ViewHelp.showTips(context, getResources().getString(R.string.tips_subscription) + "成功");
                            getListViewHelp().binDataFail();
                            requestRefresh(getFirstPageIndex());
                       } else {
                            ViewHelp.showTips(context, "取消" + getResources().getString(R.string.tips_subscription) + "成功");
                            getListViewHelp().binDataFail();
                            requestRefresh(getFirstPageIndex());
                       }
                  }
             }
        }
        class UnCollectionTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Integer position;
            private Context mContext;
            public UnCollectionTask(Context ctx, TaskCollection mTaskCollection) {
                super(UnCollectionTask.class.getSimpleName(), ctx, mTaskCollection);
                this.mContext = ctx;
            }
            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                // The id goes to unCollection as a String through toString.
                return ResponEntity.fromJson(Api.unCollection(mContext, param[0].toString(), this), FavoriteEntity.class);
            }
            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                FavoriteEntity to = (FavoriteEntity) r.getData();
                ViewHelp.disProgressBar(tag);
                // Null data counts as failure: only the failure tip is shown and the list is kept
                // as it is.
                if ( to != null ) {
                    ViewHelp.showTips(mContext,getResources().getString(R.string.tips_collectCance_success));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());
                } else {
                    ViewHelp.showTips(mContext,getResources().getString(R.string.tips_collectCance_fial));
                }
            }
        }

    }


}
