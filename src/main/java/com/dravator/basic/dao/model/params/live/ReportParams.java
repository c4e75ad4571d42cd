/*
 * Request parameters for the report list of an event that is not live. When jsonPath is set the
 * list is read from that static JSON file instead of the API; the path is not part of the query
 * map. It is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ReportParams extends BaseParam {

    /**
     * URL of a static JSON file with the reports; empty means use the API.
     */
    private String jsonPath;

    public ReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    public ReportParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public static final Creator<ReportParams> CREATOR = new Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel source) {
            return new ReportParams(source);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
