/*
 * Request parameters for submitting a shot (user-submitted report): title, content, an optional
 * contact phone and location, and the local paths of a video or pictures. getMap adds the text
 * values; the files go as separate multipart parts. All fields are parceled after the parent's data
 * in declaration order.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class ShotSubmitParams extends BaseParam {

    private String title;
    private String content;
    private String phone;
    private String address;
    /**
     * Local paths of the video or the pictures to upload.
     */
    private List<String> files;

    public ShotSubmitParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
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
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeStringList(this.files);
    }

    public ShotSubmitParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Creator<ShotSubmitParams> CREATOR = new Creator<ShotSubmitParams>() {
        @Override
        public ShotSubmitParams createFromParcel(Parcel source) {
            return new ShotSubmitParams(source);
        }

        @Override
        public ShotSubmitParams[] newArray(int size) {
            return new ShotSubmitParams[size];
        }
    };
}
