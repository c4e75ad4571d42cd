/*
 * Pages of the "on air" carousel in the themed live header: one page per LiveNewBean (the header
 * passes at most five), showing the title, a relative time, the cover sharp in front and blurred
 * behind, and the live state icon. Continuous lives (isContinuous 1) take the time from the
 * publish time, all others from the start time. A tap on a page is handed to the carousel
 * listener with the item and its position. Pages reuse the on-air row layout item_live_on_list.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import tools.TimeFormatUtils;

public class LiveNewOnLiveCarousel extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<LiveNewBean> data;
    private OnItemClickListener<LiveNewBean> onItemClickListener;

    public LiveNewOnLiveCarousel(List<LiveNewBean> data) {
        // Copied, because callers pass a subList view of a list they may replace later.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public void setOnItemClickListener(OnItemClickListener<LiveNewBean> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_on_list, parent, false);
        // A carousel page must fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        LiveNewBean item = data.get(position);
        TextView title = holder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        } else {
            title.setText("");
        }
        holder.setText(R.id.tv_time, formatTime(item));
        LiveNewAdapter.bindCover(holder, item.getCoverImg(), R.id.iv_image, R.id.iv_background);
        ImageView state = holder.getView(R.id.iv_state);
        LiveNewAdapter.bindState(state, item.getLiveState());
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(data.get(current), current);
            }
        });
    }

    /** The relative time shown under the title; empty when the chosen time is missing. */
    protected String formatTime(LiveNewBean item) {
        String time = item.getIsContinuous() == 1 ? item.getPublishTime() : item.getStartTime();
        return TextUtils.isEmpty(time) ? "" : TimeFormatUtils.formatRelativeTime(time);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
