/*
 * Request parameters for leaving a co-hosted (linked) live: BaseParam's common values and
 * contentId, the live left, in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Keeps contentId next to BaseParam's values, adding it to the inherited map and to the parcel
 * after the parent's data.
 */
public class LinkSignOutParams extends BaseParam {

    public String contentId;

    public LinkSignOutParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent fills the shared map first, so contentId is put on top of the common values
        // in the map that is returned.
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

    public LinkSignOutParams(Parcel in) {
        super(in);
        // Read back after super(in), in the same order writeToParcel wrote it; any other order
        // would misread the parcel.
        this.contentId = in.readString();
    }

    public static final Creator<LinkSignOutParams> CREATOR = new Creator<LinkSignOutParams>() {
        @Override
        public LinkSignOutParams createFromParcel(Parcel source) {
            return new LinkSignOutParams(source);
        }

        @Override
        public LinkSignOutParams[] newArray(int size) {
            return new LinkSignOutParams[size];
        }
    };
}
