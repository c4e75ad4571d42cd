/*
 * The list of a media account's contents grouped by date: a date header row (its media bean has
 * position 0) followed by the group's contents, each shown with a small picture on the left, or
 * with an inline video player for video contents. The holders draw the grouped card from the
 * position code of each content's media bean (1 first, 2 middle, 3 last, 4 alone).
 */
package adapters;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaContentGatherHolder;
import com.dravator.basic.subscribe.holder.SubSmallPicLeftHolder;
import com.dravator.basic.subscribe.holder.SubVideoHolder;

import news.reporter.BaseEntryAdapter;

public class SmallPicAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_DATE_HEADER = 0;
    public static final int TYPE_SMALL_PIC = 1;
    public static final int TYPE_VIDEO = 2;

    public SmallPicAdapter(Context context) {
        super(context);
        addItemType(TYPE_DATE_HEADER, R.layout.item_media_gather_date, MediaContentGatherHolder.class);
        addItemType(TYPE_SMALL_PIC, R.layout.item_sub_small_pic_left, SubSmallPicLeftHolder.class);
        addItemType(TYPE_VIDEO, R.layout.item_sub_video, SubVideoHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        MediaBean media = item == null ? null : item.getMediaBean();
        if (media == null || media.getPosition() == 0) {
            return TYPE_DATE_HEADER;
        }
        return item.isVideo() ? TYPE_VIDEO : TYPE_SMALL_PIC;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }
}
