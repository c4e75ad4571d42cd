/*
 * Parameters for fetching the text information of articles; only the shared base parameters are
 * sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetArticlesTxtInfoParams extends BaseParam {

    public GetArticlesTxtInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetArticlesTxtInfoParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetArticlesTxtInfoParams> CREATOR = new Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoParams(source);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };
}
