/*
 * Shows news items as topic cards in a RecyclerView, one inflated card per item. updateItems
 * either swaps in a new list or appends to the current one, then redraws every row.
 * onCreateViewHolder records the parent's context, which onBindViewHolder later needs to size the
 * card. Each bound card hands its item to the click listener set through setListener.
 */
package news.reporter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import uihelper.ViewSizeHelper;

import java.util.List;

public class TopicNewsAdapter extends RecyclerView.Adapter<TopicNewsAdapter.TopicViewHolder> {
    public OnTopicClickListener listener;
    /**
     * Held by reference, not copied: the constructor and a refreshing updateItems keep the
     * caller's list, so later changes to that list show up here.
     */
    public List<NewsItemBean> items;
    public Context context;

    public TopicNewsAdapter(List<NewsItemBean> items) {
        this.items = items;
    }

    public void updateItems(boolean refresh, List<NewsItemBean> items) {
        if (refresh) {
            this.items = items;
        } else {
            // Appending changes the current list in place, so with refresh false that list must be
            // mutable or addAll throws UnsupportedOperationException.
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public OnTopicClickListener getListener() {
        return listener;
    }

    public void setListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder passes it to ViewSizeHelper; RecyclerView always
        // creates a holder before binding it, so the field is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_style, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        NewsItemBean item = items.get(position);
        // Only items with a topic bean get their title, size, selection state and click handler
        // set; other items have the title, selection state and click handler cleared.
        if (item.getTopicBean() != null) {
            NewsTopicBean info = item.getTopicBean();
            // Even positions are selected and odd ones are not, so rows 0 and 2 are selected and
            // row 1 is not, and the layout's selected state alternates down the list.
            holder.rootLayout.setSelected(position % 2 == 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps; with none set, a tap does nothing.
                    if (getListener() != null) {
                        getListener().onItemClick(item);
                    }
                }
            });
            ViewSizeHelper.getInstance().setViewSizeByRatio(context, holder.rootLayout,
                    2, "16:9", 40.0f);
            holder.contentView.setText(info.getTitle());

        } else {
            holder.rootLayout.setSelected(false);
            holder.itemView.setOnClickListener(null);
            holder.contentView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView contentView;
        /**
         * Same view as the base class's itemView, kept in a field of its own.
         */
        public View itemView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rootLayout = itemView.findViewById(R.id.root_view);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnTopicClickListener {
        void onItemClick(NewsItemBean item);
    }
}
