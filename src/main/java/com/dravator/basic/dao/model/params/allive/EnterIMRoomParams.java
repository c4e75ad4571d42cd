/*
 * Request parameters for entering the chat room of a live: contentId names the live; getMap
 * adds it to BaseParam's common values, and it is parceled after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EnterIMRoomParams extends BaseParam {

    public String contentId;


    public EnterIMRoomParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    public EnterIMRoomParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<EnterIMRoomParams> CREATOR = new Creator<EnterIMRoomParams>() {
        @Override
        public EnterIMRoomParams createFromParcel(Parcel source) {
            return new EnterIMRoomParams(source);
        }

        @Override
        public EnterIMRoomParams[] newArray(int size) {
            return new EnterIMRoomParams[size];
        }
    };
}
