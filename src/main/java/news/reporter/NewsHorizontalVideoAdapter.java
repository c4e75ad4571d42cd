/*
 * Horizontal strip of videos inside a video style card: landscape videos (list pattern 10) get
 * the wide video row, the others the portrait cover row.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsHorizontalVideoAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_VERTICAL = 1;

    public NewsHorizontalVideoAdapter(Context context) {
        super(context);
        addItemType(TYPE_HORIZONTAL, R.layout.item_news_horizontal_video, NewsHorizontalVideoHolder.class);
        addItemType(TYPE_VERTICAL, R.layout.item_news_vertical_video_card, NewsVerticalVideoHolder.class);
    }

    @Override
    public int getViewType(NewsItemBean item) {
        return item != null && item.getMListpattern() == 10 ? TYPE_HORIZONTAL : TYPE_VERTICAL;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }
}
