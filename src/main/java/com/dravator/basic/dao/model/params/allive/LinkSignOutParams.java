/*
 * Request parameters for leaving a co-hosted (linked) live. Its callers only pass it on or turn it
 * into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LinkSignOutParams extends BaseParam {


    public LinkSignOutParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LinkSignOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<LinkSignOutParams> CREATOR = new Creator<LinkSignOutParams>() {
        @Override
        public LinkSignOutParams createFromParcel(Parcel source) {
            return new LinkSignOutParams(source);
        }

        @Override
        public LinkSignOutParams[] newArray(int size) {
            return new LinkSignOutParams[size];
        }
    };
}
