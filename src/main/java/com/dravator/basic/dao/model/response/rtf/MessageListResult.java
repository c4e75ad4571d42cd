/*
 * One page of the messages of a radio or TV chat room. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class MessageListResult extends BaseResponse {

    private List<MessageBean> list;

    public MessageListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MessageListResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(MessageBean.class.getClassLoader());
    }

    public List<MessageBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<MessageListResult> CREATOR = new Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
