/*
 * Parameters for paying to see an answered question; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class QuestionWatchPayParams extends BaseParam {

    public QuestionWatchPayParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public QuestionWatchPayParams(Parcel in) {
        super(in);
    }

    public static final Creator<QuestionWatchPayParams> CREATOR = new Creator<QuestionWatchPayParams>() {
        @Override
        public QuestionWatchPayParams createFromParcel(Parcel source) {
            return new QuestionWatchPayParams(source);
        }

        @Override
        public QuestionWatchPayParams[] newArray(int size) {
            return new QuestionWatchPayParams[size];
        }
    };
}
