/*
 * Request parameters for creating a short video (paipai) record after its file is uploaded: the
 * uploader's name, the media account id, title, description, the uploaded file URL, the uploaded
 * cover id and the channel type. getMap adds the set values to the parent's map; all fields are
 * parceled after the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreatALPaipaiParams extends BaseParam {

    private String username;
    private String mediaId;
    private String title;
    private String description;
    /**
     * URL of the uploaded video file.
     */
    private String fileUrl;
    /**
     * Id of the uploaded cover picture.
     */
    private String cover;
    /**
     * Channel type as a string, "3" in the paipai flavor and "1" otherwise.
     */
    private String channelType;

    public CreatALPaipaiParams() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(description)) {
            map.put("description", description);
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            map.put("fileUrl", fileUrl);
        }
        if (!TextUtils.isEmpty(cover)) {
            map.put("cover", cover);
        }
        if (!TextUtils.isEmpty(channelType)) {
            map.put("channelType", channelType);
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
        dest.writeString(this.username);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.fileUrl);
        dest.writeString(this.cover);
        dest.writeString(this.channelType);
    }

    public CreatALPaipaiParams(Parcel in) {
        super(in);
        this.username = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.fileUrl = in.readString();
        this.cover = in.readString();
        this.channelType = in.readString();
    }

    public static final Creator<CreatALPaipaiParams> CREATOR = new Creator<CreatALPaipaiParams>() {
        @Override
        public CreatALPaipaiParams createFromParcel(Parcel source) {
            return new CreatALPaipaiParams(source);
        }

        @Override
        public CreatALPaipaiParams[] newArray(int size) {
            return new CreatALPaipaiParams[size];
        }
    };
}
