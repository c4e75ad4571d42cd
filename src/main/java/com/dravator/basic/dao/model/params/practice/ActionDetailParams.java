/*
 * Asks for one practice activity's detail by its activityId; the parent's map carries the cached
 * user's id, by which the server tells whether that user has enrolled. Only activityId is parceled,
 * after the parent's data.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ActionDetailParams extends BaseParam {

    private String activityId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("activityId", activityId);
        return map;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
    }

    public ActionDetailParams() {
    }

    public ActionDetailParams(Parcel in) {
        super(in);
        this.activityId = in.readString();
    }

    public static final Creator<ActionDetailParams> CREATOR = new Creator<ActionDetailParams>() {
        @Override
        public ActionDetailParams createFromParcel(Parcel source) {
            return new ActionDetailParams(source);
        }

        @Override
        public ActionDetailParams[] newArray(int size) {
            return new ActionDetailParams[size];
        }
    };
}
