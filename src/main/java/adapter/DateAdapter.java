/*
 * A horizontal strip of small cells, in two uses: the days of a radio/TV programme guide
 * (EPGFragment.DateItem: the day's label such as 今天 over its MM.dd; the selected day is marked,
 * and tapping another day selects it and reports it to the OnDateClickListener), and a header's
 * service entries (ServiceItem: icon over name; taps go to the BRVAH item click listener).
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.ArrayList;
import java.util.List;

import service.ServiceItem;

public class DateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private static final int TYPE_DATE = 1;
    private static final int TYPE_SERVICE = 2;

    private final EPGFragment.OnDateClickListener onDateClickListener;
    private int selectedPosition = -1;

    /** A strip of service entries (filled with setList). */
    public DateAdapter() {
        super(com.dravator.basic.news.R.layout.item_header_service);
        this.onDateClickListener = null;
    }

    /** The days of a programme guide. */
    @SuppressWarnings("unchecked")
    public DateAdapter(List<EPGFragment.DateItem> dates, EPGFragment.OnDateClickListener listener) {
        super(com.dravator.basic.rft.R.layout.item_epg_date, (List<Object>) (dates != null ? dates : new ArrayList<>()));
        this.onDateClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Marks the day at position as selected (without reporting it). */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < getData().size()) {
            notifyItemChanged(old + getHeaderLayoutCount());
        }
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position) instanceof ServiceItem ? TYPE_SERVICE : TYPE_DATE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SERVICE
                ? com.dravator.basic.news.R.layout.item_header_service
                : com.dravator.basic.rft.R.layout.item_epg_date;
        return createBaseViewHolder(parent, layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        if (item instanceof ServiceItem) {
            ServiceItem service = (ServiceItem) item;
            ImageView icon = holder.getView(com.dravator.basic.news.R.id.iv_icon);
            icon.setImageResource(service.getIconRes());
            holder.setText(com.dravator.basic.news.R.id.tv_name, service.getName());
            return;
        }
        if (!(item instanceof EPGFragment.DateItem)) {
            return;
        }
        EPGFragment.DateItem date = (EPGFragment.DateItem) item;
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        TextView label = holder.getView(com.dravator.basic.rft.R.id.tv_label);
        label.setText(date.label);
        label.setVisibility(TextUtils.isEmpty(date.label) ? View.GONE : View.VISIBLE);
        holder.setText(com.dravator.basic.rft.R.id.tv_date, date.getMonthDay());
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (p < 0 || p >= getData().size() || p == selectedPosition) {
                return;
            }
            setSelectedPosition(p);
            if (onDateClickListener != null) {
                onDateClickListener.onDateClick((EPGFragment.DateItem) getData().get(p));
            }
        });
    }
}
