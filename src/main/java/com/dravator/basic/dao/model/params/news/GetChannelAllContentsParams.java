/*
 * Parameters for searching one channel's contents: the channel id, keyword and paging, plus the
 * theme color used to highlight matches. The Parcel data carries channelId, keyword, pageNum,
 * pageSize and color in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetChannelAllContentsParams extends BaseParam {

    private String channelId;
    private String keyword;
    private int pageNum;
    private int pageSize;
    private int color;

    public GetChannelAllContentsParams() {
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The color is an ARGB int; it goes out as "#RRGGBB" without the alpha, e.g. 0xFFE60012
        // becomes "#E60012".
        map.put("color", String.format("#%06X", 0xFFFFFF & color));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.color);
    }

    public GetChannelAllContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.color = in.readInt();
    }

    public static final Creator<GetChannelAllContentsParams> CREATOR = new Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel source) {
            return new GetChannelAllContentsParams(source);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
