/*
 * Request parameters for the report (text live) list of a live event: the live's id. When jsonPath
 * is set the list is read from that static JSON file instead of the API; the path is not part of
 * the query map. Both are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveReportParams extends BaseParam {

    /**
     * URL of a static JSON file with the reports; empty means use the API.
     */
    private String jsonPath;
    private String liveId;

    public LiveReportParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        return map;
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
        dest.writeString(this.liveId);
    }

    public LiveReportParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
        this.liveId = in.readString();
    }

    public static final Creator<LiveReportParams> CREATOR = new Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel source) {
            return new LiveReportParams(source);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
