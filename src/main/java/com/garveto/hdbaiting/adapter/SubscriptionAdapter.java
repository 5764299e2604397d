/*
 * Shows a selectable list of subscription products followed by a footer holding the purchase
 * button, the agreement checkbox, the redeem entry and a discount banner. The caller passes
 * parallel lists: mData gives the row count and an entity for every row, and viewTypes decides
 * whether each row is a product row or the footer, so both must be the same length. The footer row
 * still needs an entry in mData. Tapping a product stores its position in thisPosition and redraws
 * every row, so only that row shows the checked background. The footer button reads that stored
 * position and, after the agreement and underage checks, hands it to the listener.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.entity.SubscriptionProductEntity;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.listener.OnclickSubsciptionListener;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SubscriptionProductEntity> mData;
    private List<ViewType> viewTypes;
    private OnclickSubsciptionListener listener;

    //用来存取上次选中的位置
    private int thisPosition = -1;

    /**
     * Bottom footer text set through setTipsData; it stays null until the first call, so the
     * footer shows no text before then.
     */
    private String tipsText;

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Changing the selection here does not redraw anything; callers must follow it with
     * notifyDataSetChanged, as the row click handler does.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public SubscriptionAdapter(Context context, List<SubscriptionProductEntity> data, List<ViewType> viewTypes, OnclickSubsciptionListener listener) {
        this.mContext = context;
        this.mData = data;
        this.viewTypes = viewTypes;
        this.listener = listener;
    }

    /**
     * Any flag other than the product flag is treated as the footer.
     */
    public int getItemViewType(int position) {
        if (this.viewTypes.get(position).flag == ViewType.SUBSCRITION.flag) {
            return ViewType.SUBSCRITION.flag;
        }
        return ViewType.FOOT.flag;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.SUBSCRITION.flag) {
            return new ViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_vip_subscribtion, null));
        }
        // The footer layout depends on the device form: the phone layout or the HD layout.
        if (MyApplication.getIsPhone(mContext)) {
            return new FootViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.foot_vip_subscribtion, null));
        } else {
            return new FootViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.foot_vip_subscribtion_hd, null));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read for every row, including the footer, so mData needs an entry at the footer's index
        // as well.
        SubscriptionProductEntity entity = this.mData.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_subscribstion_type.setText(entity.title);
            // Only the stored selected row gets the checked background, and every other row is set
            // back to unchecked. This matters because a recycled holder keeps the background from
            // its last bind.
            if (position == getthisPosition()) {
                Drawable check = this.mContext.getResources().getDrawable(R.drawable.vip_subscription_checked);
                viewHolder.ll_vip_subscribtion.setBackground(check);
            } else {
                Drawable unchecked = this.mContext.getResources().getDrawable(R.drawable.vip_subscription_unchecked);
                viewHolder.ll_vip_subscribtion.setBackground(unchecked);
            }
            if (entity.description != null) {
                viewHolder.tv_description.setText(entity.description);
            }
            // When both fields are set, descriptor wins because it is written after description.
            // If neither is set, the view keeps whatever text the recycled holder last had.
            if (entity.descriptor != null) {
                viewHolder.tv_description.setText(entity.descriptor);
            }
            // The renewal tip is handled only in the two Google flavors; other flavors leave
            // tv_tips as it is.
            if (FlavorUtil.isGoogle() || FlavorUtil.isGoogleHd()) {
                // A null identifier, or one without "auto", hides the tip.
                if (entity.product_identifier == null || !entity.product_identifier.contains("auto")) {
                    viewHolder.tv_tips.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_tips.setVisibility(View.VISIBLE);
                    String price = "";
                    // The tip amount prefers a non-empty entity.amount, then a non-zero price,
                    // then a fixed fallback string. For example, a zero price with an empty amount
                    // gives the fixed string, and a non-zero price with an empty amount gives the
                    // price's string form.
                    if (entity.price != 0) {
                        price = "" + entity.price;
                    } else {
                        price = "￥29.99";
                    }
                    String amount = price;
                    if (!TextUtils.isEmpty(entity.amount)) {
                        amount = entity.amount;
                    }
                    viewHolder.tv_tips.setText(String.format(mContext.getString(R.string.sub_tips), amount));
                }
            }

            // The price label follows the same precedence: a non-empty amount overwrites the price
            // markup set just above. With a zero price and an empty amount, the view is left
            // unchanged.
            if (entity.price != 0) {
                LogUtil.e("tag", "111 === ");
                viewHolder.tv_price.setText(Html.fromHtml("￥<font color='#ff7f58'><big>" + entity.price + "</big></font>"));
            }
            if (!TextUtils.isEmpty(entity.amount)) {
                LogUtil.e("tag", "222 === ");
                viewHolder.tv_price.setText(Html.fromHtml(mContext.getString(R.string.subscription_price)+ "<font color='#ff7f58'>" + entity.amount + "</font>"));
            }
            // The row position is stored as the tag so the click handler can read it back. It is
            // set again on every bind because holders are reused across positions.
            viewHolder.ll_vip_subscribtion.setTag(Integer.valueOf(position));
            viewHolder.ll_vip_subscribtion.setOnClickListener(viewHolder);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.next.setOnClickListener(footViewHolder);
            footViewHolder.rl_vip_subscription.setOnClickListener(footViewHolder);

            // The discount banner is shown only when the network time falls strictly between two
            // fixed timestamps; otherwise it is hidden.
            TimeHelper.getNetTime(new GetNetTimeCallBack() {
                @Override
                public void setTime(long nowMillis) {
                    long beginMillis = TimeHelper.timeToMillis("2022-11-01 00:00:00");
                    long endMillis = TimeHelper.timeToMillis("2022-12-01 00:00:00");
                    if (nowMillis > beginMillis && nowMillis < endMillis) {
                        footViewHolder.rl_discount_11_sub.setVisibility(View.VISIBLE);
                    } else {
                        footViewHolder.rl_discount_11_sub.setVisibility(View.GONE);
                    }
                }
            });
            footViewHolder.tv_subscription_tips_bottom.setText(tipsText);
        }

    }

    /**
     * Stores the bottom tip and redraws every row, so the footer is bound again with the new text.
     */
    public void setTipsData(String vip_increase_btn_bottom_tips) {
        tipsText = vip_increase_btn_bottom_tips;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * These flag values are what getItemViewType returns and what onCreateViewHolder compares
     * against.
     */
    public enum ViewType {
        SUBSCRITION(0),
        FOOT(1);

        public int flag;

        private ViewType(int flag) {
            this.flag = flag;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_vip_subscribtion;
        private TextView tv_price;
        private TextView tv_description;
        private TextView tv_tips;
        private TextView tv_subscribstion_type;

        public ViewHolder(View view) {
            super(view);
            this.tv_subscribstion_type = (TextView) view.findViewById(R.id.tv_type);
            this.ll_vip_subscribtion = (LinearLayout) view.findViewById(R.id.ll_vip_subscribtion);
            this.tv_price = (TextView) view.findViewById(R.id.tv_price);
            this.tv_description = (TextView) view.findViewById(R.id.tv_description);
            this.tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        }

        /**
         * Selecting a row stores its position and then redraws all rows, so the previously
         * selected row loses its checked background.
         */
        public void onClick(View v) {
            if (v.getId() == R.id.ll_vip_subscribtion) {
                int pos = ((Integer) this.ll_vip_subscribtion.getTag()).intValue();
                Log.e("postion", "" + pos);
                SubscriptionAdapter.this.setThisPosition(pos);
                SubscriptionAdapter.this.notifyDataSetChanged();
            }
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private Button next;
        private CheckBox ck_privacy;
        public TextView tips;
        public TextView tv_vip_link;
        private RelativeLayout rl_vip_subscription;
        private RelativeLayout rl_discount_11_sub;
        public TextView tv_subscription_tips_bottom;

        public FootViewHolder(View view) {
            super(view);
            this.next = (Button) view.findViewById(R.id.btn_next);
            this.tips = (TextView) view.findViewById(R.id.tv_tips);
            this.tv_vip_link = (TextView) view.findViewById(R.id.tv_vip_link);
            this.ck_privacy = (CheckBox) view.findViewById(R.id.ck_privacy);
            rl_vip_subscription = (RelativeLayout) view.findViewById(R.id.rl_vip_subscription);
            rl_discount_11_sub = view.findViewById(R.id.rl_discount_11_sub);
            tv_subscription_tips_bottom = view.findViewById(R.id.tv_subscription_tips_bottom);

            // The agreement text gets a clickable span that opens the terms page.
            // LinkMovementMethod is needed for the span to receive taps.
            this.tv_vip_link.setText(getClickableSpan(SubscriptionAdapter.this.mContext, SubscriptionAdapter.this.mContext.getString(R.string.vip_link)));
            this.tv_vip_link.setMovementMethod(LinkMovementMethod.getInstance());
            // Taps on this text also go to onClick, which flips the agreement checkbox.
            this.tv_vip_link.setOnClickListener(this);
            this.ck_privacy.setOnCheckedChangeListener(this);
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_next:
                    // The checks run in this order: the agreement is accepted, a product is
                    // selected (-1 means none), and the stored underage flag is false. Only when
                    // all three pass does the listener get the selected position; each failed
                    // check shows its own tip instead.
                    if (this.ck_privacy.isChecked()) {
                        if (SubscriptionAdapter.this.getthisPosition() != -1) {

                            if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                                ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                            } else {
                                SubscriptionAdapter.this.listener.OnClick(SubscriptionAdapter.this.getthisPosition());
                            }

                        } else {
                            ViewHelp.showTips(SubscriptionAdapter.this.mContext, SubscriptionAdapter.this.mContext.getString(R.string.checked_empty));
                        }
                    } else {
                        ViewHelp.showTips(SubscriptionAdapter.this.mContext, SubscriptionAdapter.this.mContext.getString(R.string.read_agree_vip_agreement));
                    }

                    break;
                case R.id.rl_vip_subscription:
                    // Opens the redeem screen; it needs neither a selection nor the agreement.
                    ActivityRequest.getVipSubscriptionRedeemActivity(mContext);
                    break;
                case R.id.tv_vip_link:
                    if (this.ck_privacy.isChecked()) {
                        this.ck_privacy.setChecked(false);
                    } else {
                        this.ck_privacy.setChecked(true);
                    }
                    break;
            }

        }

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
            }
        }
    }

    /**
     * Makes the text clickable from the first "《会" up to two characters past the first "议". For
     * example, with those at indexes 4 and 9 the span covers indexes 4 to 10. The text must
     * contain both markers, otherwise indexOf returns -1 and the range is invalid.
     */
    public static SpannableString getClickableSpan(Context context, String text) {
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new ClickableSpan() {
            // Keeps the theme's link color but drops the underline.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            public void onClick(View widget) {
                // Opens the phone or the HD variant of the terms page, depending on the device
                // form.
                if (MyApplication.getIsPhone(context)) {
                    ActivityRequest.goWebViewActivity(context, "https://www.audiobooks.example/static/terms-of-vip.html");
                } else {
                    ActivityRequest.goWebViewActivity(context, "https://www.audiobooks.example/static/terms-of-vip-hd.html");
                }
            }
        }, text.indexOf("《会"), text.indexOf("议") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
