package com.garveto.hdbaiting.adapter.baseadapter.lv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The row holder of the grid and list adapters in this package: the base holder's lookups and
 * setters, and setImageDrawable.
 */
public class ViewHolder extends com.garveto.hdbaiting.adapter.baseadapter.ViewHolder {

    public ViewHolder(Context context, View itemView, int layoutId, int position) {
        super(context, itemView, layoutId, position);
    }

    /**
     * The holder of convertView when it was made here from the same layout, else a new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder.getLayoutId() == layoutId) {
                holder.setItemPosition(position);
                return holder;
            }
        }
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView, layoutId, position);
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }
}
