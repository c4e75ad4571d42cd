/*
 * Request parameters for the list of news tips (bursts) the user submitted: BaseParam's common
 * values plus the page asked for (pageNum, pageSize), in its map and parcel.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Holds the page asked for when listing submitted tips. getMap adds pageNum and pageSize to the
 * map BaseParam fills, and both ints follow the parent's data in the parcel, in matching write and
 * read order.
 */
public class MyBurstParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public MyBurstParams() {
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
        // Both values are put on every call, with no range check, so an unset page goes out as "0"
        // and a negative one goes out as it is.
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
        // The parent's data is written first, and the constructor reads it back first, before
        // pageNum and then pageSize.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so a field added to one method must be added
     * to the other in the same place.
     */
    public MyBurstParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<MyBurstParams> CREATOR = new Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel source) {
            return new MyBurstParams(source);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}
