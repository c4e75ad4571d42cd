/*
 * Parameters for loading one private message to a media account: its id, which the API also uses
 * to look up the local praise state. getMap adds id to the map the parent builds, leaving out id
 * when it is empty. The Parcel data carries id after the parent's data, and the Parcel constructor
 * reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaMessageDetailParams extends BaseParam {

    private String id;

    public MediaMessageDetailParams() {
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

    public MediaMessageDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<MediaMessageDetailParams> CREATOR = new Creator<MediaMessageDetailParams>() {
        @Override
        public MediaMessageDetailParams createFromParcel(Parcel source) {
            return new MediaMessageDetailParams(source);
        }

        @Override
        public MediaMessageDetailParams[] newArray(int size) {
            return new MediaMessageDetailParams[size];
        }
    };
}
