/*
 * Request parameters for rating the answer to one question record. getMap adds qaId and the rating
 * (satisfy, 1 for satisfied: the detail screen's one rating button) to the parent's map; they are
 * parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SetSatisfyParams extends BaseParam {

    private String qaId;
    private int satisfy = 1;

    public SetSatisfyParams() {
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
        if (!TextUtils.isEmpty(qaId)) {
            map.put("qaId", qaId);
        }
        map.put("satisfy", String.valueOf(satisfy));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.qaId);
        dest.writeInt(this.satisfy);
    }

    public SetSatisfyParams(Parcel in) {
        super(in);
        this.qaId = in.readString();
        this.satisfy = in.readInt();
    }

    public static final Creator<SetSatisfyParams> CREATOR = new Creator<SetSatisfyParams>() {
        @Override
        public SetSatisfyParams createFromParcel(Parcel source) {
            return new SetSatisfyParams(source);
        }

        @Override
        public SetSatisfyParams[] newArray(int size) {
            return new SetSatisfyParams[size];
        }
    };
}
