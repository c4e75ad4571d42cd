/*
 * Parameters for the media groups under a channel: the channel code. getMap adds code to the map
 * the parent builds, leaving out code when it is empty. The Parcel data carries code after the
 * parent's data, and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetGroupListByCodeParams extends BaseParam {

    private String code;

    public GetGroupListByCodeParams() {
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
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
        dest.writeString(this.code);
    }

    public GetGroupListByCodeParams(Parcel in) {
        super(in);
        this.code = in.readString();
    }

    public static final Creator<GetGroupListByCodeParams> CREATOR = new Creator<GetGroupListByCodeParams>() {
        @Override
        public GetGroupListByCodeParams createFromParcel(Parcel source) {
            return new GetGroupListByCodeParams(source);
        }

        @Override
        public GetGroupListByCodeParams[] newArray(int size) {
            return new GetGroupListByCodeParams[size];
        }
    };
}
