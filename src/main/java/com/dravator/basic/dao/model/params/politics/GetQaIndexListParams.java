/*
 * Request parameters for the short question list on the government-affairs home page: paging only.
 * getMap adds the paging values to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Holds paging only, with setters but no getters. The values leave the object only through getMap
 * and the parcel.
 */
public class GetQaIndexListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public GetQaIndexListParams() {
    }

    /**
     * No range check is made. A page number that is never set goes out as 0.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both values are always sent as decimal strings. For example, pageNum 2 and pageSize 5
        // add pageNum "2" and pageSize "5" to the parent's entries.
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
        // pageNum is written before pageSize, matching the read order in the Parcel constructor.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetQaIndexListParams(Parcel in) {
        super(in);
        // Reads happen after super(in), in the same order as writeToParcel.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetQaIndexListParams> CREATOR = new Creator<GetQaIndexListParams>() {
        @Override
        public GetQaIndexListParams createFromParcel(Parcel source) {
            return new GetQaIndexListParams(source);
        }

        @Override
        public GetQaIndexListParams[] newArray(int size) {
            return new GetQaIndexListParams[size];
        }
    };
}
