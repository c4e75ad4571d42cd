/*
 * Generic list adapter that gives every item the single view type held in type, with only type 501
 * registered, inflating item_change_media_content_me and bound by MediaNameHolder. It also carries
 * a content string that callers set and read.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;

import news.reporter.BaseEntryAdapter;

public class ChangeMediaContentAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    /**
     * getViewType returns this for every item, and only 501 is registered in the constructor.
     */
    public int type;
    public String content;

    public ChangeMediaContentAdapter(Context context) {
        super(context);
        addItemType(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    @Override
    public int getViewType(T item) {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getItemKey(T item) {
        // Every item gets the same empty key.
        return "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
