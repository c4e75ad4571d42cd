/*
 * Parameters for loading one content item's detail: its id and content type, which picks the
 * detail endpoint (live items use their own). skipType is a local marker the caller reads back in
 * the result handler to decide where to go next. requestJson and jsonPath let the repository fetch
 * a prepared JSON file instead of calling the API. getMap adds id and contentType to the map the
 * parent builds, leaving out id when it is empty. The Parcel data carries id, contentType,
 * skipType, requestJson and jsonPath in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsDetailParams extends BaseParam {

    private String id;
    private int contentType;
    private int skipType;
    private boolean requestJson;
    private String jsonPath;

    public NewsDetailParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getSkipType() {
        return this.skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public boolean isRequestJson() {
        return this.requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public String getJsonPath() {
        return this.jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.skipType);
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(this.jsonPath);
    }

    public NewsDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.skipType = in.readInt();
        this.requestJson = in.readByte() != 0;
        this.jsonPath = in.readString();
    }

    public static final Creator<NewsDetailParams> CREATOR = new Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel source) {
            return new NewsDetailParams(source);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
