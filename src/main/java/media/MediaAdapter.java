/*
 * The media lists of the subscribe and politics screens, one adapter in four uses chosen by its
 * constructor:
 * - MediaAdapter(context): the media accounts the user follows (SubscribeBean: logo and name);
 *   a tap on a row goes to the row listener with the bean.
 * - MediaAdapter(context, 1): recommended media accounts with a follow button (id btn_subs); the
 *   button's tap goes to the child listener, and payload 11 redraws only the button's state.
 * - MediaAdapter(context, mediaList): the media a post can be published under (MediaIdListBean:
 *   name, selected mark); a tap reports name, media id and isOwner to OnItemClickListener.
 * - MediaAdapter(context, onAddPicClickListener): the picked pictures and videos of a form
 *   (LocalMedia) in a grid, followed by an "add" cell while fewer than maxSelectNum are picked;
 *   the add cell calls OnAddPicClickListener, a picture reports its position to
 *   OnItemClickListener and its delete mark removes it from the list.
 * Lists are replaced on the first page and appended otherwise (appendData, refreshData).
 */
package media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import news.reporter.BaseAdapter2;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Taps in the publish-media list (name, media id, isOwner) and on a picked picture (position). */
    public interface OnItemClickListener {
        default void onItemClick(String name, String id, int isOwner) {
        }

        default void onItemClick(int position, View v) {
        }
    }

    /** The "add" cell of the picture grid was tapped. */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public static final int TYPE_RECOMMEND = 1;
    public static final int PAYLOAD_SUBSCRIBE = 11;

    private static final int MODE_FOLLOWED = 0;
    private static final int MODE_RECOMMEND = 1;
    private static final int MODE_PUBLISH_MEDIA = 2;
    private static final int MODE_PICTURES = 3;

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_ADD = 1;

    private final Context context;
    private final int mode;

    private final List<SubscribeBean> dataList = new ArrayList<>();
    private List<MediaIdListBean> mediaList = new ArrayList<>();
    private List<LocalMedia> pictures = new ArrayList<>();
    private int maxSelectNum = 9;

    private BaseAdapter2.ItemClickListener itemClickListener;
    private BaseAdapter2.ItemViewClickListener itemChildClickListener;
    private OnItemClickListener onItemClickListener;
    private OnAddPicClickListener onAddPicClickListener;

    /** Followed media accounts. */
    public MediaAdapter(Context context) {
        this.context = context;
        this.mode = MODE_FOLLOWED;
    }

    /** Media accounts of a kind: TYPE_RECOMMEND lists them with a follow button. */
    public MediaAdapter(Context context, int type) {
        this.context = context;
        this.mode = type == TYPE_RECOMMEND ? MODE_RECOMMEND : MODE_FOLLOWED;
    }

    /** The media a post can be published under; the list is shared with the screen. */
    public MediaAdapter(Context context, List<MediaIdListBean> mediaList) {
        this.context = context;
        this.mode = MODE_PUBLISH_MEDIA;
        this.mediaList = mediaList == null ? new ArrayList<>() : mediaList;
    }

    /** The picked pictures of a form. */
    public MediaAdapter(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.mode = MODE_PICTURES;
        this.onAddPicClickListener = listener;
    }

    // ---- data ----

    public List<SubscribeBean> getDataList() {
        return dataList;
    }

    public SubscribeBean getItemData(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void appendData(boolean isRefresh, List<SubscribeBean> list) {
        if (isRefresh) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refreshData(boolean isRefresh, List<SubscribeBean> list) {
        appendData(isRefresh, list);
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /** The picked pictures (the screen's own list). */
    public void setList(List<LocalMedia> list) {
        this.pictures = list == null ? new ArrayList<>() : list;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    // ---- listeners ----

    public void setItemClickListener(BaseAdapter2.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemChildClickListener(BaseAdapter2.ItemViewClickListener listener) {
        this.itemChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // ---- rows ----

    @Override
    public int getItemCount() {
        switch (mode) {
            case MODE_PUBLISH_MEDIA:
                return mediaList.size();
            case MODE_PICTURES:
                return pictures.size() < maxSelectNum ? pictures.size() + 1 : pictures.size();
            default:
                return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mode == MODE_PICTURES && position == pictures.size() ? VIEW_ADD : VIEW_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (mode) {
            case MODE_RECOMMEND:
                layout = R.layout.item_media_recommend;
                break;
            case MODE_PUBLISH_MEDIA:
                layout = R.layout.item_media_choose;
                break;
            case MODE_PICTURES:
                layout = viewType == VIEW_ADD ? R.layout.item_media_pick_add : R.layout.item_media_pick;
                break;
            default:
                layout = R.layout.item_media_followed;
                break;
        }
        View view = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case MODE_PUBLISH_MEDIA:
                bindPublishMedia(holder, position);
                break;
            case MODE_PICTURES:
                bindPicture(holder, position);
                break;
            default:
                bindMedia(holder, position);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (mode == MODE_RECOMMEND && payloads.contains(PAYLOAD_SUBSCRIBE)) {
            SubscribeBean bean = getItemData(position);
            if (bean != null) {
                bindSubscribeButton(holder.itemView, bean, false);
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    private void bindMedia(RecyclerView.ViewHolder holder, int position) {
        SubscribeBean bean = dataList.get(position);
        View item = holder.itemView;
        setText(item, R.id.tv_media_name, bean.getName());
        loadImage(item, R.id.iv_media_logo, bean.getLogo());
        item.setOnClickListener(v -> {
            int pos = BaseAdapter2.adapterPosition(holder);
            if (itemClickListener != null && pos >= 0 && pos < dataList.size()) {
                itemClickListener.itemClick(pos, dataList.get(pos), v);
            }
        });
        // the rows of the followed list are all followed accounts
        bindSubscribeButton(item, bean, mode == MODE_FOLLOWED);
        if (mode == MODE_RECOMMEND) {
            View button = item.findViewById(R.id.btn_subs);
            if (button != null) {
                button.setOnClickListener(v -> {
                    int pos = BaseAdapter2.adapterPosition(holder);
                    if (itemChildClickListener != null && pos >= 0) {
                        itemChildClickListener.itemViewClick(null, v, pos);
                    }
                });
            }
        }
    }

    private static void bindSubscribeButton(View item, SubscribeBean bean, boolean followedList) {
        View button = item.findViewById(R.id.btn_subs);
        if (button == null) {
            return;
        }
        boolean followed = followedList || bean.getIsSubscribe() == 1;
        button.setSelected(followed);
        if (button instanceof TextView) {
            ((TextView) button).setText(followed ? "已关注" : "关注");
        }
    }

    private void bindPublishMedia(RecyclerView.ViewHolder holder, int position) {
        MediaIdListBean bean = mediaList.get(position);
        View item = holder.itemView;
        setText(item, R.id.tv_media_name, bean.getName());
        View mark = item.findViewById(R.id.iv_media_selected);
        if (mark != null) {
            mark.setVisibility(bean.getSelect() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        item.setOnClickListener(v -> {
            int pos = BaseAdapter2.adapterPosition(holder);
            if (onItemClickListener != null && pos >= 0 && pos < mediaList.size()) {
                MediaIdListBean b = mediaList.get(pos);
                onItemClickListener.onItemClick(b.getName(), b.getMediaId(), b.getIsOwner());
            }
        });
    }

    private void bindPicture(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        if (getItemViewType(position) == VIEW_ADD) {
            item.setOnClickListener(v -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = pictures.get(position);
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        loadImage(item, R.id.iv_media_pic, path);
        item.setOnClickListener(v -> {
            int pos = BaseAdapter2.adapterPosition(holder);
            if (onItemClickListener != null && pos >= 0) {
                onItemClickListener.onItemClick(pos, v);
            }
        });
        View delete = item.findViewById(R.id.iv_media_delete);
        if (delete != null) {
            delete.setOnClickListener(v -> {
                int pos = BaseAdapter2.adapterPosition(holder);
                if (pos >= 0 && pos < pictures.size()) {
                    pictures.remove(pos);
                    notifyItemRemoved(pos);
                    if (pictures.size() == maxSelectNum - 1) {
                        notifyItemInserted(pictures.size()); // the add cell is back
                    }
                    notifyItemRangeChanged(pos, getItemCount() - pos);
                }
            });
        }
    }

    private static void setText(View item, int id, String text) {
        TextView view = item.findViewById(id);
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    private void loadImage(View item, int id, String url) {
        ImageView view = item.findViewById(id);
        if (view != null) {
            Glide.with(view).load(url).into(view);
        }
    }
}
