/*
 * Request parameters for uploading a video to the material library. The video travels as its own
 * multipart part named "file", so it is not part of the map. The parcel carries the file's path
 * after the parent's data.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

public class UploadVideoParams extends BaseParam {

    /**
     * The local video to upload.
     */
    private File file;

    public UploadVideoParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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

    public UploadVideoParams(Parcel in) {
        super(in);
        String filePath = in.readString();
        this.file = filePath == null ? null : new File(filePath);
    }

    public static final Creator<UploadVideoParams> CREATOR = new Creator<UploadVideoParams>() {
        @Override
        public UploadVideoParams createFromParcel(Parcel source) {
            return new UploadVideoParams(source);
        }

        @Override
        public UploadVideoParams[] newArray(int size) {
            return new UploadVideoParams[size];
        }
    };
}
