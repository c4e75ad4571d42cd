/*
 * Paging parameters for the list of videos the signed-in user has praised. getMap adds pageNum and
 * pageSize to the map the parent builds. The Parcel data carries pageNum and pageSize in that
 * order after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AlreadyPraiseVideoListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public AlreadyPraiseVideoListParams() {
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

    public AlreadyPraiseVideoListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<AlreadyPraiseVideoListParams> CREATOR = new Creator<AlreadyPraiseVideoListParams>() {
        @Override
        public AlreadyPraiseVideoListParams createFromParcel(Parcel source) {
            return new AlreadyPraiseVideoListParams(source);
        }

        @Override
        public AlreadyPraiseVideoListParams[] newArray(int size) {
            return new AlreadyPraiseVideoListParams[size];
        }
    };
}
