/*
 * Paging parameters for list requests: the page number given to the constructor and a page size
 * that defaults to 10. The constructor and both setters refresh the shared map, and getMap adds
 * both to the parent's map as strings; they are parceled after the parent's data in the order
 * pageNum, pageSize.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

public class BaseListParam extends BaseParam {

    private int pageNum;
    /**
     * Items per page; 10 unless a caller sets another size.
     */
    private int pageSize = 10;

    public BaseListParam() {
    }

    /**
     * Fills the map right away, so a caller that reads the public map field gets the paging keys
     * without calling getMap first.
     */
    public BaseListParam(int pageNum) {
        this.pageNum = pageNum;
        this.pageSize = 10;
        getMap();
    }

    /**
     * Also refreshes the map, for the same reason as the constructor.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        getMap();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        getMap();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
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
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public BaseListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<BaseListParam> CREATOR = new Creator<BaseListParam>() {
        @Override
        public BaseListParam createFromParcel(Parcel source) {
            return new BaseListParam(source);
        }

        @Override
        public BaseListParam[] newArray(int size) {
            return new BaseListParam[size];
        }
    };
}
