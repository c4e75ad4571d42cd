/*
 * The live radio and TV channels. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * The warning is silenced because readArrayList returns a raw ArrayList, and that result goes into
 * the typed list field without a check.
 */
@SuppressWarnings("unchecked")
public class LiveListResult extends BaseResponse {

    private List<RTFLiveBean> list;

    public LiveListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LiveListResult(Parcel in) {
        // The BaseResponse values come first in the parcel, so they must be read first; reading
        // the list before them would decode the wrong bytes.
        super(in);
        // The RTFLiveBean class loader lets the Parcel find RTFLiveBean.CREATOR for each element
        // as it rebuilds the list.
        this.list = in.readArrayList(RTFLiveBean.class.getClassLoader());
    }

    public List<RTFLiveBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records each element's type before its values, which readArrayList relies on;
        // a null list is written as a marker and reads back as null.
        dest.writeList(this.list);
    }

    public static final Creator<LiveListResult> CREATOR = new Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel source) {
            return new LiveListResult(source);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
