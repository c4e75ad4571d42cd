/*
 * Request parameters for checking whether the user follows the media account behind a live:
 * mediaId names the account; getMap adds it to BaseParam's common values, and it is parceled
 * after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class IsSubscribeParams extends BaseParam {

    public String mediaId;


    public IsSubscribeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public IsSubscribeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<IsSubscribeParams> CREATOR = new Creator<IsSubscribeParams>() {
        @Override
        public IsSubscribeParams createFromParcel(Parcel source) {
            return new IsSubscribeParams(source);
        }

        @Override
        public IsSubscribeParams[] newArray(int size) {
            return new IsSubscribeParams[size];
        }
    };
}
