/*
 * Parameters for one page of a style card's contents in a channel: the channel id, the style card
 * id and type, and paging. Card type 5 is a topic card, which the repository loads from the topic
 * endpoint with the same map. getMap adds channelId, styleCardId, styleCardType, pageNum and
 * pageSize to the map the parent builds, leaving out channelId and styleCardId when empty. The
 * Parcel data carries channelId, styleCardId, styleCardType, pageNum and pageSize in that order
 * after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class StyleCardContentsParams extends BaseParam {

    private String channelId;
    private String styleCardId;
    private int styleCardType;
    private int pageNum;
    private int pageSize;

    public StyleCardContentsParams() {
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStyleCardId() {
        return this.styleCardId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public int getStyleCardType() {
        return this.styleCardType;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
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
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(styleCardId)) {
            map.put("styleCardId", styleCardId);
        }
        map.put("styleCardType", String.valueOf(styleCardType));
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
        dest.writeString(this.channelId);
        dest.writeString(this.styleCardId);
        dest.writeInt(this.styleCardType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public StyleCardContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.styleCardId = in.readString();
        this.styleCardType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<StyleCardContentsParams> CREATOR = new Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel source) {
            return new StyleCardContentsParams(source);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
