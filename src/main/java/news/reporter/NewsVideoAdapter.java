/*
 * Two-column grid of short videos: each cell shows the video's cover, title and praise count.
 * updateProperties copies praise counts from a properties answer onto the items with the same id
 * and redraws the grid.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

public class NewsVideoAdapter extends BaseAdapter2<NewsItemBean, XYBaseViewHolder> {

    public NewsVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_news_short_video;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, NewsItemBean item) {
        holder.setImageVertical(R.id.iv_cover, item.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_praise_count, String.valueOf(item.getPraiseCount()));
    }

    public void updateProperties(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (NewsPropertiesBean properties : result.getList()) {
            for (NewsItemBean item : dataList) {
                if (properties.getId() != null && properties.getId().equals(item.getId())) {
                    item.setPraiseCount(properties.getPraiseCount());
                }
            }
        }
        notifyDataSetChanged();
    }
}
