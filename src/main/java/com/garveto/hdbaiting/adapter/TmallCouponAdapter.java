/*
 * Binds coupon rows on top of CommonAdapter, which calls convert for each item with its holder and
 * position. Each row shows the coupon detail, and its button passes the coupon URL to
 * TmallCouponUtil.goTmall and then reports the row's position to the listener.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;

import com.garveto.baitingsdk.to.TmallCouponsEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.listener.OnXrecylerViewItemClickListener;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;

import java.util.List;

public class TmallCouponAdapter extends CommonAdapter<TmallCouponsEntity> {

    private Context context;
    OnXrecylerViewItemClickListener listener;

    public void setListener(OnXrecylerViewItemClickListener listener) {
        this.listener = listener;
    }

    public TmallCouponAdapter(Context context, int layoutId, List<TmallCouponsEntity> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, final TmallCouponsEntity t, final int position) {
        holder.setText(R.id.tv_description, t.getDetail());
        // setListener must be called before any button is pressed, because the click calls the
        // listener directly after opening the URL.
        holder.setOnClickListener(R.id.tv_go_tmall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TmallCouponUtil.goTmall(context, t.getUrl());
                listener.OnClick(position);
            }
        });

    }

}
