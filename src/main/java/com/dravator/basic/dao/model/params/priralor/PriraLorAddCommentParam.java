/*
 * Request body for adding or submitting a comment on a public-opinion event. The repository
 * forwards it as given and no caller sets fields of its own, so it carries BaseParam's common
 * values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PriraLorAddCommentParam extends BaseParam {


    public PriraLorAddCommentParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PriraLorAddCommentParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorAddCommentParam> CREATOR = new Creator<PriraLorAddCommentParam>() {
        @Override
        public PriraLorAddCommentParam createFromParcel(Parcel source) {
            return new PriraLorAddCommentParam(source);
        }

        @Override
        public PriraLorAddCommentParam[] newArray(int size) {
            return new PriraLorAddCommentParam[size];
        }
    };
}
