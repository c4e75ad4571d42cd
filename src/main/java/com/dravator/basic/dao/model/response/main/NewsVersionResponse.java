/*
 * The versions of a channel's list files: the content list (c), the pinned list (s) and the
 * carousel (l). A reply whose versions are all 0 did not load. Parcelable after the BaseResponse
 * part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {

    private long c;
    private long s;
    private long l;

    public NewsVersionResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsVersionResponse(Parcel in) {
        super(in);
        this.c = in.readLong();
        this.s = in.readLong();
        this.l = in.readLong();
    }

    public long getC() {
        return c;
    }

    public long getS() {
        return s;
    }

    public long getL() {
        return l;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.c);
        dest.writeLong(this.s);
        dest.writeLong(this.l);
    }

    public static final Creator<NewsVersionResponse> CREATOR = new Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel source) {
            return new NewsVersionResponse(source);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
