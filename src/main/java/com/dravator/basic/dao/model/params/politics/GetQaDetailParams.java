/*
 * Request parameters for the detail of one question record. getMap adds qaId to the parent's map;
 * it is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Carries a single id. getMap drops qaId when it is null or empty rather than raising an error, so
 * this class never rejects a missing id itself.
 */
public class GetQaDetailParams extends BaseParam {

    private String qaId;

    public GetQaDetailParams() {
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A blank id adds nothing, leaving only the parent's entries in the returned map.
        if (!TextUtils.isEmpty(qaId)) {
            map.put("qaId", qaId);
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
        // Written right after the parent's data. The Parcel constructor reads it back at the same
        // point, so the two must stay in step.
        dest.writeString(this.qaId);
    }

    public GetQaDetailParams(Parcel in) {
        super(in);
        this.qaId = in.readString();
    }

    public static final Creator<GetQaDetailParams> CREATOR = new Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel source) {
            return new GetQaDetailParams(source);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };
}
