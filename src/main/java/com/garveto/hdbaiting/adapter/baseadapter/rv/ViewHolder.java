/*
 * Holds the views of one RecyclerView row. It keeps an inner list-row holder and passes lookups,
 * text, image, background and click setters to it. Text color, visibility, tag and long-click are
 * set here directly. The inner holder's layout id and position are fixed at 0; RecyclerView tracks
 * the row's position itself.
 */
package com.garveto.hdbaiting.adapter.baseadapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row: its views, looked up once by id and kept, and the setters of convert. The
 * lookups and the setters shared with list rows are those of the list row holder it keeps.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final com.garveto.hdbaiting.adapter.baseadapter.ViewHolder mRow;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        // The inner holder's constructor also sets itemView's tag to that inner holder.
        mRow = new com.garveto.hdbaiting.adapter.baseadapter.ViewHolder(context, itemView, 0, 0);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        // This is the itemView field from RecyclerView.ViewHolder, the row inflated in
        // createViewHolder.
        return itemView;
    }

    public <T extends View> T getView(int viewId) {
        return mRow.getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        mRow.setText(viewId, text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE, not INVISIBLE, so a hidden view takes no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        // If viewId finds the row's root, this replaces the inner holder set as the root's tag.
        // mRow still works, because it is kept in a field.
        view.setTag(tag);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        mRow.setImageResource(viewId, resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        mRow.setImageUrl(viewId, url);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        mRow.setBackgroundRes(viewId, backgroundRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        mRow.setOnClickListener(viewId, listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }
}
