/*
 * The news list adapter shared by the channel, topic, media and search lists: every row is a
 * NewsItemBean bound by the item holder of its view type. getItemType picks the type from the
 * item: style cards (content type 20) by card kind (cloud recommendations, flash news 1 to 3,
 * topic pictures 4), services by picture, media-account Q&A, live
 * and other contents, inline videos (list pattern 10, or every video of a video list, list type
 * 101), and the picture layouts by list pattern (none, one picture in patterns 1, 2, 7, 10 and 12,
 * two, three, three with one left and two right, four, vertical video). Subclasses register more
 * types (addItemType) and override getItemType.
 * Besides the rows it keeps what the holders read: the channel the list shows, the list's
 * adapter/layout/page style, flags for the subscribe header, and the counters of each content
 * (NewsPropertiesBean, by content id) that setNewsProperties/updateNewsProperties bring in and
 * redraw through the PAYLOAD_NEWS_PROPERTIES payload. Partial redraws (notifyItemChanged with a
 * payload) go to the holder's bindDataPayloads. Taps on audio rows go to the audio listener when
 * one is set.
 */
package news.reporter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.CloudRctStyleHolder;
import com.dravator.basic.core.holder.NewsBigPicHolder;
import com.dravator.basic.core.holder.NewsFourPicHolder;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashCKHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle2Holder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsSubscribeQAHolder;
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.NewsVideoListHolder;
import com.dravator.basic.core.holder.ServiceItemBigPicHolder;
import com.dravator.basic.core.holder.ServiceNoPicHolder;
import com.dravator.basic.core.holder.TopicWithPicRootHolder;
import com.dravator.basic.core.holder.VerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.subscribe.holder.NewsTakeHandHolder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    private static final String TAG = "NewsListAdapter";

    // ---- payloads of notifyItemChanged ----
    public static final int PAYLOAD_NEWS_PROPERTIES = 1;
    public static final int PAYLOAD_SUBSCRIBE_HEADER = 2;
    public static final int PAYLOAD_TITLE = 3;
    public static final int PAYLOAD_CONTENT = 4;
    public static final int PAYLOAD_FOLLOW = 5;
    public static final int PAYLOAD_UPDATE = 6;
    /** The play state of the audio rows changed. */
    public static final String PAYLOAD_AUDIO_STATE = "payload_audio_state";
    public static final String AUDIO_PAYLOAD = PAYLOAD_AUDIO_STATE;

    // ---- list types and adapter types the holders check ----
    public static final int LIST_TYPE_VIDEO = 101;
    public static final int TYPE_CLOSEABLE = 107;
    public static final int TYPE_MEDIA = 111;

    // ---- view types ----
    public static final int TYPE_NO_PIC = 0;
    public static final int TYPE_BIG_PIC = 1;
    public static final int TYPE_TWO_PIC = 2;
    public static final int TYPE_THREE_PIC = 3;
    public static final int TYPE_THREE_PIC_L1R2 = 4;
    public static final int TYPE_FOUR_PIC = 5;
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_VIDEO_LIST = 7;
    public static final int TYPE_VERTICAL_VIDEO = 8;
    public static final int TYPE_SUBSCRIBE = 9;
    public static final int TYPE_SUBSCRIBE_QA = 10;
    public static final int TYPE_SUBSCRIBE_LIVE = 11;
    public static final int TYPE_SERVICE_BIG_PIC = 12;
    public static final int TYPE_SERVICE_NO_PIC = 13;
    public static final int TYPE_FLASH = 14;
    public static final int TYPE_FLASH_CK = 15;
    public static final int TYPE_FLASH_LIST = 16;
    public static final int TYPE_CLOUD_RCT = 17;
    public static final int TYPE_TAKE_HAND = 18;
    public static final int TYPE_TOPIC_PIC_CARD = 19;

    /**
     * A tap on a row as (position, item, view): the row listener as a single-method type, so a
     * lambda of those three values can be passed to setOnItemClickListener.
     */
    public interface OnNewsItemClickListener extends BaseAdapter2.ItemClickListener {
        @Override
        void itemClick(int position, Object item, View view);
    }

    /** Taps on audio rows, with the row position, the item and the tapped view. */
    public interface OnAudioClickListener {
        void onAudioClick(int position, Object item, View view);
    }

    public Context mContext;
    /** 107: rows may be closed; 111: media-account list (praise counter, no follow button). */
    public int adapterType;
    /** Page style of the screen (108: transition card page, 109: plain page, 112: no bottom bar). */
    public int pageStyle;
    /** Rounds the top of the first row's card. */
    public boolean isTopCardStyle;
    public int layoutType;
    public boolean unPlay;
    public boolean subscribeHidden;
    public boolean hideSubscribeInfo;
    public ChannelBean channel;
    public String channelCode;
    /** The tag (label) the list is filtered by; its id tags the list's videos. */
    public ChannelBean tagBean;
    public OnAudioClickListener onAudioClickListener;
    /** The list shows the signed-in user's own media account. */
    public boolean owner;
    /** The keyword of a search list. */
    public String searchKey;
    /** Counters of each content, by content id. */
    public final Map<String, NewsPropertiesBean> newsProperties = new HashMap<>();

    private final Map<Class<?>, Method> payloadMethods = new HashMap<>();

    public NewsListAdapter(Context context) {
        super(context);
        mContext = context;
        addItemType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        addItemType(TYPE_BIG_PIC, R.layout.news_item_big_pic, NewsBigPicHolder.class);
        addItemType(TYPE_TWO_PIC, R.layout.news_item_two_pic, NewsTwoPicHolder.class);
        addItemType(TYPE_THREE_PIC, R.layout.news_item_three_pic, NewsThreePicHolder.class);
        addItemType(TYPE_THREE_PIC_L1R2, R.layout.news_item_three_pic_l1r2, NewsThreePicL1R2Holder.class);
        addItemType(TYPE_FOUR_PIC, R.layout.news_item_four_pic, NewsFourPicHolder.class);
        addItemType(TYPE_VIDEO, R.layout.news_item_video, NewsVideoHolder.class);
        addItemType(TYPE_VIDEO_LIST, R.layout.news_item_video_list, NewsVideoListHolder.class);
        addItemType(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video, VerticalVideoHolder.class);
        addItemType(TYPE_SUBSCRIBE, R.layout.news_item_subscribe, NewsSubscribeTakeHandHolder.class);
        addItemType(TYPE_SUBSCRIBE_QA, R.layout.news_item_subscribe_qa, NewsSubscribeQAHolder.class);
        addItemType(TYPE_SUBSCRIBE_LIVE, R.layout.news_item_subscribe_live, NewsSubscribeLiveHolder.class);
        addItemType(TYPE_SERVICE_BIG_PIC, R.layout.news_item_service_big_pic, ServiceItemBigPicHolder.class);
        addItemType(TYPE_SERVICE_NO_PIC, R.layout.news_item_service_no_pic, ServiceNoPicHolder.class);
        addItemType(TYPE_FLASH, R.layout.news_item_flash, NewsRecommendFlashHolder.class);
        addItemType(TYPE_FLASH_CK, R.layout.news_item_flash_ck, NewsRecommendFlashCKHolder.class);
        addItemType(TYPE_FLASH_LIST, R.layout.news_item_flash_list, NewsRecommendFlashStyle2Holder.class);
        addItemType(TYPE_CLOUD_RCT, R.layout.news_item_cloud_rct, CloudRctStyleHolder.class);
        addItemType(TYPE_TAKE_HAND, R.layout.news_item_take_hand, NewsTakeHandHolder.class);
        addItemType(TYPE_TOPIC_PIC_CARD, R.layout.news_item_topic_pic_card, TopicWithPicRootHolder.class);
    }

    // ---- view type of an item ----

    @Override
    public int getItemType(NewsItemBean item) {
        if (item == null) {
            return TYPE_NO_PIC;
        }
        int contentType = item.getContentType();
        int pattern = item.getMListpattern();
        if (contentType == 20 && item.getStyleCardBean() != null) {
            StyleCardBean card = item.getStyleCardBean();
            List<?> cloud = card.getCloudRctmentBeans();
            if (cloud != null && !cloud.isEmpty()) {
                return TYPE_CLOUD_RCT;
            }
            switch (card.getCardType()) {
                case 2:
                    return TYPE_FLASH_CK;
                case 3:
                    return TYPE_FLASH_LIST;
                case 4:
                    return TYPE_TOPIC_PIC_CARD;
                default:
                    return TYPE_FLASH;
            }
        }
        if (item.getServiceBean() != null) {
            return pattern == 2 ? TYPE_SERVICE_BIG_PIC : TYPE_SERVICE_NO_PIC;
        }
        if (listType == TYPE_MEDIA && item.getMediaBean() != null) {
            return TYPE_TAKE_HAND;
        }
        if (item.isSubscribeQA()) {
            return TYPE_SUBSCRIBE_QA;
        }
        if (item.isSubscribe() && contentType != 16) { // 16, a media account's topic, shows as a topic
            if (contentType == 18) {
                return TYPE_SUBSCRIBE_LIVE;
            }
            return TYPE_SUBSCRIBE;
        }
        if (item.isVideo()) {
            if (listType == LIST_TYPE_VIDEO) {
                return TYPE_VIDEO_LIST;
            }
            if (pattern == 10) {
                return TYPE_VIDEO;
            }
        }
        switch (pattern) {
            case 1:
            case 2:
            case 7:
            case 10:
            case 12:
                return TYPE_BIG_PIC;
            case 3:
                return TYPE_THREE_PIC;
            case 5:
                return TYPE_TWO_PIC;
            case 6:
                return TYPE_FOUR_PIC;
            case 8:
                return TYPE_THREE_PIC_L1R2;
            case 11:
                return TYPE_VERTICAL_VIDEO;
            default:
                return TYPE_NO_PIC;
        }
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }

    // ---- binding ----

    @Override
    public void bindData(XYBaseViewHolder holder, int position, NewsItemBean item) {
        super.bindData(holder, position, item);
        onRowBound(holder.itemView, position);
    }

    /** Called with each row's view after it was bound; subclasses adjust rows here. */
    public void onRowBound(View view, int index) {
    }

    /** A payload redraw goes to the holder's bindDataPayloads(holder, item, position, payloads). */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, int position, NewsItemBean item, List<Object> payloads) {
        Object itemHolder = getItemHolder(getItemViewType(position), position);
        Method method = findPayloadMethod(itemHolder.getClass());
        if (method == null) {
            bindData(holder, position, item);
            return;
        }
        try {
            method.invoke(itemHolder, holder, item, position, payloads);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "payload bind failed, binding the whole row", e);
            bindData(holder, position, item);
        }
    }

    private Method findPayloadMethod(Class<?> holderClass) {
        if (payloadMethods.containsKey(holderClass)) {
            return payloadMethods.get(holderClass);
        }
        Method found = null;
        for (Method method : holderClass.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if ("bindDataPayloads".equals(method.getName()) && params.length == 4
                    && params[2] == int.class && List.class.isAssignableFrom(params[3])) {
                if (found == null || found.isBridge()) {
                    found = method;
                }
            }
        }
        payloadMethods.put(holderClass, found);
        return found;
    }

    /** Audio rows report their tap to the audio listener when one is set. */
    @Override
    public void bindRowClick(XYBaseViewHolder holder) {
        super.bindRowClick(holder);
        if (onAudioClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = rowPosition(holder);
            NewsItemBean item = getItem(position);
            if (item == null) {
                return;
            }
            if (item.isAudio() && onAudioClickListener != null) {
                onAudioClickListener.onAudioClick(position, item, v);
            } else if (itemClickListener != null) {
                onItemSelected(item);
                itemClickListener.itemClick(position, item, v);
            }
        });
    }

    public void setOnItemClickListener(OnNewsItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setOnAudioClickListener(OnAudioClickListener listener) {
        this.onAudioClickListener = listener;
        notifyDataSetChanged();
    }

    /** Whether the list shows the signed-in user's own media account (its rows may be managed). */
    public void setOwner(boolean owner) {
        this.owner = owner;
        notifyDataSetChanged();
    }

    /** The keyword a search list was found by, for the holders to mark in the titles. */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        notifyDataSetChanged();
    }

    // ---- data ----

    public List<NewsItemBean> getItems() {
        return getDataList();
    }

    public void updateItems(boolean isRefresh, List<NewsItemBean> list) {
        setData(isRefresh, list);
    }

    public void addData(NewsItemBean item) {
        if (item != null) {
            addItem(item);
        }
    }

    public void addData(List<NewsItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public int getPosition(NewsItemBean item) {
        return dataList.indexOf(item);
    }

    /** The list has no header rows. */
    public int getHeaderCount() {
        return 0;
    }

    // ---- channel and list settings ----

    public ChannelBean getChannel() {
        return channel;
    }

    public ChannelBean getChannelBean() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channel == null ? null : channel.getId();
    }

    public String getChannelName() {
        return channel == null ? null : channel.getName();
    }

    public String getChannelAlias() {
        return channel == null ? null : channel.getAlias();
    }

    public int getChannelType() {
        return channel == null ? 0 : channel.getChannelType();
    }

    public String getChannelCode() {
        if (!TextUtils.isEmpty(channelCode)) {
            return channelCode;
        }
        return getChannelAlias();
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public ChannelBean getTagBean() {
        return tagBean;
    }

    public void setTagBean(ChannelBean tagBean) {
        this.tagBean = tagBean;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
        notifyDataSetChanged();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getSubscribeMode() {
        return layoutType;
    }

    public boolean isSubscribeMode() {
        return layoutType == TYPE_MEDIA;
    }

    public boolean isSubscribeHidden() {
        return subscribeHidden;
    }

    public void setSubscribeHidden(boolean subscribeHidden) {
        this.subscribeHidden = subscribeHidden;
    }

    public boolean isHideSubscribeInfo() {
        return hideSubscribeInfo;
    }

    public void setHideSubscribeInfo(boolean hideSubscribeInfo) {
        this.hideSubscribeInfo = hideSubscribeInfo;
    }

    /** Videos of this list are shown without playing inline. */
    public boolean isUnPlay() {
        return unPlay;
    }

    public void setUnPlay(boolean unPlay) {
        this.unPlay = unPlay;
    }

    // ---- icons of the counters ----

    public Drawable getPraiseSelectedIcon() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_news_praise_selected_xs);
    }

    /** The icon of a praised content. */
    public Drawable getPraiseIcon() {
        return getPraiseSelectedIcon();
    }

    public Drawable getUnpraiseIcon() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_news_praise_xs);
    }

    public Drawable getCollectedIcon() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_news_collect_selected_xs);
    }

    public Drawable getUncollectedIcon() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_news_collect_xs);
    }

    // ---- counters (news properties) ----

    /** The counters of a content; a content without any gets an empty record, kept from then on. */
    public NewsPropertiesBean getPropertiesById(String id) {
        String key = id == null ? "" : id;
        NewsPropertiesBean bean = newsProperties.get(key);
        if (bean == null) {
            bean = new NewsPropertiesBean();
            newsProperties.put(key, bean);
        }
        return bean;
    }

    public NewsPropertiesBean getNewsPropertiesById(String id) {
        return getPropertiesById(id);
    }

    public NewsPropertiesBean findNewsProperties(String id) {
        return getPropertiesById(id);
    }

    public NewsPropertiesBean getProperties(NewsItemBean item) {
        return getPropertiesById(item == null ? null : item.getId());
    }

    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        return getProperties(item);
    }

    public NewsPropertiesBean getNewsPropertiesBean(NewsItemBean item) {
        return getProperties(item);
    }

    /** Takes the counters of a properties answer and redraws the counters of every row. */
    public void setNewsProperties(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (NewsPropertiesBean bean : result.getList()) {
            if (bean != null && bean.getId() != null) {
                newsProperties.put(bean.getId(), bean);
            }
        }
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_NEWS_PROPERTIES);
    }

    public void setPropertiesResult(NewsPropertiesResult result) {
        setNewsProperties(result);
    }

    public void updateNewsProperties(NewsPropertiesResult result) {
        setNewsProperties(result);
    }

    /** Stores one content's changed counters and redraws the rows showing that content. */
    public void updateNewsProperties(NewsPropertiesBean bean) {
        if (bean == null || bean.getId() == null) {
            return;
        }
        newsProperties.put(bean.getId(), bean);
        for (int i = 0; i < dataList.size(); i++) {
            NewsItemBean item = dataList.get(i);
            if (item != null && bean.getId().equals(item.getId())) {
                notifyItemChanged(i, PAYLOAD_NEWS_PROPERTIES);
            }
        }
    }

    public void updateProperties(NewsPropertiesBean bean) {
        updateNewsProperties(bean);
    }
}
