/*
 * The categories of the leaders' pages. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * readArrayList returns a raw ArrayList, so assigning it to the typed list field needs this
 * unchecked-conversion suppression.
 */
@SuppressWarnings("unchecked")
public class LeaderChannelListResult extends BaseResponse {

    private List<LeaderChannelBean> list;

    public LeaderChannelListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderChannelListResult(Parcel in) {
        super(in);
        // The class loader lets the parcel find LeaderChannelBean when it rebuilds each element; a
        // null list written by writeList comes back as null.
        this.list = in.readArrayList(LeaderChannelBean.class.getClassLoader());
    }

    public List<LeaderChannelBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseResponse part goes first, so the Parcel constructor must call super(in) before
        // it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<LeaderChannelListResult> CREATOR = new Creator<LeaderChannelListResult>() {
        @Override
        public LeaderChannelListResult createFromParcel(Parcel source) {
            return new LeaderChannelListResult(source);
        }

        @Override
        public LeaderChannelListResult[] newArray(int size) {
            return new LeaderChannelListResult[size];
        }
    };
}
