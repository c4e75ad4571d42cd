/*
 * The program schedule of a radio or TV channel for one day: the day (dateTime, "yyyy-MM-dd") and
 * its entries. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class EPGResult extends BaseResponse {

    private String dateTime;
    private List<EPGBean> list;

    public EPGResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EPGResult(Parcel in) {
        super(in);
        this.dateTime = in.readString();
        this.list = in.readArrayList(EPGBean.class.getClassLoader());
    }

    public String getDateTime() {
        return dateTime;
    }

    public List<EPGBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dateTime);
        dest.writeList(this.list);
    }

    public static final Creator<EPGResult> CREATOR = new Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel source) {
            return new EPGResult(source);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
