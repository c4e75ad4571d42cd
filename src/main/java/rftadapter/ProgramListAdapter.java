/*
 * The tiles of radio and TV programs (ProgramBean): cover, name and a living tag, bound by
 * RftChoiceChannelHolder. setData/refreshData/updateData replace the tiles on the first page and
 * append otherwise; a tap on a tile reports its position, program and view to the item click
 * listener.
 */
package rftadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChoiceChannelHolder;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    /** A tap on a tile: its position, its ProgramBean and the tile's view. */
    public interface OnItemClickListener {
        void onItemClick(int position, Object item, View view);
    }

    private final Context context;
    private final List<ProgramBean> dataList = new ArrayList<>();
    private final RftChoiceChannelHolder itemHolder;
    private OnItemClickListener onItemClickListener;

    public ProgramListAdapter(Context context) {
        this.context = context;
        this.itemHolder = new RftChoiceChannelHolder(this);
    }

    public List<ProgramBean> getDataList() {
        return dataList;
    }

    public ProgramBean getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setData(boolean isRefresh, List<ProgramBean> list) {
        if (isRefresh) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refreshData(boolean isRefresh, List<ProgramBean> list) {
        setData(isRefresh, list);
    }

    public void updateData(boolean isRefresh, List<ProgramBean> list) {
        setData(isRefresh, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(R.layout.item_rft_program_tile, parent, false);
        return new XYBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        itemHolder.bindData(holder, dataList.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            int pos = news.reporter.BaseAdapter2.adapterPosition(holder);
            if (onItemClickListener != null && pos >= 0 && pos < dataList.size()) {
                onItemClickListener.onItemClick(pos, dataList.get(pos), v);
            }
        });
    }
}
