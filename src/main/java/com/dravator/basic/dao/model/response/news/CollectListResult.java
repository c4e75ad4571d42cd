/*
 * One page of the contents the user collected. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Covers the raw ArrayList from readArrayList stored into the typed list.
 */
@SuppressWarnings("unchecked")
public class CollectListResult extends BaseResponse {

    private List<CollectBean> list;

    public CollectListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CollectListResult(Parcel in) {
        // Reads the BaseResponse part before the list, in the order writeToParcel writes them.
        super(in);
        // CollectBean's class loader lets the parcel rebuild each element; a list written as null
        // reads back null.
        this.list = in.readArrayList(CollectBean.class.getClassLoader());
    }

    public List<CollectBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    /**
     * Android rebuilds the object through this static field via the Parcel constructor.
     */
    public static final Creator<CollectListResult> CREATOR = new Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel source) {
            return new CollectListResult(source);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
