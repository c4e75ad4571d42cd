/*
 * Horizontal strip of news flashes inside a style card: each row shows the item's title and
 * publish time; a tap goes to the item click listener, which opens the news.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsFlashAdapter extends BaseAdapter2<NewsItemBean, XYBaseViewHolder> {

    public NewsFlashAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_news_flash;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, NewsItemBean item) {
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_time, item.getPublishTime());
    }
}
