/*
 * The rows of the politics common-questions / guide-letters list (PoliticContentBean): each row
 * shows the title and the creation time. setList shows the given items in place of the current
 * ones; a tap on a row reports its position and item to the row-tap listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.news.widget.header.AreaSelectDialog;
import com.dravator.module_politics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items are copied into this adapter's own list, so later changes to the caller's list show
 * only after setList.
 */
public class CacheMonitor extends RecyclerView.Adapter<CacheMonitor.Holder> {

    private final Context context;
    /**
     * This list is owned here; setList replaces its contents in place rather than swapping the
     * list object.
     */
    private final List<PoliticContentBean> items = new ArrayList<>();
    private AreaSelectDialog.ItemClickListener<PoliticContentBean> onItemClickListener;

    public CacheMonitor(Context context, List<PoliticContentBean> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setList(List<PoliticContentBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Every row may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AreaSelectDialog.ItemClickListener<PoliticContentBean> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor's context is used when given; otherwise the parent's context is used.
        View view = LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(R.layout.item_politic_content, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoliticContentBean bean = items.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreatetime());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and checked against the current items, so a tap
            // during a removal or after a shorter setList is ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos >= 0 && pos < items.size()) {
                onItemClickListener.onItemClick(pos, items.get(pos));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_politic_content; otherwise findViewById gives null and
            // setText in bind throws.
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
