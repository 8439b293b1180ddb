/*
 * Models one report menu entry that Android can pass between components as a Parcelable.
 * writeToParcel flattens the six fields, and the Parcel constructor, reached through CREATOR,
 * rebuilds them. The read order must match the write order exactly, three ints and then three
 * strings, because a Parcel holds values by position, not by name.
 */
package com.dradetix.android.entity.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportMenuBean implements Parcelable {

    private int id;
    private int type;
    private int pid;
    private String report_title;
    private String created_at;
    private String updated_at;

    /**
     * Leaves the ints at 0 and the strings null until setters fill them.
     */
    public ReportMenuBean() {}

    /**
     * Reads id, type and pid, then the three strings, in the order writeToParcel wrote them. A new
     * field must go in at the same position in both methods, or every later value shifts.
     */
    protected ReportMenuBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        pid = in.readInt();
        report_title = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling. newArray only allocates,
     * so each slot starts null.
     */
    public static final Creator<ReportMenuBean> CREATOR = new Creator<ReportMenuBean>() {
        @Override
        public ReportMenuBean createFromParcel(Parcel in) {
            return new ReportMenuBean(in);
        }

        @Override
        public ReportMenuBean[] newArray(int size) {
            return new ReportMenuBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getReport_title() {
        return report_title;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(pid);
        dest.writeString(report_title);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }
}
