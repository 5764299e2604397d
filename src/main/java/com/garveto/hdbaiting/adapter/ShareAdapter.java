/*
 * Supplies the entries of a share menu, where the available targets depend on the build flavor:
 * one entry when FlavorUtil.isOverSeasHuaWei() is true, four entries without QQ when
 * FlavorUtil.isHuaWei() is true, and six otherwise. getCount and getView test the flavors in the
 * same order, so each position indexes only the arrays whose length equals the count. getItem and
 * getItemId return fixed values, so callers identify a target by its position alone.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.utils.FlavorUtil;

public class ShareAdapter extends BaseAdapter {
    private Context context;

    /**
     * Each icon array pairs by index with the name array of the same set, and its length must
     * equal the count getCount returns for that flavor; reordering one array requires reordering
     * its partner.
     */
    private int[] icons_sms = {R.drawable.ssdk_oks_classic_shortmessage};
    private String[] names_sms = {"短信"};

    private int[] icons_no_qq = {R.drawable.ssdk_oks_classic_wechat, R.drawable.ssdk_oks_classic_wechatmoments,
            R.drawable.ssdk_oks_classic_sinaweibo, R.drawable.ssdk_oks_classic_shortmessage};
    private String[] names_no_qq = {"微信好友", "朋友圈", "新浪微博", "短信"};

    private int[] icons_all = {R.drawable.ssdk_oks_classic_wechat, R.drawable.ssdk_oks_classic_wechatmoments,
            R.drawable.ssdk_oks_classic_sinaweibo, R.drawable.ssdk_oks_classic_qq, R.drawable.ssdk_oks_classic_qzone, R.drawable.ssdk_oks_classic_shortmessage};

    private String[] names_all = {"微信好友", "朋友圈", "新浪微博", "QQ", "QQ空间", "短信"};

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The overseas check comes first, matching getView, so both methods choose the same array
        // set.
        if (FlavorUtil.isOverSeasHuaWei()) {//短信
            return 1;
        } else if (FlavorUtil.isHuaWei()) {
            return 4;
        } else {
            return 6;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder = null;
        // A layout is inflated only when no recycled view is supplied; its holder is stored as the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_share, null);

            holder.iv_share_icon = (ImageView) v.findViewById(R.id.iv_share_icon);
            holder.tv_share_name = (TextView) v.findViewById(R.id.tv_share_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        if (FlavorUtil.isOverSeasHuaWei()) {
            holder.iv_share_icon.setImageResource(icons_sms[position]);
            holder.tv_share_name.setText(names_sms[position]);
        } else if (FlavorUtil.isHuaWei()) {
            holder.iv_share_icon.setImageResource(icons_no_qq[position]);
            holder.tv_share_name.setText(names_no_qq[position]);
        } else {
            holder.iv_share_icon.setImageResource(icons_all[position]);
            holder.tv_share_name.setText(names_all[position]);
        }

        return v;
    }

    private class ViewHolder {
        public TextView tv_share_name;
        public ImageView iv_share_icon;
    }
}
