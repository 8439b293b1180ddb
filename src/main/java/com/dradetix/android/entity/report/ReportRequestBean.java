/*
 * Bundles the data for one report: the target's id and category, a type, a reason text and an
 * image string. All are given at construction and can be changed through setters.
 */
package com.dradetix.android.entity.report;

public class ReportRequestBean {

    /**
     * Kept as a long, while type and category are ints.
     */
    private long reportable_id;
    private int type;
    private int reportable_cat_id;
    private String reason;
    private String imgs;

    /**
     * Stores the arguments as given, with no checks, so a null reason or imgs stays null. No
     * no-argument constructor exists.
     */
    public ReportRequestBean(long reportable_id, int type, int reportable_cat_id, String reason, String imgs) {
        this.reportable_id = reportable_id;
        this.type = type;
        this.reportable_cat_id = reportable_cat_id;
        this.reason = reason;
        this.imgs = imgs;
    }

    public long getReportable_id() {
        return reportable_id;
    }

    public void setReportable_id(long reportable_id) {
        this.reportable_id = reportable_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReportable_cat_id() {
        return reportable_cat_id;
    }

    public void setReportable_cat_id(int reportable_cat_id) {
        this.reportable_cat_id = reportable_cat_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
