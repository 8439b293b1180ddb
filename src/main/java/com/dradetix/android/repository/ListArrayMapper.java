/*
 * Zip combiner that hands the result array and the held list to FileUploader.collectResults, then
 * emits that same list instance.
 */
package com.dradetix.android.repository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 把合并请求得到的结果数组填入列表
 */
public final class ListArrayMapper implements Function<Object[], List> {

    public final List list;

    public ListArrayMapper(List list) {
        this.list = list;
    }

    @Override
    public List apply(Object[] objects) throws Exception {
        FileUploader.collectResults(list, objects);
        return list;
    }

}
