/*
 * Request parameters for checking whether the user may comment in a live. Its callers only pass it
 * on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CanCommentParams extends BaseParam {


    public CanCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CanCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<CanCommentParams> CREATOR = new Creator<CanCommentParams>() {
        @Override
        public CanCommentParams createFromParcel(Parcel source) {
            return new CanCommentParams(source);
        }

        @Override
        public CanCommentParams[] newArray(int size) {
            return new CanCommentParams[size];
        }
    };
}
