/*
 * RxJava function bound to one certification bean. Each input is cast to UserCertificationInfo and
 * passed with the bean to CertificationRepository.mergeUserInfo, and the same bean instance is
 * emitted. Repeated applies therefore all act on one object.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;

import io.reactivex.functions.Function;

public final class CertificationInfoMerger implements Function {

    public final SendCertificationBean certification;

    public CertificationInfoMerger(SendCertificationBean certification) {
        this.certification = certification;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        UserCertificationInfo info = (UserCertificationInfo) o;
        CertificationRepository.mergeUserInfo(certification, info);
        return certification;
    }
}
