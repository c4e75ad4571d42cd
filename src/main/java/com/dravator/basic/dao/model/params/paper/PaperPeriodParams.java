/*
 * Request parameters for the issue (period) information of the digital newspaper. Its callers only
 * turn it into a map with getMapNotNull, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PaperPeriodParams extends BaseParam {


    public PaperPeriodParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PaperPeriodParams(Parcel in) {
        super(in);
    }

    public static final Creator<PaperPeriodParams> CREATOR = new Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel source) {
            return new PaperPeriodParams(source);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}
