/*
 * Paging parameters for the signed-in user's lottery prizes. Without paging set it also serves the
 * request that binds the O2O phone. getMap adds pageNum and pageSize to the map the parent builds.
 * The Parcel data carries pageNum and pageSize in that order after the parent's data, and the
 * Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PrizeListParam extends BaseParam {

    private int pageNum;
    private int pageSize;

    public PrizeListParam() {
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public PrizeListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<PrizeListParam> CREATOR = new Creator<PrizeListParam>() {
        @Override
        public PrizeListParam createFromParcel(Parcel source) {
            return new PrizeListParam(source);
        }

        @Override
        public PrizeListParam[] newArray(int size) {
            return new PrizeListParam[size];
        }
    };
}
