/*
 * Parameters for a media account answering a private message; only the shared base parameters are
 * sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AnswerMessageParams extends BaseParam {

    public AnswerMessageParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AnswerMessageParams(Parcel in) {
        super(in);
    }

    public static final Creator<AnswerMessageParams> CREATOR = new Creator<AnswerMessageParams>() {
        @Override
        public AnswerMessageParams createFromParcel(Parcel source) {
            return new AnswerMessageParams(source);
        }

        @Override
        public AnswerMessageParams[] newArray(int size) {
            return new AnswerMessageParams[size];
        }
    };
}
