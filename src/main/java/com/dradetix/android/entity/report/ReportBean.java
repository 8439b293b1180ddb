package com.dradetix.android.entity.report;

/**
 * The server's reply to a report.
 */
public class ReportBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
