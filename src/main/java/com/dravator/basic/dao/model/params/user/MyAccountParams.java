/*
 * Parameters for the user's account, account detail and payment settings: the client type (callers
 * send 2) and, for a media owner, the media id. getMap adds clientType and mediaId to the map the
 * parent builds, leaving out mediaId when it is empty. The Parcel data carries clientType and
 * mediaId in that order after the parent's data, and the Parcel constructor reads them back in the
 * same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyAccountParams extends BaseParam {

    private int clientType;
    private String mediaId;

    public MyAccountParams() {
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("clientType", String.valueOf(clientType));
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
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
        dest.writeInt(this.clientType);
        dest.writeString(this.mediaId);
    }

    public MyAccountParams(Parcel in) {
        super(in);
        this.clientType = in.readInt();
        this.mediaId = in.readString();
    }

    public static final Creator<MyAccountParams> CREATOR = new Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel source) {
            return new MyAccountParams(source);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
