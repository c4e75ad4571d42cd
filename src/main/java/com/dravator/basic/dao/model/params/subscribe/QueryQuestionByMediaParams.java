/*
 * Parameters for one page of the questions asked to a media account: the media id, the page number
 * and hasChild (1 to include the replies). Callers assign the public fields directly. getMap adds
 * mediaId, pageNum and hasChild to the map the parent builds, leaving out mediaId when it is
 * empty. The Parcel data carries mediaId, pageNum and hasChild in that order after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class QueryQuestionByMediaParams extends BaseParam {

    public String mediaId;
    public int pageNum;
    public int hasChild;

    public QueryQuestionByMediaParams() {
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

    public int getHasChild() {
        return this.hasChild;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("hasChild", String.valueOf(hasChild));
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
        dest.writeInt(this.hasChild);
    }

    public QueryQuestionByMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.pageNum = in.readInt();
        this.hasChild = in.readInt();
    }

    public static final Creator<QueryQuestionByMediaParams> CREATOR = new Creator<QueryQuestionByMediaParams>() {
        @Override
        public QueryQuestionByMediaParams createFromParcel(Parcel source) {
            return new QueryQuestionByMediaParams(source);
        }

        @Override
        public QueryQuestionByMediaParams[] newArray(int size) {
            return new QueryQuestionByMediaParams[size];
        }
    };
}
