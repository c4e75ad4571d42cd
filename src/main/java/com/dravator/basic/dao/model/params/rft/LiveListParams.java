/*
 * Request parameters for the list of live radio or TV channels of one type, and of those matching a
 * search keyword when one is set. getMap adds them to the parent's map; they are parceled after the
 * parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveListParams extends BaseParam {

    /**
     * 1 for TV, 2 for radio.
     */
    private int type;
    private String keyword;

    public LiveListParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", String.valueOf(type));
        if (keyword != null) {
            map.put("keyword", keyword);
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
        dest.writeInt(this.type);
        dest.writeString(this.keyword);
    }

    public LiveListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.keyword = in.readString();
    }

    public static final Creator<LiveListParams> CREATOR = new Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel source) {
            return new LiveListParams(source);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };
}
