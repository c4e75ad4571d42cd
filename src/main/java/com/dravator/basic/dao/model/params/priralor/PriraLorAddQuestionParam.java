/*
 * Request body for raising a question on a public-opinion event. The repository forwards it as
 * given and no caller sets fields of its own, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PriraLorAddQuestionParam extends BaseParam {


    public PriraLorAddQuestionParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PriraLorAddQuestionParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorAddQuestionParam> CREATOR = new Creator<PriraLorAddQuestionParam>() {
        @Override
        public PriraLorAddQuestionParam createFromParcel(Parcel source) {
            return new PriraLorAddQuestionParam(source);
        }

        @Override
        public PriraLorAddQuestionParam[] newArray(int size) {
            return new PriraLorAddQuestionParam[size];
        }
    };
}
