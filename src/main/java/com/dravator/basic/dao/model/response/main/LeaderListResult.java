/*
 * One page of the leaders of a category. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Needed because readArrayList returns a raw ArrayList, which is assigned to the
 * List<LeaderDetailBean> field.
 */
@SuppressWarnings("unchecked")
public class LeaderListResult extends BaseResponse {

    private List<LeaderDetailBean> list;

    public LeaderListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderListResult(Parcel in) {
        super(in);
        // Each LeaderDetailBean is rebuilt through its own CREATOR, which reads its BaseResponse
        // part and then its five strings; the class loader lets the parcel find that class.
        this.list = in.readArrayList(LeaderDetailBean.class.getClassLoader());
    }

    public List<LeaderDetailBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the parent's fields before the list keeps the order in which the Parcel
        // constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<LeaderListResult> CREATOR = new Creator<LeaderListResult>() {
        @Override
        public LeaderListResult createFromParcel(Parcel source) {
            return new LeaderListResult(source);
        }

        @Override
        public LeaderListResult[] newArray(int size) {
            return new LeaderListResult[size];
        }
    };
}
