/*
 * Request parameters for sending a gift in a live: contentId names the live, presentId the gift
 * and presentNum how many; getMap adds them to BaseParam's common values, and they are parceled
 * after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveSendGiftParams extends BaseParam {

    public String contentId;
    public String presentId;
    public String presentNum;


    public LiveSendGiftParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("presentId", presentId);
        map.put("presentNum", presentNum);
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
        dest.writeString(this.presentId);
        dest.writeString(this.presentNum);
    }

    public LiveSendGiftParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.presentId = in.readString();
        this.presentNum = in.readString();
    }

    public static final Creator<LiveSendGiftParams> CREATOR = new Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };
}
