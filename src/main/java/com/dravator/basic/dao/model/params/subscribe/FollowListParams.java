/*
 * Paging parameters for the content list of the media accounts the user follows. needCache and
 * pullRefresh are local flags for the repository's page cache and are not sent. getMap adds
 * pageNum and pageSize to the map the parent builds. The Parcel data carries pageNum, pageSize,
 * needCache and pullRefresh in that order after the parent's data, and the Parcel constructor
 * reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class FollowListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private boolean needCache;
    private boolean pullRefresh;

    public FollowListParams() {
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

    public boolean isNeedCache() {
        return this.needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isPullRefresh() {
        return this.pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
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
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    public FollowListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.needCache = in.readByte() != 0;
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Creator<FollowListParams> CREATOR = new Creator<FollowListParams>() {
        @Override
        public FollowListParams createFromParcel(Parcel source) {
            return new FollowListParams(source);
        }

        @Override
        public FollowListParams[] newArray(int size) {
            return new FollowListParams[size];
        }
    };
}
