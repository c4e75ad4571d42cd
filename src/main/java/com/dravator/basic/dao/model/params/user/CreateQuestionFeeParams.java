/*
 * Parameters for paying the fee of a question to a media account; only the shared base parameters
 * are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class CreateQuestionFeeParams extends BaseParam {

    public CreateQuestionFeeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreateQuestionFeeParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreateQuestionFeeParams> CREATOR = new Creator<CreateQuestionFeeParams>() {
        @Override
        public CreateQuestionFeeParams createFromParcel(Parcel source) {
            return new CreateQuestionFeeParams(source);
        }

        @Override
        public CreateQuestionFeeParams[] newArray(int size) {
            return new CreateQuestionFeeParams[size];
        }
    };
}
