/*
 * Parameters for the exam detail and special exam list requests; only the shared base parameters
 * are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ExamParams extends BaseParam {

    public ExamParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ExamParams(Parcel in) {
        super(in);
    }

    public static final Creator<ExamParams> CREATOR = new Creator<ExamParams>() {
        @Override
        public ExamParams createFromParcel(Parcel source) {
            return new ExamParams(source);
        }

        @Override
        public ExamParams[] newArray(int size) {
            return new ExamParams[size];
        }
    };
}
