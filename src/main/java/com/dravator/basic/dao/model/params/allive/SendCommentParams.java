/*
 * Request parameters for sending a comment in a live. Its callers only pass it on or turn it into a
 * map with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in
 * its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendCommentParams extends BaseParam {


    public SendCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SendCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<SendCommentParams> CREATOR = new Creator<SendCommentParams>() {
        @Override
        public SendCommentParams createFromParcel(Parcel source) {
            return new SendCommentParams(source);
        }

        @Override
        public SendCommentParams[] newArray(int size) {
            return new SendCommentParams[size];
        }
    };
}
