/*
 * Request parameters for the detail of one shot (user-submitted report). getMap adds the shot id to
 * the parent's map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShotDetailsParams extends BaseParam {

    private String shootId;

    public ShotDetailsParams() {
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent call's return value is ignored, and the shot id goes into the inherited map
        // field, so the parent call must come first for the parent's entries to be present.
        super.getMap();
        // A null or empty shootId leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(shootId)) {
            map.put("shootId", shootId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written before shootId, and the Parcel constructor below reads in
        // that same order; reordering either side would shift the values read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.shootId);
    }

    public ShotDetailsParams(Parcel in) {
        super(in);
        this.shootId = in.readString();
    }

    /**
     * Android calls this to rebuild the object from a Parcel.
     */
    public static final Creator<ShotDetailsParams> CREATOR = new Creator<ShotDetailsParams>() {
        @Override
        public ShotDetailsParams createFromParcel(Parcel source) {
            return new ShotDetailsParams(source);
        }

        @Override
        public ShotDetailsParams[] newArray(int size) {
            return new ShotDetailsParams[size];
        }
    };
}
