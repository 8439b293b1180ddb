/*
 * Passes the held list and the incoming value, which must be an Object array, to
 * FileUploader.collectResults, then returns that same list instance.
 */
package com.dradetix.android.repository;

import io.reactivex.functions.Function;

import java.util.List;

public final class ItemsFunction implements Function {
    public final List items;

    public ItemsFunction(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list = this.items;
        FileUploader.collectResults(list, (Object[]) value);
        return list;
    }
}
