/*
 * Request parameters for deleting a live. Its callers only pass it on or turn it into a map with
 * getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its map
 * and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class DeleteLiveParams extends BaseParam {


    public DeleteLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DeleteLiveParams(Parcel in) {
        super(in);
    }

    public static final Creator<DeleteLiveParams> CREATOR = new Creator<DeleteLiveParams>() {
        @Override
        public DeleteLiveParams createFromParcel(Parcel source) {
            return new DeleteLiveParams(source);
        }

        @Override
        public DeleteLiveParams[] newArray(int size) {
            return new DeleteLiveParams[size];
        }
    };
}
