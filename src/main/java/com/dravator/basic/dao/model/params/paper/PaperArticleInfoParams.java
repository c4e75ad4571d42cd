/*
 * Request parameters for one article of the digital newspaper. Its callers only turn it into a map
 * with getMapNotNull, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PaperArticleInfoParams extends BaseParam {


    public PaperArticleInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PaperArticleInfoParams(Parcel in) {
        super(in);
    }

    public static final Creator<PaperArticleInfoParams> CREATOR = new Creator<PaperArticleInfoParams>() {
        @Override
        public PaperArticleInfoParams createFromParcel(Parcel source) {
            return new PaperArticleInfoParams(source);
        }

        @Override
        public PaperArticleInfoParams[] newArray(int size) {
            return new PaperArticleInfoParams[size];
        }
    };
}
