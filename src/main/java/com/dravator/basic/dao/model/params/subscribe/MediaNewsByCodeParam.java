/*
 * Parameters for one page of a media account's news, or of the followed accounts' news, by code:
 * the media code and the page number, a public field the caller assigns directly. getMap adds code
 * and pageNum to the map the parent builds, leaving out code when it is empty. The Parcel data
 * carries code and pageNum in that order after the parent's data, and the Parcel constructor reads
 * them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaNewsByCodeParam extends BaseParam {

    private String code;
    public int pageNum;

    public MediaNewsByCodeParam() {
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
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
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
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
        dest.writeString(this.code);
        dest.writeInt(this.pageNum);
    }

    public MediaNewsByCodeParam(Parcel in) {
        super(in);
        this.code = in.readString();
        this.pageNum = in.readInt();
    }

    public static final Creator<MediaNewsByCodeParam> CREATOR = new Creator<MediaNewsByCodeParam>() {
        @Override
        public MediaNewsByCodeParam createFromParcel(Parcel source) {
            return new MediaNewsByCodeParam(source);
        }

        @Override
        public MediaNewsByCodeParam[] newArray(int size) {
            return new MediaNewsByCodeParam[size];
        }
    };
}
