/*
 * Request parameters for a page of live events in one state, used both for the list by state and
 * for the user's booked events. getMap adds state and paging to the parent's map; they are parceled
 * after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveListParam extends BaseParam {

    /**
     * Live state to list, as the appointment screen passes it.
     */
    private int state;
    private int pageNum;
    private int pageSize;

    public LiveListParam() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("state", String.valueOf(state));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public LiveListParam(Parcel in) {
        super(in);
        this.state = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<LiveListParam> CREATOR = new Creator<LiveListParam>() {
        @Override
        public LiveListParam createFromParcel(Parcel source) {
            return new LiveListParam(source);
        }

        @Override
        public LiveListParam[] newArray(int size) {
            return new LiveListParam[size];
        }
    };
}
