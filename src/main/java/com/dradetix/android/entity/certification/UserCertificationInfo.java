package com.dradetix.android.entity.certification;

import java.io.Serializable;

/**
 * The user's certification record. An id of 0 means there is none yet. Serializable because it
 * travels in Intent extras; data is a UserCertificationData, which is Serializable too.
 */
public class UserCertificationInfo implements Serializable {

    /**
     * Values of status.
     */
    public enum CertifyStatusEnum {
        REVIEWING(0),
        PASS(1),
        REJECTED(2);

        public final int value;

        CertifyStatusEnum(int value) {
            this.value = value;
        }
    }

    private long id;
    /**
     * "user" for a personal certification; other values are organisations.
     */
    private String certification_name;
    private int status;
    private UserCertificationData data;

    public long getId() {
        return id;
    }

    public String getCertification_name() {
        return certification_name;
    }

    public int getStatus() {
        return status;
    }

    public UserCertificationData getData() {
        return data;
    }
}
