/*
 * Request parameters for the activity (interaction) list of a radio or TV channel: channel id,
 * channel type and paging. getMap adds them to the parent's map; the fields are parceled after the
 * parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RftActivityParams extends BaseParam {

    private String channelId;
    /**
     * 1 for TV, 2 for radio, as the channel screens pass it.
     */
    private int type;
    private int pageNum;
    private int pageSize;

    public RftActivityParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
        map.put("type", String.valueOf(type));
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
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public RftActivityParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<RftActivityParams> CREATOR = new Creator<RftActivityParams>() {
        @Override
        public RftActivityParams createFromParcel(Parcel source) {
            return new RftActivityParams(source);
        }

        @Override
        public RftActivityParams[] newArray(int size) {
            return new RftActivityParams[size];
        }
    };
}
