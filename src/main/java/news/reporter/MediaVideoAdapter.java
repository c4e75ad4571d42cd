/*
 * Adapter of the full-screen short-video pager: one page per news item, each bound by its own
 * holder (type 1 MediaVerticalVideoHolder for media-account items, 2 NormalVerticalVideoHolder for
 * the others, whose VideoActionListener hands on to the same listener), so a screen can find
 * the holder of an item again by type and id (findHolder) and update its player and counts. Taps
 * and player events on a page go to the listener from getClickListener: the screen's
 * OnItemActionListener, or else its OnVideoActionListener. detailMap caches item details by id.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.VerticalVideoAdapter;
import itemholder.BaseItemHolder;

public class MediaVideoAdapter extends VerticalVideoAdapter {

    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * What a page reports; every method does nothing unless overridden.
     */
    public interface ActionListener {
        default void onBackClick(int position) {
        }

        default void onShareClick(int position) {
        }

        default void onPraiseClick(int position) {
        }

        default void onPraiseListClick(int position) {
        }

        default void onFollowClick(int position) {
        }

        default void onChannelHomeClick(int position) {
        }

        default void onMoreClick(int position) {
        }

        default void onMediaClick(int position, long currentPosition) {
        }

        default void onOpenDetail(int position, long currentPosition) {
        }

        default void onVideoPrepared(String mediaId, XYVerticalPlayer videoPlayer) {
        }

        default void onVideoPause(String mediaId, XYVerticalPlayer videoPlayer) {
        }

        default void onRestoreProgress(String playTag, XYVerticalPlayer videoPlayer) {
        }

        default void onSaveProgress(long currentPosition, int position) {
        }

        default void onSeek(long progress, int position) {
        }

        default void startTracking() {
        }

        default void stopTracking() {
        }
    }

    public interface OnVideoActionListener extends ActionListener {
    }

    public interface OnItemActionListener extends ActionListener {
    }

    public final HashMap<String, Object> detailMap;
    public final boolean showChannelHome;
    public final boolean showAlreadyPraise;
    public OnVideoActionListener videoActionListener;
    public OnItemActionListener itemActionListener;
    /**
     * The holder of each item, by type and id.
     */
    public final Map<String, Object> itemHolders = new HashMap<>();

    public MediaVideoAdapter(Context context, HashMap<String, Object> detailMap, boolean showChannelHome, boolean showAlreadyPraise) {
        super(context, new ArrayList<>(), detailMap, showChannelHome, showAlreadyPraise);
        this.detailMap = detailMap;
        this.showChannelHome = showChannelHome;
        this.showAlreadyPraise = showAlreadyPraise;
        addItemType(TYPE_MEDIA, R.layout.item_media_vertical_video, MediaVerticalVideoHolder.class);
        addItemType(TYPE_NORMAL, R.layout.item_normal_vertical_video, NormalVerticalVideoHolder.class);
        // the other pages' holder reports to the VideoActionListener: handed on to the same listener
        setVideoActionListener(new VideoActionListener() {
            @Override
            public void onFollow(int position) {
                getClickListener().onFollowClick(position);
            }

            @Override
            public void onPraise(int position) {
                getClickListener().onPraiseClick(position);
            }

            @Override
            public void onShare(int position) {
                getClickListener().onShareClick(position);
            }

            @Override
            public void onSecondaryClick(int position) {
                getClickListener().onChannelHomeClick(position);
            }

            @Override
            public void onTertiaryClick(int position) {
                getClickListener().onPraiseListClick(position);
            }

            @Override
            public void onSeek(long progress, int position) {
                getClickListener().onSeek(progress, position);
            }

            @Override
            public void onPlayToggle(String id, XYVerticalPlayer player) {
                getClickListener().onVideoPause(id, player);
            }

            @Override
            public void onBack(int position) {
                getClickListener().onBackClick(position);
            }

            @Override
            public void startTracking() {
                getClickListener().startTracking();
            }

            @Override
            public void stopTracking() {
                getClickListener().stopTracking();
            }

            @Override
            public void onMediaClick(int position, long currentPosition) {
                getClickListener().onMediaClick(position, currentPosition);
            }
        });
    }

    @Override
    public int getViewType(NewsItemBean item) {
        return item != null && NewsItemBean.isSubscribe(item.getContentType()) ? TYPE_MEDIA : TYPE_NORMAL;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }

    private static String holderKey(int type, String id) {
        return type + ":" + id;
    }

    @Override
    public Object getItemHolder(int viewType, int position) {
        NewsItemBean item = getItem(position);
        String key = holderKey(viewType, item == null ? null : item.getId());
        Object holder = itemHolders.get(key);
        if (holder == null) {
            holder = newItemHolder(viewType);
            itemHolders.put(key, holder);
        }
        return holder;
    }

    /**
     * The holder that bound the item with this id as the given type, or null.
     */
    public BaseItemHolder findHolder(int type, String id) {
        Object holder = itemHolders.get(holderKey(type, id));
        return holder instanceof BaseItemHolder ? (BaseItemHolder) holder : null;
    }

    public BaseItemHolder getHolder(int type, String id) {
        return findHolder(type, id);
    }

    public int getHolderType(int position) {
        return getViewTypeAt(position);
    }

    public int getViewTypeAt(int position) {
        return getViewType(getItem(position));
    }

    public NewsItemBean getItemAt(int position) {
        return getItem(position);
    }

    public NewsItemBean getItemOrNull(int position) {
        return getItem(position);
    }

    public HashMap<String, Object> getDetailMap() {
        return detailMap;
    }

    public boolean isShowChannelHome() {
        return showChannelHome;
    }

    public boolean isShowAlreadyPraise() {
        return showAlreadyPraise;
    }

    public void setOnVideoActionListener(OnVideoActionListener listener) {
        this.videoActionListener = listener;
    }

    public void setItemListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * The listener pages report to; never null.
     */
    public ActionListener getClickListener() {
        if (itemActionListener != null) {
            return itemActionListener;
        }
        if (videoActionListener != null) {
            return videoActionListener;
        }
        return new ActionListener() {
        };
    }

    /**
     * Replaces the pages.
     */
    public void setNewData(List<NewsItemBean> list) {
        itemHolders.clear();
        setData(list == null ? new ArrayList<>() : list);
    }

    /**
     * Adds pages at the end.
     */
    public void addData(List<NewsItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Raises or lowers by one the praise count of the item whose id (or article id) is this one,
     * keeps its details' count and like in step, redraws its page and returns the new count (0
     * when no item has the id).
     */
    public int changePraiseCount(String id, boolean praised) {
        for (int i = 0; i < dataList.size(); i++) {
            NewsItemBean item = dataList.get(i);
            NewsArticleBean article = item.getArticleBean();
            boolean matches = id != null && (id.equals(item.getId()) || (article != null && id.equals(article.getId())));
            if (matches) {
                int current = article != null ? article.getPraiseCount() : item.getPraiseCount();
                int count = Math.max(0, current + (praised ? 1 : -1));
                item.setPraiseCount(count);
                if (article != null) {
                    article.setPraiseCount(count);
                }
                if (detailMap.get(item.getId()) instanceof ArticleDetailResult) { // the page is redrawn from its details
                    ((ArticleDetailResult) detailMap.get(item.getId())).setPraiseCount(count);
                    ((ArticleDetailResult) detailMap.get(item.getId())).setIsPraise(praised ? 1 : 0);
                }
                notifyItemChanged(i);
                return count;
            }
        }
        return 0;
    }
}
