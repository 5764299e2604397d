/*
 * Contract for one list row type: layout, item matching and binding.
 */
package com.garveto.hdbaiting.adapter.baseadapter.lv;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(ViewHolder holder, T t, int position);
}
