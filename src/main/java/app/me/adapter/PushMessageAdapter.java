/*
 * Renders push message entries in one layout, showing the title only when present and a time
 * chosen by whether the message was scheduled.
 */
package app.me.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PushMessageAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {


    public PushMessageAdapter() {
        super(R.layout.list_item_push_message);
    }

    public PushMessageAdapter(List<PushMsgChildEntity> data) {
        super(R.layout.list_item_push_message, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PushMsgChildEntity item) {
        // A null or empty title clears the text as well as hiding the view, so a recycled row
        // never shows an earlier title.
        if ( TextUtils.isEmpty(item.getTitle())){
            holder.setText(R.id.tv_push_title,"");
            holder.setGone(R.id.tv_push_title,true);
        }else {
            holder.setText(R.id.tv_push_title,item.getTitle());
            holder.setGone(R.id.tv_push_title,false);
        }

        // isTiming 1 marks a scheduled push shown with its timing value; any other value falls
        // back to createtime.
        if (item.getIsTiming() == 1) {
            holder.setText(R.id.tv_push_msg_time,item.getTiming());
        } else {
            holder.setText(R.id.tv_push_msg_time,item.getCreatetime());
        }
    }
}
