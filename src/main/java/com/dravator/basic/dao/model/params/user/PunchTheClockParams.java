/*
 * Asks for the user's check-in tasks of one state (0 unfinished, 1 finished) in the check-in time
 * range startTime to endTime, or checks the task taskId in (state 1). getMap adds only the values
 * set, after the parent's shared ones; the parcel carries them in the order written.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PunchTheClockParams extends BaseParam {

    private String startTime;
    private String endTime;
    private int state;
    private String taskId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (startTime != null) map.put("startTime", startTime);
        if (endTime != null) map.put("endTime", endTime);
        map.put("state", String.valueOf(state));
        if (taskId != null) map.put("taskId", taskId);
        return map;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.state);
        dest.writeString(this.taskId);
    }

    public PunchTheClockParams() {
    }

    public PunchTheClockParams(Parcel in) {
        super(in);
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.state = in.readInt();
        this.taskId = in.readString();
    }

    public static final Creator<PunchTheClockParams> CREATOR = new Creator<PunchTheClockParams>() {
        @Override
        public PunchTheClockParams createFromParcel(Parcel source) {
            return new PunchTheClockParams(source);
        }

        @Override
        public PunchTheClockParams[] newArray(int size) {
            return new PunchTheClockParams[size];
        }
    };
}
