/*
 * Parameters for loading one channel's information: the channel id. getMap adds id to the map the
 * parent builds, leaving out id when it is empty. The Parcel data carries id after the parent's
 * data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelInfoParams extends BaseParam {

    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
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
        dest.writeString(this.id);
    }

    public ChannelInfoParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<ChannelInfoParams> CREATOR = new Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel source) {
            return new ChannelInfoParams(source);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };
}
