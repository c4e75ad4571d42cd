/*
 * Rows of a live room's chat: each comment shows the writer's avatar, name, time and text. Rows
 * are added as comments arrive (appendItem, insertItem) by the chat page.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveCommentListAdapter extends BaseAdapter2<LiveCommentBean, XYBaseViewHolder> {

    public LiveCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_comment;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, LiveCommentBean item) {
        holder.loadCircleImage(R.id.iv_user_head, item.getUserHead());
        holder.setTextOrHide(R.id.tv_user_name, item.getUserName());
        holder.setTextOrHide(R.id.tv_time, item.getCreatetime());
        holder.setTextOrHide(R.id.tv_content, item.getContent());
    }
}
