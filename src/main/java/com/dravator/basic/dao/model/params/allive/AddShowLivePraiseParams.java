/*
 * Request parameters for praising a live show: contentId names the live; getMap adds it to
 * BaseParam's common values, and it is parceled after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Builds the praise request's map from the parent's map plus contentId and rebuilds the same
 * fields from a Parcel, so the write and read orders must stay matched.
 */
public class AddShowLivePraiseParams extends BaseParam {

    public String contentId;


    public AddShowLivePraiseParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // contentId goes in even when null or empty; there is no TextUtils.isEmpty check here, and
        // a HashMap accepts a null value.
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

    public AddShowLivePraiseParams(Parcel in) {
        // The parent's data is read first, mirroring writeToParcel, so contentId is read from
        // where it was written.
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<AddShowLivePraiseParams> CREATOR = new Creator<AddShowLivePraiseParams>() {
        @Override
        public AddShowLivePraiseParams createFromParcel(Parcel source) {
            return new AddShowLivePraiseParams(source);
        }

        @Override
        public AddShowLivePraiseParams[] newArray(int size) {
            return new AddShowLivePraiseParams[size];
        }
    };
}
