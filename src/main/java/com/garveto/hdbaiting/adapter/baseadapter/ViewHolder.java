/*
 * Caches the views of one list row. The holder stores itself in the row's tag, and get finds it
 * again when the list hands the row back for reuse. getView looks each id up once and keeps the
 * result in a SparseArray. The setters return the holder so calls can be chained.
 */
package com.garveto.hdbaiting.adapter.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The views of one list row, looked up once by id and kept, and the setters the rows' convert
 * methods use.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;
    private final int mLayoutId;

    public ViewHolder(Context context, View itemView, int layoutId, int position) {
        mContext = context;
        mConvertView = itemView;
        mLayoutId = layoutId;
        mPosition = position;
        // get finds this holder on reuse through this tag.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView when it was made from the same layout, else a new row inflated from
     * layoutId.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Only a holder of exactly this class is reused here; one of a subclass, such as the lv
        // holder, fails this check. The layout must also match. Otherwise a row from one
        // delegate's layout could be bound by another delegate, and a new row is inflated instead.
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag().getClass() == ViewHolder.class
                && ((ViewHolder) convertView.getTag()).mLayoutId == layoutId) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
        // attachToRoot is false: the parent only supplies the layout params, and the list adds the
        // row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView, layoutId, position);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getItemPosition() {
        return mPosition;
    }

    protected void setItemPosition(int position) {
        mPosition = position;
    }

    protected int getLayoutId() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A found view is kept, so findViewById runs once per id. An id that is not in the row
        // stores null, so it is looked up again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The cast follows the caller's variable type, so an id that names a view of another type
        // throws ClassCastException here.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide loads the image off the main thread and ties the request to the ImageView, which
        // is also how a recycled row gets its new image.
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
