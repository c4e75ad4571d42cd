/*
 * The messages of a radio/TV chat room: each MessageBean is one row of the chat layout (the
 * user's own messages on the right, the others' on the left), bound by RftChatHolder.
 */
package rftadapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChatHolder;

public class ChatAdapter extends BaseQuickAdapter<MessageBean, XYBaseViewHolder> {

    public final Context context;
    private final RftChatHolder itemHolder;

    public ChatAdapter(Context context) {
        super(R.layout.item_rft_chat);
        this.context = context;
        this.itemHolder = new RftChatHolder(this);
    }

    @NonNull
    @Override
    protected XYBaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, MessageBean item) {
        itemHolder.bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }
}
