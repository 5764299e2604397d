/*
 * Feeds a RecyclerView with coupon cards and optional section headers. A list of TypeView values,
 * set through setTypes, picks each row's kind. onCreateViewHolder inflates a phone or HD coupon
 * card or a title row, and onBindViewHolder fills only coupon cards, from the CouponEntity at the
 * same position in the data list. Binding first resets a card to its active look, then writes
 * price text for one of three pricing cases, then greys the card and adds a stamp when the coupon
 * is redeemed or past its expiry time. A listener set through setOnItemClickListener receives the
 * tapped card's position.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.entity.CouponEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.TimeHelper;

import java.util.List;

public class MyCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds a CouponEntity at each coupon row; entries at title rows are never read, because title
     * holders are not bound.
     */
    private List<Object> mData;
    LayoutInflater mLayoutInflater;//视图相关，加载item

    private OnItemClickPositionListener onItemClickPositionListener;
    /**
     * Read once in the constructor and used only to choose the coupon card layout; the greyed-out
     * branch of onBindViewHolder asks MyApplication again.
     */
    private boolean isPhone;

    /**
     * When set and non-empty it is indexed by adapter position, so it needs at least as many
     * entries as mData.
     */
    private List<TypeView> types;

    public void setTypes(List<TypeView> types) {
        this.types = types;
    }

    /**
     * The int codes are what getItemViewType returns and what onCreateViewHolder compares: 0 means
     * a coupon card and any other value means a title row.
     */
    public enum TypeView {
        COUPON(0), TITLE(1);
        public int type;

        TypeView(int type) {
            this.type = type;
        }
    }

    //adapter的构造器
    public MyCouponsAdapter(Context mContext, List<Object> data) {
        this.mContext = mContext;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        isPhone = MyApplication.getIsPhone(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // With no type list every row is treated as a coupon, so mData must then hold only
        // CouponEntity objects.
        if (types == null || types.size() == 0) {
            return TypeView.COUPON.type;
        } else {
            return types.get(position).type;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Code 0 is TypeView.COUPON. Both coupon layouts go into the same CouponHolder, which
        // looks up one set of view ids in whichever layout was inflated.
        if (viewType == 0) {
            RecyclerView.ViewHolder viewHolder;
            if (isPhone) {
                viewHolder = new CouponHolder(mLayoutInflater.inflate(R.layout.item_coupon, parent, false));
            } else {
                viewHolder = new CouponHolder(mLayoutInflater.inflate(R.layout.item_coupon_hd, parent, false));
            }
            return viewHolder;
        } else {
            // Title rows keep their inflated content, because onBindViewHolder does nothing for
            // them.
            return new TitleHolder(mLayoutInflater.inflate(R.layout.item_coupon_title, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        RecyclerView.ViewHolder holder = h;
        if (holder != null) {
            if (holder instanceof CouponHolder) {
                // The cast needs a CouponEntity at every coupon row. Holders are recycled, so the
                // stamp, background and white text colors are reset below before the redeemed or
                // expired branch may change them.
                final CouponEntity couponEntity = (CouponEntity) mData.get(position);
                ((CouponHolder) holder).iv_used.setVisibility(View.GONE);
                ((CouponHolder) holder).ll_item_coupon.setBackground(mContext.getResources().getDrawable(R.drawable.me_coupon_book));
                (((CouponHolder) holder).tv_current_price).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                (((CouponHolder) holder).tv_discount).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                (((CouponHolder) holder).tv_time).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                (((CouponHolder) holder).tv_coupon_type).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                (((CouponHolder) holder).tv_title).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                (((CouponHolder) holder).tv_old_price).setTextColor(mContext.getResources().getColor(R.color._ffffff));
                // The click listener is attached only if one was set before this bind, and it
                // reports the position captured now, even if rows shift later.
                if (onItemClickPositionListener != null) {
                    ((CouponHolder) holder).ll_item_coupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickPositionListener.OnItemClickPosition(position);

                        }
                    });
                }

                // A nonzero amount is a fixed reduction and takes precedence over the discount
                // field. Example: raw_price 30 and amount 10 show the struck-through old price and
                // a current price of 20. With raw_price 5 and amount 10 the result is -5, which is
                // shown as 0 without the currency suffix.
                if (couponEntity.amount != 0) {
                    Spannable span1 = new SpannableString(mContext.getString(R.string.old_price, (float) couponEntity.raw_price));
                    // The strike runs from index 3 to the end of the formatted string, so the
                    // leading label characters of the old_price resource stay unstruck.
                    span1.setSpan(new StrikethroughSpan(), 3, span1.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 这里的3表示处在span1的第几位
                    ((CouponHolder) holder).tv_old_price.setText(span1);
                    int current_price = couponEntity.raw_price - couponEntity.amount;
                    if (current_price >= 0) {
                        ((CouponHolder) holder).tv_current_price.setText(mContext.getString(R.string.current_price) + current_price + mContext.getString(R.string.lang_bi));
                    } else {
                        ((CouponHolder) holder).tv_current_price.setText(mContext.getString(R.string.current_price) + 0);
                    }
                    ((CouponHolder) holder).tv_coupon_type.setText(R.string.coupon_type1);
                    ((CouponHolder) holder).tv_discount.setText(couponEntity.amount + mContext.getString(R.string.lang_bi));

                } else if (couponEntity.discount != 100) {
                    // In this branch discount is treated as a percentage of raw_price; 100 means
                    // no discount and falls through to the plain-price branch.
                    Spannable span1 = new SpannableString(mContext.getString(R.string.old_price, (float) couponEntity.raw_price));
                    span1.setSpan(new StrikethroughSpan(), 3, span1.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((CouponHolder) holder).tv_old_price.setText(span1);
                    // The label splits the value into tens and units: discount 85 gives 8 and 5,
                    // shown as "8.5折".
                    int dis_int = couponEntity.discount / 10;
                    int dis_dec = couponEntity.discount % 10;
                    double d = (double) couponEntity.discount / 100d;
                    double a = couponEntity.raw_price * d;
                    String current_price = String.valueOf(a);
                    // The price is truncated, not rounded, by cutting the decimal string at its
                    // point: raw_price 33 at discount 85 is about 28.05 and shows 28.
                    current_price = current_price.substring(0, current_price.indexOf("."));
                    ((CouponHolder) holder).tv_current_price.setText(mContext.getString(R.string.current_price) + current_price + mContext.getString(R.string.lang_bi));
                    ((CouponHolder) holder).tv_discount.setText(dis_int + "." + dis_dec + "折");
                    ((CouponHolder) holder).tv_coupon_type.setText(R.string.coupon_type2);
                } else {
                    ((CouponHolder) holder).tv_old_price.setText("");
                    ((CouponHolder) holder).tv_current_price.setText(mContext.getString(R.string.current_price) + couponEntity.raw_price + mContext.getString(R.string.lang_bi));
                    ((CouponHolder) holder).tv_discount.setText("");
                    ((CouponHolder) holder).tv_coupon_type.setText("");
                }
                // Without a linked book the title is blanked and both price lines are hidden,
                // whatever the pricing branch wrote.
                if (couponEntity.book != null) {
                    ((CouponHolder) holder).tv_title.setText(couponEntity.book.title);
                    ((CouponHolder) holder).tv_old_price.setVisibility(View.VISIBLE);
                    ((CouponHolder) holder).tv_current_price.setVisibility(View.VISIBLE);
                } else {
                    ((CouponHolder) holder).tv_title.setText("");
                    ((CouponHolder) holder).tv_old_price.setVisibility(View.GONE);
                    ((CouponHolder) holder).tv_current_price.setVisibility(View.GONE);
                }
                ((CouponHolder) holder).tv_time.setText(mContext.getString(R.string.expired_at) + couponEntity.expired_at);

                // Redeemed or expired coupons are greyed out. The expiry string is converted by
                // TimeHelper and compared with the current system time.
                if (couponEntity.redeemed || TimeHelper.getSystemTime() > (TimeHelper.timeToMillis2(couponEntity.expired_at))) {
                    Log.e("========", "==========");
                    ((CouponHolder) holder).iv_used.setVisibility(View.VISIBLE);
                    // The greyed-out background depends on the device kind, while the active
                    // background set above is the same for both.
                    if (MyApplication.getIsPhone(mContext)) {
                        ((CouponHolder) holder).ll_item_coupon.setBackground(mContext.getResources().getDrawable(R.drawable.me_coupon_unused));
                    } else {
                        ((CouponHolder) holder).ll_item_coupon.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_used));
                    }
                    (((CouponHolder) holder).tv_current_price).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    (((CouponHolder) holder).tv_discount).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    (((CouponHolder) holder).tv_time).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    (((CouponHolder) holder).tv_coupon_type).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    (((CouponHolder) holder).tv_title).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    (((CouponHolder) holder).tv_old_price).setTextColor(mContext.getResources().getColor(R.color._9b9b9b));
                    // Both checks can be true at once; the redeemed stamp is applied second, so it
                    // replaces the expired one.
                    if (TimeHelper.getSystemTime() > (TimeHelper.timeToMillis2(couponEntity.expired_at))) {
                        ((CouponHolder) holder).iv_used.setImageDrawable(mContext.getResources().getDrawable(R.drawable.me_pass));
                    }
                    if (couponEntity.redeemed) {
                        ((CouponHolder) holder).iv_used.setImageDrawable(mContext.getResources().getDrawable(R.drawable.me_coupon_uesd));
                    }
                }
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount", mData.size() + "");
        // The row count comes only from mData, and the types list is not consulted here.
        return mData.size();
    }

    /**
     * Caches a coupon card's child views once per inflated card, so binding does not repeat the
     * lookups.
     */
    class CouponHolder extends RecyclerView.ViewHolder {
        TextView tv_discount;
        TextView tv_old_price;
        TextView tv_current_price;
        TextView tv_coupon_type;
        TextView tv_title;
        TextView tv_time;
        ImageView
                iv_used;
        LinearLayout ll_item_coupon;

        public CouponHolder(View itemView) {
            super(itemView);
            tv_discount = (TextView) itemView.findViewById(R.id.tv_discount);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            tv_current_price = (TextView) itemView.findViewById(R.id.tv_current_price);
            tv_coupon_type = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_used = (ImageView) itemView.findViewById(R.id.iv_used);
            ll_item_coupon = (LinearLayout) itemView.findViewById(R.id.ll_item_coupon);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the adapter position of a tapped coupon card.
     */
    public interface OnItemClickPositionListener {
        void OnItemClickPosition(int positon);
    }

    //设置回调接口
    public void setOnItemClickListener(OnItemClickPositionListener onItemClickListener) {
        this.onItemClickPositionListener = onItemClickListener;

    }
}
