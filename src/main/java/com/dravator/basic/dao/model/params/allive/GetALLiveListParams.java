/*
 * Request parameters for the list of lives. Its callers only pass it on or turn it into a map with
 * getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its map
 * and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetALLiveListParams extends BaseParam {


    public GetALLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetALLiveListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetALLiveListParams> CREATOR = new Creator<GetALLiveListParams>() {
        @Override
        public GetALLiveListParams createFromParcel(Parcel source) {
            return new GetALLiveListParams(source);
        }

        @Override
        public GetALLiveListParams[] newArray(int size) {
            return new GetALLiveListParams[size];
        }
    };
}
