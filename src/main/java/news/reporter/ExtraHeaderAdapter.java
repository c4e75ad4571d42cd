/*
 * List of headline news with pictures, shown above a channel's list: items with three or more
 * pictures (list pattern 3) get the title-and-three-pictures row, the others the
 * title-and-one-picture row. It has no header rows of its own (getHeaderCount is 0), so list
 * decorations count its rows from the first.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ExtraHeaderAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_ONE_PIC = 0;
    public static final int TYPE_THREE_PIC = 1;

    public ExtraHeaderAdapter(Context context) {
        super(context);
        addItemType(TYPE_ONE_PIC, R.layout.item_news_ht_one_pic, NewsHTOnePicHolder.class);
        addItemType(TYPE_THREE_PIC, R.layout.item_news_ht_three_pic, NewsHTThreePicHolder.class);
    }

    @Override
    public int getViewType(NewsItemBean item) {
        return item != null && item.getMListpattern() == 3 ? TYPE_THREE_PIC : TYPE_ONE_PIC;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }

    public int getHeaderCount() {
        return 0;
    }
}
