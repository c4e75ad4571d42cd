/*
 * One activity shown in a radio or TV channel: its id, name, kind (activityType), page and end
 * time ("yyyy-MM-dd HH:mm:ss"). Parcelable; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RftActivityListResult implements Parcelable {

    private String activityId;
    private String activityName;
    private int activityType;
    private String activityUrl;
    private String activityEndTime;

    public RftActivityListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RftActivityListResult(Parcel in) {
        this.activityId = in.readString();
        this.activityName = in.readString();
        this.activityType = in.readInt();
        this.activityUrl = in.readString();
        this.activityEndTime = in.readString();
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityUrl);
        dest.writeString(this.activityEndTime);
    }

    public static final Creator<RftActivityListResult> CREATOR = new Creator<RftActivityListResult>() {
        @Override
        public RftActivityListResult createFromParcel(Parcel source) {
            return new RftActivityListResult(source);
        }

        @Override
        public RftActivityListResult[] newArray(int size) {
            return new RftActivityListResult[size];
        }
    };
}
