/*
 * Request parameters for uploading one file (a short video or its cover). The file travels as its
 * own multipart part named "file", so it is not part of the map; callers set the public field
 * directly. The parcel carries the file's path after the parent's data.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

public class UploadFileParams extends BaseParam {

    /**
     * The local file to upload.
     */
    public File file;

    public UploadFileParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.file == null ? null : this.file.getPath());
    }

    public UploadFileParams(Parcel in) {
        super(in);
        String filePath = in.readString();
        this.file = filePath == null ? null : new File(filePath);
    }

    public static final Creator<UploadFileParams> CREATOR = new Creator<UploadFileParams>() {
        @Override
        public UploadFileParams createFromParcel(Parcel source) {
            return new UploadFileParams(source);
        }

        @Override
        public UploadFileParams[] newArray(int size) {
            return new UploadFileParams[size];
        }
    };
}
