/*
 * Parameters for submitting feedback: files, the local paths of attached images, sent as the
 * multipart part "files". The Parcel data carries files after the parent's data, and the Parcel
 * constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.ArrayList;
import java.util.List;

public class FeedBackParams extends BaseParam {

    private List<String> files = new ArrayList<>();

    public FeedBackParams() {
    }

    public List<String> getFiles() {
        return this.files;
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

    public FeedBackParams(Parcel in) {
        super(in);
        this.files = in.createStringArrayList();
    }

    public static final Creator<FeedBackParams> CREATOR = new Creator<FeedBackParams>() {
        @Override
        public FeedBackParams createFromParcel(Parcel source) {
            return new FeedBackParams(source);
        }

        @Override
        public FeedBackParams[] newArray(int size) {
            return new FeedBackParams[size];
        }
    };
}
