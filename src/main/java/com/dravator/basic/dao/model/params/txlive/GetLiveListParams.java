/*
 * Request parameters for the list of cloud lives. Its callers only pass it on or turn it into a map
 * with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its
 * map and parcel.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetLiveListParams extends BaseParam {


    public GetLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetLiveListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetLiveListParams> CREATOR = new Creator<GetLiveListParams>() {
        @Override
        public GetLiveListParams createFromParcel(Parcel source) {
            return new GetLiveListParams(source);
        }

        @Override
        public GetLiveListParams[] newArray(int size) {
            return new GetLiveListParams[size];
        }
    };
}
