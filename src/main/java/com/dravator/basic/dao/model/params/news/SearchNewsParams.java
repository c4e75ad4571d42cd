/*
 * Parameters for the plain content search; only the shared base parameters are sent. It adds
 * nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SearchNewsParams extends BaseParam {

    public SearchNewsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SearchNewsParams(Parcel in) {
        super(in);
    }

    public static final Creator<SearchNewsParams> CREATOR = new Creator<SearchNewsParams>() {
        @Override
        public SearchNewsParams createFromParcel(Parcel source) {
            return new SearchNewsParams(source);
        }

        @Override
        public SearchNewsParams[] newArray(int size) {
            return new SearchNewsParams[size];
        }
    };
}
