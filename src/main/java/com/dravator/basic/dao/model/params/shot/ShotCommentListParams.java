/*
 * Request parameters for a page of comments on one shot (user-submitted report). getMap adds the
 * shot id and paging to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShotCommentListParams extends BaseParam {

    /**
     * Id of the shot whose comments are listed; when null or empty the key is left out and only
     * paging is added.
     */
    private String shootId;
    /**
     * Paging is always sent, without validation; unset values go out as "0".
     */
    private int pageNum;
    private int pageSize;

    public ShotCommentListParams() {
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's getMap runs before the puts and its result is ignored; the inherited map
        // field is the one filled and returned.
        super.getMap();
        if (!TextUtils.isEmpty(shootId)) {
            map.put("shootId", shootId);
        }
        // For example, pageNum 1 and pageSize 20 add "pageNum"="1" and "pageSize"="20".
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
        // Parent data is written first, followed by shootId, pageNum and pageSize; the constructor
        // below must read in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.shootId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ShotCommentListParams(Parcel in) {
        // Mirrors writeToParcel; reading out of order would misassign the fields.
        super(in);
        this.shootId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Static factory Android requires to recreate this class from a Parcel.
     */
    public static final Creator<ShotCommentListParams> CREATOR = new Creator<ShotCommentListParams>() {
        @Override
        public ShotCommentListParams createFromParcel(Parcel source) {
            return new ShotCommentListParams(source);
        }

        @Override
        public ShotCommentListParams[] newArray(int size) {
            return new ShotCommentListParams[size];
        }
    };
}
