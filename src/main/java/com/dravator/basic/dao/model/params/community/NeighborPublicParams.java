/*
 * Request parameters for publishing a neighborhood post. Its caller only hands it to the presenter,
 * so it carries BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NeighborPublicParams extends BaseParam {


    public NeighborPublicParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public NeighborPublicParams(Parcel in) {
        super(in);
    }

    public static final Creator<NeighborPublicParams> CREATOR = new Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel source) {
            return new NeighborPublicParams(source);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };
}
