/*
 * Request parameters for a channel's program guide (EPG) on one day: channel id and the date
 * string. getMap adds both to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EPGParams extends BaseParam {

    private String channelId;
    /**
     * The day to list, formatted by the caller.
     */
    private String dateTime;

    public EPGParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(dateTime)) {
            map.put("dateTime", dateTime);
        }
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
        dest.writeString(this.dateTime);
    }

    public EPGParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.dateTime = in.readString();
    }

    public static final Creator<EPGParams> CREATOR = new Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel source) {
            return new EPGParams(source);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
