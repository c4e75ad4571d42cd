/*
 * RecyclerView adapter base for list screens: it keeps the item list, inflates the row layout a
 * subclass names (getLayoutId or getItemLayoutId, by view type), creates an XYBaseViewHolder and
 * hands each row to bindData (or onBindItem) with its item. A tap on a row goes to the
 * ItemClickListener as itemClick(position, item, view); holders forward taps on views inside a
 * row to the listener from getItemViewClickListener as itemViewClick(adapter, view, position).
 * setData, refreshData and updateData replace the list on the first page and append otherwise.
 */
package news.reporter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter2<T, VH extends XYBaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Receives taps on views inside a row, with the adapter and the row position.
     */
    public interface ItemViewClickListener {
        void itemViewClick(BaseAdapter2 adapter, View view, int position);
    }

    public interface OnItemViewClickListener extends ItemViewClickListener {
    }

    public interface ItemChildClickListener extends ItemViewClickListener {
    }

    /**
     * Receives taps on a whole row as itemClick(position, item, view); when no separate view
     * listener is set it also receives taps on views inside a row (itemViewClick), which it
     * ignores unless overridden.
     */
    public interface ItemClickListener extends ItemViewClickListener {
        void itemClick(int position, Object item, View view);

        @Override
        default void itemViewClick(BaseAdapter2 adapter, View view, int position) {
        }
    }

    /**
     * A row listener that only cares about taps on views inside rows: whole-row taps are ignored
     * unless overridden.
     */
    public interface OnItemClickListener extends ItemClickListener {
        @Override
        default void itemClick(int position, Object item, View view) {
        }
    }

    /**
     * Marker for screens that react to events raised from rows; the events themselves reach them
     * through EventBus.
     */
    public interface OnItemEventListener {
    }

    public Context context;
    public List<T> dataList;
    public ItemClickListener itemClickListener;
    public ItemViewClickListener itemViewClickListener;
    public int listType;
    public int itemType;
    public int type;

    public BaseAdapter2(Context context) {
        this(context, null);
    }

    public BaseAdapter2(Context context, List<T> list) {
        this.context = context;
        this.dataList = list == null ? new ArrayList<>() : list;
    }

    /**
     * The view type of the row at the given position; single-type adapters return a constant.
     */
    public abstract int getItemType(int position);

    /**
     * Layout of the rows of the given view type. Subclasses override this or getItemLayoutId.
     */
    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        throw new IllegalStateException(getClass().getName() + " names no row layout");
    }

    /**
     * Fills one row. Subclasses override this or onBindItem.
     */
    public void bindData(VH holder, int position, T item) {
        onBindItem(holder, position, item);
    }

    public void onBindItem(VH holder, int position, T item) {
    }

    /**
     * Partial redraw for a notifyItemChanged payload; by default the whole row is bound again.
     */
    public void bindDataPayloads(VH holder, int position, T item, List<Object> payloads) {
        bindData(holder, position, item);
    }

    /**
     * Builds the holder for an inflated row; subclasses with their own holder type override it.
     */
    @SuppressWarnings("unchecked")
    public VH createViewHolder(View view, int viewType) {
        return (VH) new XYBaseViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, position, getItem(position));
        bindRowClick(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindDataPayloads(holder, position, getItem(position), payloads);
        }
    }

    /**
     * The tapped row's position in this adapter. In an LRecyclerView the list shows a wrapper
     * (refresh header and header views first), whose position is turned back into this adapter's.
     */
    public int rowPosition(VH holder) {
        return adapterPosition(holder);
    }

    /** rowPosition for any adapter's holder. */
    public static int adapterPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        RecyclerView.Adapter<?> shown = holder.itemView.getParent() instanceof RecyclerView
                ? ((RecyclerView) holder.itemView.getParent()).getAdapter() : null;
        if (shown instanceof com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter && position != RecyclerView.NO_POSITION) {
            return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) shown).getAdapterPosition(true, position);
        }
        return position;
    }

    /**
     * The position is read at tap time, so rows moved by inserts still report the right item.
     */
    public void bindRowClick(VH holder) {
        if (itemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = rowPosition(holder);
            if (itemClickListener != null && position != RecyclerView.NO_POSITION && position < dataList.size()) {
                itemClickListener.itemClick(position, dataList.get(position), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getItems() {
        return dataList;
    }

    public T getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    public T getItemData(int position) {
        return getItem(position);
    }

    /**
     * Replaces the whole list.
     */
    public void setData(List<T> list) {
        dataList = new ArrayList<>();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setData(list);
    }

    /**
     * With isRefresh true the list is replaced (first page), otherwise the items are appended.
     */
    public void setData(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setList(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void refreshData(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void updateData(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void updateItems(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void updateList(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        clearData();
    }

    public void appendItem(T item) {
        addItem(item);
    }

    public void insertItem(int position, T item) {
        addItem(position, item);
    }

    public void addItem(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void addItem(int position, T item) {
        dataList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setItemViewClickListener(ItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    public void setOnItemViewClickListener(ItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    public void setItemChildClickListener(ItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    public void setOnItemChildClickListener(ItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    /**
     * The listener for taps inside a row: the view listener if one is set, else the row listener.
     */
    public ItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener != null ? itemViewClickListener : itemClickListener;
    }

    public ItemViewClickListener getOnItemViewClickListener() {
        return getItemViewClickListener();
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
