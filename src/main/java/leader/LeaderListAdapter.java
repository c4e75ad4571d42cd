/*
 * The leaders' news list: the rows of the shared news list (leader cards and news), with header
 * views (e.g. the channel's pinned news) above them. addHeaderView / removeAllHeaderView change the
 * headers; getHeaderCount tells how many there are, so positions of the rows can be counted from
 * the first row.
 */
package leader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import news.reporter.NewsListAdapter;

public class LeaderListAdapter extends NewsListAdapter {

    /** View types of the headers: each added header takes its own type, counting down from HEADER_TYPE_BASE. */
    private static final int HEADER_TYPE_BASE = -1000;

    private final List<View> headers = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = HEADER_TYPE_BASE;

    public LeaderListAdapter(Context context) {
        super(context);
    }

    public void addHeaderView(View header) {
        if (header != null && !headers.contains(header)) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            headers.add(header);
            headerTypes.add(nextHeaderType--);
            notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        if (!headers.isEmpty()) {
            headers.clear();
            headerTypes.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headerTypes.get(position);
        }
        return super.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = headerTypes.indexOf(viewType);
        if (index >= 0 && index < headers.size()) {
            View header = headers.get(index);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new XYBaseViewHolder(header);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        if (position < headers.size()) {
            return;
        }
        super.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position < headers.size()) {
            return;
        }
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position - headers.size(), payloads);
        }
    }

    /** Rows are bound with their position among the rows, so their holder goes by the row's item. */
    @Override
    public Object getItemHolder(int viewType, int position) {
        return super.getItemHolder(getItemType(getItem(position)), position);
    }

    /** Row taps report the row's position among the rows (headers not counted). */
    @Override
    public void bindRowClick(XYBaseViewHolder holder) {
        if (itemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && position >= 0 && position < dataList.size()) {
                itemClickListener.itemClick(position, dataList.get(position), v);
            }
        });
    }
}
