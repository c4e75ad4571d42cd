/*
 * The pop-up news document of a channel: its entries (list, the first one is shown); an empty one
 * stands for a document that could not be loaded or holds no entry. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PopNewsBean extends BaseResponse {

    private List<PopDataBean> list;

    public PopNewsBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PopNewsBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PopDataBean.CREATOR);
    }

    public List<PopDataBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Creator<PopNewsBean> CREATOR = new Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };
}
