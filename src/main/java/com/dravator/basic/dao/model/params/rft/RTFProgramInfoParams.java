/*
 * Request parameters for the details of one program. getMap adds the program id to the parent's
 * map; it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RTFProgramInfoParams extends BaseParam {

    /**
     * The only field of this class; when null or empty the map holds just the parent's entries.
     */
    private String programId;

    public RTFProgramInfoParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Invoked first so the parent works on the map before "programId" is added; the same
        // inherited map field is returned rather than the parent's return value.
        super.getMap();
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data comes first and programId after it, the order the Parcel constructor reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.programId);
    }

    public RTFProgramInfoParams(Parcel in) {
        // Must match writeToParcel: parent state, then programId, which may be null.
        super(in);
        this.programId = in.readString();
    }

    /**
     * Static factory Android uses to recreate this class from a Parcel.
     */
    public static final Creator<RTFProgramInfoParams> CREATOR = new Creator<RTFProgramInfoParams>() {
        @Override
        public RTFProgramInfoParams createFromParcel(Parcel source) {
            return new RTFProgramInfoParams(source);
        }

        @Override
        public RTFProgramInfoParams[] newArray(int size) {
            return new RTFProgramInfoParams[size];
        }
    };
}
