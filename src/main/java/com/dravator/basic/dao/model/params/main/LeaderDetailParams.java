/*
 * Parameters for loading a leader's profile detail: getMap adds leaderId to the shared base
 * parameters; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LeaderDetailParams extends BaseParam {

    /**
     * Public with no setter, so callers assign it directly before calling getMap.
     */
    public String leaderId;

    public LeaderDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put without an empty check, so a null leaderId still adds the leaderId key with a null
        // value.
        map.put("leaderId", leaderId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data, matching where the Parcel constructor reads it back.
        dest.writeString(this.leaderId);
    }

    public LeaderDetailParams(Parcel in) {
        super(in);
        this.leaderId = in.readString();
    }

    /**
     * Lets Android rebuild instances through the Parcel constructor.
     */
    public static final Creator<LeaderDetailParams> CREATOR = new Creator<LeaderDetailParams>() {
        @Override
        public LeaderDetailParams createFromParcel(Parcel source) {
            return new LeaderDetailParams(source);
        }

        @Override
        public LeaderDetailParams[] newArray(int size) {
            return new LeaderDetailParams[size];
        }
    };
}
