/*
 * Parameters for uploading a file attached to a question or an answer: file, the local file path,
 * sent as the multipart part "file". It is a public field the API reads directly. The Parcel data
 * carries file after the parent's data, and the Parcel constructor reads it back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class InputQuestionUploadFileParams extends BaseParam {

    public String file;

    public InputQuestionUploadFileParams() {
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.file);
    }

    public InputQuestionUploadFileParams(Parcel in) {
        super(in);
        this.file = in.readString();
    }

    public static final Creator<InputQuestionUploadFileParams> CREATOR = new Creator<InputQuestionUploadFileParams>() {
        @Override
        public InputQuestionUploadFileParams createFromParcel(Parcel source) {
            return new InputQuestionUploadFileParams(source);
        }

        @Override
        public InputQuestionUploadFileParams[] newArray(int size) {
            return new InputQuestionUploadFileParams[size];
        }
    };
}
