/* Stand-in for the unserved com.zhy baseAdapter library (one row type of a multi-type list): only the members this project calls. */
package com.zhy.adapter.recyclerview.base;

/**
 * One kind of row: which layout it inflates, which items it claims and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
