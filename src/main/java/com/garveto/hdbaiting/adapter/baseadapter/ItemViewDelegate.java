/*
 * Contract for one kind of list row: its layout, when it applies, and how it binds its data.
 */
package com.garveto.hdbaiting.adapter.baseadapter;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(ViewHolder holder, T t, int position);
}
