/*
 * Request parameters for the comments of a cloud live. Its callers only pass it on or turn it into
 * a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in
 * its map and parcel.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetLiveCommentParams extends BaseParam {


    public GetLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetLiveCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetLiveCommentParams> CREATOR = new Creator<GetLiveCommentParams>() {
        @Override
        public GetLiveCommentParams createFromParcel(Parcel source) {
            return new GetLiveCommentParams(source);
        }

        @Override
        public GetLiveCommentParams[] newArray(int size) {
            return new GetLiveCommentParams[size];
        }
    };
}
