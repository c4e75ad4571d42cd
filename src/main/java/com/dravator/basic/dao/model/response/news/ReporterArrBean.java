/*
 * One reporter of an article: name, head image and the reporter's media account. Parcelable; the
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterArrBean implements Parcelable {

    private String reporterName;
    private String reporterHeadImg;
    private String reporterMediaId;

    public ReporterArrBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ReporterArrBean(Parcel in) {
        this.reporterName = in.readString();
        this.reporterHeadImg = in.readString();
        this.reporterMediaId = in.readString();
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reporterName);
        dest.writeString(this.reporterHeadImg);
        dest.writeString(this.reporterMediaId);
    }

    public static final Creator<ReporterArrBean> CREATOR = new Creator<ReporterArrBean>() {
        @Override
        public ReporterArrBean createFromParcel(Parcel source) {
            return new ReporterArrBean(source);
        }

        @Override
        public ReporterArrBean[] newArray(int size) {
            return new ReporterArrBean[size];
        }
    };
}
