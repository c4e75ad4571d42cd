/*
 * Paging parameters for the comments on a reporter's live broadcast: the broadcast id (castId) and
 * paging. getMap adds castId, pageNum and pageSize to the map the parent builds, leaving out
 * castId when it is empty. The Parcel data carries castId, pageNum and pageSize in that order
 * after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ReporterLiveCommentListParams extends BaseParam {

    private String castId;
    private int pageNum;
    private int pageSize;

    public ReporterLiveCommentListParams() {
    }

    public String getCastId() {
        return this.castId;
    }

    public void setCastId(String castId) {
        this.castId = castId;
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
        if (!TextUtils.isEmpty(castId)) {
            map.put("castId", castId);
        }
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
        dest.writeString(this.castId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ReporterLiveCommentListParams(Parcel in) {
        super(in);
        this.castId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<ReporterLiveCommentListParams> CREATOR = new Creator<ReporterLiveCommentListParams>() {
        @Override
        public ReporterLiveCommentListParams createFromParcel(Parcel source) {
            return new ReporterLiveCommentListParams(source);
        }

        @Override
        public ReporterLiveCommentListParams[] newArray(int size) {
            return new ReporterLiveCommentListParams[size];
        }
    };
}
