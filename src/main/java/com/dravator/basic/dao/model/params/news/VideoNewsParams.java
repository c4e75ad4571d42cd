/*
 * Paging parameters for the video news list, with an optional search keyword. getMap adds keyword,
 * pageNum and pageSize to the map the parent builds, leaving out keyword when it is empty. The
 * Parcel data carries keyword, pageNum and pageSize in that order after the parent's data, and the
 * Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VideoNewsParams extends BaseParam {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public VideoNewsParams() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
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
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public VideoNewsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<VideoNewsParams> CREATOR = new Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel source) {
            return new VideoNewsParams(source);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };
}
