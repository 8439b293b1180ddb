/*
 * Collects the ids emitted by a zip of upload observables into the certification bean's file list,
 * in the order the uploads were given, then emits that same bean.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.certification.SendCertificationBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 把上传图片得到的文件id写入认证信息
 */
public final class CertificationFilesMapper implements Function<Object[], SendCertificationBean> {

    public final SendCertificationBean bean;

    public CertificationFilesMapper(SendCertificationBean bean) {
        this.bean = bean;
    }

    @Override
    public SendCertificationBean apply(Object[] objects) throws Exception {
        List<Integer> files = new ArrayList<>();
        for (Object id : objects) {
            // Each element must be an Integer, or the cast throws ClassCastException and the
            // stream errors.
            files.add((Integer) id);
        }
        bean.setFiles(files);
        return bean;
    }
}
