/*
 * Parameters for uploading a new head image: the image file, sent as the multipart part "file",
 * and its file type (the extension such as "jpg"), sent with the form fields. getMap adds fileType
 * to the map the parent builds, leaving out fileType when it is empty. The Parcel data carries
 * file and fileType in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.io.File;
import java.util.HashMap;

public class UploadHeadImgParams extends BaseParam {

    private File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(fileType)) {
            map.put("fileType", fileType);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
        dest.writeString(this.fileType);
    }

    public UploadHeadImgParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
        this.fileType = in.readString();
    }

    public static final Creator<UploadHeadImgParams> CREATOR = new Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel source) {
            return new UploadHeadImgParams(source);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
