/*
 * Parameters for one page of a media account's live list: the media id and the page number, a
 * public field the caller assigns directly. getMap adds mediaId and pageNum to the map the parent
 * builds, leaving out mediaId when it is empty. The Parcel data carries mediaId and pageNum in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class XcLiveListParams extends BaseParam {

    private String mediaId;
    public int pageNum;

    public XcLiveListParams() {
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.pageNum);
    }

    public XcLiveListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.pageNum = in.readInt();
    }

    public static final Creator<XcLiveListParams> CREATOR = new Creator<XcLiveListParams>() {
        @Override
        public XcLiveListParams createFromParcel(Parcel source) {
            return new XcLiveListParams(source);
        }

        @Override
        public XcLiveListParams[] newArray(int size) {
            return new XcLiveListParams[size];
        }
    };
}
