/*
 * Parameters for editing a media account's answer to a private message; only the shared base
 * parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries
 * it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class EditAnswerMessageParams extends BaseParam {

    public EditAnswerMessageParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public EditAnswerMessageParams(Parcel in) {
        super(in);
    }

    public static final Creator<EditAnswerMessageParams> CREATOR = new Creator<EditAnswerMessageParams>() {
        @Override
        public EditAnswerMessageParams createFromParcel(Parcel source) {
            return new EditAnswerMessageParams(source);
        }

        @Override
        public EditAnswerMessageParams[] newArray(int size) {
            return new EditAnswerMessageParams[size];
        }
    };
}
