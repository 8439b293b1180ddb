/*
 * Decides whether a pending certification submission is an update or a first submission, from the
 * user's existing certification record, and passes the same bean on down the stream.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;

import io.reactivex.functions.Function;

/**
 * 根据已有的认证信息判断本次提交是否为更新（用户认证被驳回时）
 */
public final class CertificationBeanUpdater implements Function<UserCertificationInfo, SendCertificationBean> {

    public final SendCertificationBean bean;

    public CertificationBeanUpdater(SendCertificationBean bean) {
        this.bean = bean;
    }

    @Override
    public SendCertificationBean apply(UserCertificationInfo info) throws Exception {
        // Update is true only when a record exists (non-zero id), its certification_name is
        // "user", and its status equals REJECTED; any other case leaves it a first submission.
        bean.setUpdate(0 != info.getId() && "user".equals(info.getCertification_name()) && UserCertificationInfo.CertifyStatusEnum.REJECTED.value == info.getStatus());
        return bean;
    }

}
