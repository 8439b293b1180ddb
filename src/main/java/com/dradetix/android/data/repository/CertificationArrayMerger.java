/*
 * RxJava function that casts each input to an Object array, hands it with the held certification
 * bean to CertificationRepository.mergeResults, and emits that same bean instance.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.entity.certification.SendCertificationBean;

import io.reactivex.functions.Function;

public final class CertificationArrayMerger implements Function {

    public final SendCertificationBean certification;

    public CertificationArrayMerger(SendCertificationBean certification) {
        this.certification = certification;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Object[] array = (Object[]) o;
        CertificationRepository.mergeResults(certification, array);
        return certification;
    }
}
