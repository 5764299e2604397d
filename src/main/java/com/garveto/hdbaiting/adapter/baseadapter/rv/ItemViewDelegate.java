/*
 * Same row-type contract for the rv adapter: layout, matching and binding.
 */
package com.garveto.hdbaiting.adapter.baseadapter.rv;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(ViewHolder holder, T t, int position);
}
