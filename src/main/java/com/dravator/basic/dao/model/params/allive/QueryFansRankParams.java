/*
 * Request parameters for the fans ranking of a live. When jsonUrl is set the ranking is read from
 * that static JSON document instead of the API; the URL is not part of the query map. It is
 * parceled after the parent's data. contentId names the live whose ranking is asked.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class QueryFansRankParams extends BaseParam {

    public String contentId;

    /**
     * URL of a static JSON document with the ranking; empty means use the API.
     */
    private String jsonUrl;

    public QueryFansRankParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.jsonUrl);
    }

    public QueryFansRankParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.jsonUrl = in.readString();
    }

    public static final Creator<QueryFansRankParams> CREATOR = new Creator<QueryFansRankParams>() {
        @Override
        public QueryFansRankParams createFromParcel(Parcel source) {
            return new QueryFansRankParams(source);
        }

        @Override
        public QueryFansRankParams[] newArray(int size) {
            return new QueryFansRankParams[size];
        }
    };
}
