package com.dradetix.android.entity.certification;

import java.util.List;

/**
 * A certification submission. Gson turns the whole bean into the request body, so the local
 * picture paths (picList) and the update flag are sent too. files holds the uploaded file ids
 * in picList order.
 */
public class SendCertificationBean {

    private String type;
    private String name;
    private String number;
    private String desc;
    private List<String> picList;
    private List<Integer> files;
    /**
     * True when a rejected personal certification is being resubmitted.
     */
    private boolean update;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<Integer> getFiles() {
        return files;
    }

    public void setFiles(List<Integer> files) {
        this.files = files;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
