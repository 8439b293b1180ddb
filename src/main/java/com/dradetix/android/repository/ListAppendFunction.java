/*
 * Appends the toString of each element of an emitted Object[] to the list given at construction
 * and returns that same list.
 */
package com.dradetix.android.repository;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListAppendFunction implements Function {

    public final List values;

    public ListAppendFunction(List values) {
        this.values = values;
    }

    @Override
    public final Object apply(Object array) throws Exception {
        List list = this.values;
        for(Object value : (Object[])array) {
            list.add(value.toString());
        }

        return list;
    }
}
