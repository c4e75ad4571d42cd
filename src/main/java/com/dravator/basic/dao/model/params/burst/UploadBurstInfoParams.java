/*
 * Request parameters for submitting a news tip (burst). The attached files travel as separate
 * multipart parts named "files", so they are not part of the map. The list of local paths is
 * parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class UploadBurstInfoParams extends BaseParam {

    /**
     * Local paths of the attachments to upload.
     */
    private List<String> files;

    public UploadBurstInfoParams() {
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.files);
    }

    public UploadBurstInfoParams(Parcel in) {
        super(in);
        this.files = in.createStringArrayList();
    }

    public static final Creator<UploadBurstInfoParams> CREATOR = new Creator<UploadBurstInfoParams>() {
        @Override
        public UploadBurstInfoParams createFromParcel(Parcel source) {
            return new UploadBurstInfoParams(source);
        }

        @Override
        public UploadBurstInfoParams[] newArray(int size) {
            return new UploadBurstInfoParams[size];
        }
    };
}
