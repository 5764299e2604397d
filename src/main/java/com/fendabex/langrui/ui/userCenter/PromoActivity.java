/*
 * Shows the user's coupons in a pull-to-refresh list, lets each unredeemed coupon be redeemed from
 * its row, and lets a typed code be submitted for redemption. onCreate binds the views and then
 * calls genData, which attaches a fresh ItemAdapter and starts GetMyCouponsTask; that task's onEnd
 * copies the result into mCoupons, which the adapter reads on every call. mCurrType picks which
 * panel setView shows, and both genData and verificationCode set it before calling setView.
 * mVerifying and mConfimBackground are set when a code is submitted and reset by
 * VerifyPromoCodeTask.onEnd, so a second code request cannot start before the first one ends.
 */
package com.fendabex.langrui.ui.userCenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.CouponsEntity;
import com.fendabex.langrui.entity.PromoEntity;
import com.fendabex.langrui.entity.RedeemCouponsEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;

import java.util.ArrayList;
import java.util.List;

public class PromoActivity extends Activity implements View.OnClickListener {
    /**
     * Passed to ViewHelp.disProgressBar in the onEnd of the code task and the list task.
     */
    private final String tag = PromoActivity.class.getSimpleName();
    private PullToRefreshListView mPromoListView;
    private LinearLayout mLlConfim;
    private EditText mEdCode;
    private TextView mTvConfimTips;
    private RelativeLayout mRlPromoDetails;
    private LinearLayout mLlCodeList;
    /**
     * Backing list for ItemAdapter; it is created once in genData and from then on only cleared
     * and refilled in place.
     */
    private ArrayList<CouponsEntity.Coupons> mCoupons;
    private TaskCollection mCollection;
    private ItemAdapter adapter;
    private ImageViewLoadHelp mImageViewLoadHelp;

    /**
     * VIEW_DETAIL shows only the details panel, VIEW_LIST shows only the code list, and
     * VIEW_NOT_LIST hides both.
     */
    private PromoViewType mCurrType = PromoViewType.VIEW_LIST;
    private boolean mVerifying;
    /**
     * Saved by disableButton and put back by VerifyPromoCodeTask.onEnd.
     */
    private Drawable mConfimBackground;

    enum PromoViewType {
        VIEW_LIST, VIEW_DETAIL, VIEW_NOT_LIST
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Created before genData runs, because every task here is built with this collection.
        mCollection = new TaskCollection(this);
        // initView must run first, since genData uses mPromoListView and the adapter code uses
        // mImageViewLoadHelp.
        initView();
        genData();
    }

    /**
     * Runs from onCreate and again on each pull-to-refresh; every call builds a new adapter,
     * re-registers the refresh listener, switches to the list panel and starts a new fetch. The
     * null check keeps the current list on refresh, so the old rows stay visible until new data
     * arrives.
     */
    private void genData() {

        if (mCoupons == null) {
            mCoupons = new ArrayList<CouponsEntity.Coupons>();
        }

        // The adapter must exist before setView, whose VIEW_LIST branch calls
        // adapter.notifyDataSetChanged.
        adapter = new ItemAdapter();
        mPromoListView.setAdapter(adapter);
        mPromoListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                genData();
            }
        });
        mCurrType = PromoViewType.VIEW_LIST;
        setView();
        // The fetched list is handled in GetMyCouponsTask.onEnd.
        new GetMyCouponsTask(this, mCollection).execTask();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_top_back:
                goBack();
                break;
            case R.id.ll_promo_confim:
                verificationCode();
                break;
            default:
                break;
        }
    }

    /**
     * This only acts while no code request is running. Taps made while one runs do nothing.
     */
    private void verificationCode() {
        // The text is trimmed, so input made only of spaces becomes "" and shows the
        // please_input_duihuanma tip instead of sending a request.
        String code = mEdCode.getEditableText().toString().trim();
        if (!mVerifying) {
            if (!code.equals("")) {
                // The flag is set before the task starts, so any tap from here until onEnd finds
                // mVerifying true and does nothing.
                mVerifying = true;
                disableButton();
                mCurrType = PromoViewType.VIEW_LIST;
                setView();
                // The code travels as param[0] and is cast back to String in
                // VerifyPromoCodeTask.onExecuting.
                new VerifyPromoCodeTask(this, mCollection).execTask(new Object[]{code});
            } else {
                ViewHelp.showTips(this, getResources().getString(R.string.please_input_duihuanma));
            }
        }

    }

    /**
     * This only greys the background. The click listener stays attached, so only the mVerifying
     * check blocks repeat taps.
     */
    private void disableButton() {
        // The current background is kept so onEnd can restore it after the request.
        mConfimBackground = mLlConfim.getBackground();
        mLlConfim.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color._898989)));
    }

    private void goBack() {
        finish();
    }


    /**
     * Binds the views and attaches this activity as click listener to the back bar and the confirm
     * button only; row buttons get their own listeners in getView.
     */
    private void initView() {
        // The loader is built with the dp77px dimension and is used in getView to load each cover.
        mImageViewLoadHelp = new ImageViewLoadHelp(this, getResources().getDimensionPixelSize(R.dimen.dp77px));
        mLlConfim = (LinearLayout) findViewById(R.id.ll_promo_confim);
        mPromoListView = (PullToRefreshListView) findViewById(R.id.lv_promo_list);
        mEdCode = (EditText) findViewById(R.id.ed_promo);
        mTvConfimTips = (TextView) findViewById(R.id.tv_promo_confim_tip);
        mRlPromoDetails = (RelativeLayout) findViewById(R.id.rl_promo_details);
        mLlCodeList = (LinearLayout) findViewById(R.id.ll_promo_list);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        mLlConfim.setOnClickListener(this);
    }

    /**
     * Maps mCurrType to the visibility of the two panels; the list branch also redraws the rows,
     * so the adapter must already be set.
     */
    private void setView() {
        if (mCurrType == PromoViewType.VIEW_DETAIL) {

            mLlCodeList.setVisibility(View.GONE);
            mRlPromoDetails.setVisibility(View.VISIBLE);

        } else if (mCurrType == PromoViewType.VIEW_LIST) {

            mRlPromoDetails.setVisibility(View.GONE);
            mLlCodeList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

        } else if (mCurrType == PromoViewType.VIEW_NOT_LIST) {
            mRlPromoDetails.setVisibility(View.GONE);
            mLlCodeList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads mCoupons directly on every call, so any change to that list needs notifyDataSetChanged
     * to reach the screen.
     */
    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return mCoupons.size();
        }

        @Override
        public Object getItem(int position) {

            return mCoupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, not the coupon id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A new row is inflated and its child views looked up once, then the holder is stored
            // as the view's tag and reused when the row is recycled.
            if (convertView == null) {

                convertView = LayoutInflater.from(PromoActivity.this).inflate(R.layout.item_promo_details, null);

                holder = new ViewHolder();

                holder.llConfim = (LinearLayout) convertView.findViewById(R.id.ll_promo_use);
                holder.ivCover = (ImageView) convertView.findViewById(R.id.iv_promo_img);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_promo_book_title);
                holder.tvDuihuan = (TextView) convertView.findViewById(R.id.tv_duihuan);
                holder.tvAuthor = (TextView) convertView.findViewById(R.id.tv_promo_book_host);
                holder.tvCover = (TextView) convertView.findViewById(R.id.tv_promo_book_cover);
                holder.tvCost = (TextView) convertView.findViewById(R.id.tv_promo_book_cost);
                holder.tv_promo_book_price = (TextView) convertView.findViewById(R.id.tv_promo_book_price);
                // The strike-through flag is OR'd into the paint once per inflated row and stays
                // on for every later reuse of that row.
                holder.tvCost.getPaint().setFlags(holder.tvCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            // Every field is bound again on each call because the row may be a recycled one; these
            // lines read book, book.author and book.recorder, so each coupon needs all three set.
            mImageViewLoadHelp.setImage(holder.ivCover, mCoupons.get(position).book.cover);
            holder.tvTitle.setText(mCoupons.get(position).book.title);
            holder.tvAuthor.setText(getResources().getString(R.string.tips_author)+ ":"
                    + mCoupons.get(position).book.author.name);
            holder.tvCover.setText(getResources().getString(R.string.tips_host) + ":"
                    + mCoupons.get(position).book.recorder.name);
            // raw_price is drawn struck through and price as plain text, each followed by the
            // lang_bi string.
            holder.tvCost.setText(mCoupons.get(position).raw_price
                    + getResources().getString(R.string.lang_bi));
            holder.tv_promo_book_price.setText(mCoupons.get(position).price
                    + getResources().getString(R.string.lang_bi));

            // Redeemed coupons show tips_yiduihuan and get no listener; others show tips_duihuan
            // and a redeem listener.
            if (mCoupons.get(position).redeemed) {
                // a recycled row may still carry the redeem listener of another coupon
                holder.llConfim.setOnClickListener(null);
                holder.tvDuihuan.setText(getString(R.string.tips_yiduihuan));
            } else {
                holder.llConfim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads mCoupons at tap time using the captured position. The
                        // id is boxed as Long because RedeemCouponsTask.onExecuting casts param[0]
                        // to Long.
                        new RedeemCouponsTask(PromoActivity.this, mCollection).execTask(new Object[]{Long.valueOf(mCoupons
                                .get(position).id)});
                    }

                });
                holder.tvDuihuan.setText(getString(R.string.tips_duihuan));

            }
            return convertView;
        }

    }

    class ViewHolder {
        LinearLayout llConfim;
        ImageView ivCover;
        TextView tvTitle;
        TextView tvCost;
        TextView tvAuthor;
        TextView tvCover;
        TextView tvDuihuan;
        TextView tv_promo_book_price;
    }

    /**
     * Sends the typed code through Api.redeemPromoCode and parses the response data as a
     * PromoEntity.
     */
    class VerifyPromoCodeTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            String code = (String) param[0];
            Result json = Api.redeemPromoCode(context, code, this);
            return ResponEntity.fromJson(json, PromoEntity.class);
        }

        public VerifyPromoCodeTask(Context c, TaskCollection mTaskCollection) {

            super(VerifyPromoCodeTask.class.getSimpleName(), c, mTaskCollection);

            this.context = c;
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            {
                // The flag and background are reset before the null check, so the confirm button
                // works again even when no entity comes back.
                mVerifying = false;
                mLlConfim.setBackgroundDrawable(mConfimBackground);
                PromoEntity entity = (PromoEntity) r.getData();
                ViewHelp.disProgressBar(PromoActivity.this.tag);
                if (entity == null) {
                    return;
                }
                // A code of 1 shows the server's msg and closes the activity; any other code shows
                // the success_to_duihuan string and keeps the screen open.
                if (entity.code == 1) {
                    ViewHelp.showTips(context, entity.msg);
                    PromoActivity.this.finish();
                } else {
                    ViewHelp.showTips(context, getResources().getString(R.string.success_to_duihuan));
                }

            }

        }

    }

    /**
     * Redeems one coupon by id through Api.RedeemCoupons; onEnd only shows a message and does not
     * reload the list, so the row's redeemed state changes only after the next fetch.
     */
    class RedeemCouponsTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            long coupon_id = (Long) param[0];
            Result json = Api.RedeemCoupons(context, this, coupon_id);
            return ResponEntity.fromJson(json, RedeemCouponsEntity.class);
        }

        public RedeemCouponsTask(Context c, TaskCollection mTaskCollection) {

            super(RedeemCouponsTask.class.getSimpleName(), c, mTaskCollection);

            this.context = c;
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            {
                RedeemCouponsEntity entity = (RedeemCouponsEntity) r.getData();
                // The server's msg is shown when present, otherwise the success_to_duihuan string,
                // both as long tips.
                if (entity.msg != null) {
                    ViewHelp.showTipsLong(context, entity.msg);
                } else {
                    ViewHelp.showTipsLong(context,
                            context.getResources().getString(R.string.success_to_duihuan));
                }

            }

        }

    }

    /**
     * Fetches the user's coupons; the response is parsed with a TypeToken because a generic List
     * type cannot be given as a class literal.
     */
    class GetMyCouponsTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {

            Result json = Api.getMyCoupons(context, this);
            return ResponEntity.fromJson(json, new TypeToken<List<CouponsEntity.Coupons>>() {
            }.getType());
        }

        public GetMyCouponsTask(Context c, TaskCollection mTaskCollection) {

            super(GetMyCouponsTask.class.getSimpleName(), c, mTaskCollection);

            this.context = c;
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {

            ViewHelp.disProgressBar(PromoActivity.this.tag);
            List<CouponsEntity.Coupons> coupons = (List<CouponsEntity.Coupons>) r.getData();
            // The refresh indicator is stopped before the branch, so it stops for both empty and
            // filled results.
            mPromoListView.onRefreshComplete();
            // A null or empty result hides both panels. It leaves mCoupons as it was.
            if (coupons == null || coupons.size() == 0) {
                mCurrType = PromoViewType.VIEW_NOT_LIST;
                setView();

            } else {
                // The contents are replaced in place; mCurrType is not touched here, and genData
                // has already set it to VIEW_LIST before starting this fetch.
                mCoupons.clear();
                mCoupons.addAll(coupons);
                adapter.notifyDataSetChanged();
            }

        }

    }

}
