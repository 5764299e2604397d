/*
 * Shows the user's message center as one paged list with three tabs: received comments, sent
 * comments and system notifications. Each tab click recolors the tabs, switches the adapter's mode
 * and forces a reload. getParam tags each load with the tab code "1", "2" or "3", and onExecuting
 * uses that code to pick the API call and the response type. Results build up in resoulist, which
 * is also where the paging cursor `last` comes from. The list is handed to the adapter after each
 * successful load.
 */
package com.fendabex.langrui.ui.userCenter;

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
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.SystemMsgAdapter;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.entity.ReplyCommentEntity;
import com.fendabex.langrui.entity.SysMsgEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.NotificationsMsgTo;
import com.fendabex.langrui.to.RepliesMsgTo;
import com.fendabex.langrui.to.SysMsgTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 *
 */
public class SystemMsgActivity extends BaseFragmentWrapActivity {

    public final static String tag = SystemMsgActivity.class.getSimpleName();

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return SystemMsgFragment.getInstance();
    }

    /**
     * Loaded items of every tab share one list, resoulist, so a tab switch must empty it before
     * new pages arrive.
     */
    public static class SystemMsgFragment extends LoadListFragmentM<Object[]> implements View.OnClickListener, TitleBarView.TitlebarBC {
        private TitleBarView mTitleBarView;
        private TextView mTvOp1;
        private TextView mTvOp2;
        private TextView mTvOp3;

        private SystemMsgAdapter adapter;

        private OptType mCurrType = OptType.OPT_LEFT;
        View headview;
        /**
         * Paging cursor sent to the received and sent list calls; "-1" is used for the first page
         * after a refresh or a switch to one of those two tabs.
         */
        private String last = "-1";

        private final List<Object> resoulist = new ArrayList<>();

        public static SystemMsgFragment getInstance() {
            SystemMsgFragment f = new SystemMsgFragment();
            return f;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mTitleBarView = TitleBarView.initfrom(this);
            mTitleBarView.setLeftStr(getString(R.string.tips_main_menu5));
            // The header holds the three tab labels and stays hidden until a load returns a
            // non-null result.
            headview = getActivity().getLayoutInflater().inflate(
                    R.layout.activity_my_book_collect, mlistView, false);
            headview.setVisibility(View.GONE);
            ViewHelp.addHeaderView(mlistView, headview);

            mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
            mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
            adapter = new SystemMsgAdapter(getActivity());
            setAdapter(adapter);

            // initOptBar must run before setTabBar, which recolors mTvOp1..3 and also needs the
            // adapter created above.
            initOptBar();
            setTabBar(mCurrType);

        }

        private void initOptBar() {
            mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
            mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
            mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);

            mTvOp1.setText("收到的" + getResources().getString(R.string.book_comment));
            mTvOp2.setText(getResources().getString(R.string.tips_sended) + getResources().getString(R.string.book_comment));
            mTvOp3.setText("系统通知");

            mTvOp1.setOnClickListener(this);
            mTvOp2.setOnClickListener(this);
            mTvOp3.setOnClickListener(this);
        }

        /**
         * The selected tab gets color _ff7f58 and the other two get _898989; the adapter is told
         * the new type before forceRefresh starts a load.
         */
        private void setTabBar(OptType type) {
            mCurrType = type;
            if (mCurrType == OptType.OPT_LEFT) {
                mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
                mTvOp2.setTextColor(getResources().getColor(R.color._898989));
                mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            } else if (mCurrType == OptType.OPT_CENTER) {
                mTvOp1.setTextColor(getResources().getColor(R.color._898989));
                mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
                mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            } else {
                mTvOp1.setTextColor(getResources().getColor(R.color._898989));
                mTvOp2.setTextColor(getResources().getColor(R.color._898989));
                mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
            }
            adapter.setBarType(mCurrType);
            forceRefresh();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tv_my_collect_op1:
                    if (mCurrType != OptType.OPT_LEFT) {
                        setTabBar(OptType.OPT_LEFT);
                        // Only the first two tabs reset the cursor here; the notification case
                        // below clears the list but leaves `last` as it is.
                        last = "-1";
                        resoulist.clear();
                    }
                    break;
                case R.id.tv_my_collect_op2:
                    if (mCurrType != OptType.OPT_CENTER) {
                        setTabBar(OptType.OPT_CENTER);
                        last = "-1";
                        resoulist.clear();
                    }
                    break;
                case R.id.tv_my_collect_op3:
                    if (mCurrType != OptType.OPT_RIGHT) {
                        setTabBar(OptType.OPT_RIGHT);
                        resoulist.clear();
                    }
                    break;
            }
        }


        private void goBack() {
            getActivity().onBackPressed();

        }

        private void clearData() {
            adapter.clear();
        }

        /**
         * Before loading a further page, takes the id of the last loaded item as the cursor; this
         * assumes resoulist has at least one item. For example, if the last received reply has
         * comment.id 57, `last` becomes "57" and getReceiveMsgList gets "57".
         */
        @Override
        protected void onAppendTaskAllowRun(int pageindex) {
            if (mCurrType == OptType.OPT_LEFT) {
                last = ((ReplyCommentEntity) resoulist.get(resoulist.size() - 1)).comment.id + "";
            } else if (mCurrType == OptType.OPT_CENTER) {
                // A sent item may carry its comment directly or inside reply. If both are null,
                // `last` keeps its previous value.
                if (((SysMsgEntity) resoulist.get(resoulist.size() - 1)).comment != null) {
                    last = ((SysMsgEntity) resoulist.get(resoulist.size() - 1)).comment.id + "";
                } else if (((SysMsgEntity) resoulist.get(resoulist.size() - 1)).reply.comment != null) {
                    last = ((SysMsgEntity) resoulist.get(resoulist.size() - 1)).reply.comment.id + "";
                }

            }

            super.onAppendTaskAllowRun(pageindex);
        }

        @Override
        protected void onRefreshTaskAllowRun() {
            last = "-1";
            super.onRefreshTaskAllowRun();
        }

        @Override
        protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
            // param[1] is the tab code from getParam and param[0] is the Application context; any
            // code other than "1", "2" or "3" yields a null response.
            String id = (String) param[1];
            return id.equals("1") ? ResponEntity.fromJson(Api.getReceiveMsgList(
                    (Context) param[0], last, sa), RepliesMsgTo.class)
                    : id.equals("2") ? ResponEntity.fromJson(Api.getSendMsgList(
                    (Context) param[0], last, sa), SysMsgTo.class)
                    : id.equals("3") ? ResponEntity.fromJson(Api.getSysMsgList(
                    (Context) param[0], sa), NotificationsMsgTo.class)
                    : null;

        }

        @Override
        protected Object[] getParam(int pageindex) {
            // Only the three OptType values are mapped; for any other value this returns null.
            return (mCurrType == OptType.OPT_LEFT) ? new Object[]{getActivity()
                    .getApplication(), "1"} : (mCurrType == OptType.OPT_CENTER) ? new Object[]{
                    getActivity().getApplication(), "2"} :
                    (mCurrType == OptType.OPT_RIGHT) ? new Object[]{
                            getActivity().getApplication(), "3"} : null;

        }

        @Override
        protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
            // On a null result the header stays as it is and the adapter does not get the list
            // again.
            if (r != null) {
                headview.setVisibility(View.VISIBLE);
                if (mCurrType == OptType.OPT_LEFT) {
                    RepliesMsgTo to = (RepliesMsgTo) r;
                    binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                } else if (mCurrType == OptType.OPT_CENTER) {
                    SysMsgTo to = (SysMsgTo) r;
                    binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                } else {
                    NotificationsMsgTo to = (NotificationsMsgTo) r;
                    binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                }
            } else {
                // The null result is still passed to binDataAuto with hasNextPage, so the list
                // keeps its paging state.
                binDataAuto(resoulist, null, hasNextPage);
            }
        }

        @Override
        protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
            super.onExecutEnd(r, isCancel);
            Log.d(SystemMsgActivity.tag, "call onExecutEnd");
        }

        @Override
        protected boolean getIsNoData(ResponEntity<?> r) {
            // Reports every response as having data.
            return false;
        }

        @Override
        public void onClickLeft(View v) {
            goBack();
        }

        @Override
        public void onClickRight(View v) {
            // Empties only the adapter; resoulist keeps its items and comes back on the next
            // setData.
            clearData();
        }

    }

}
