/*
 * RxJava function that hands its input list and the held list to ListRepository.mergeLists, then
 * emits the held list instance itself.
 */
package com.dradetix.android.repository;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMerger implements Function {

    public final List items;

    public ListMerger(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List second = (List) o;
        ListRepository.mergeLists(items, second);
        return items;
    }
}
