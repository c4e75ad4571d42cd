/*
 * Base of the small list adapters: keeps the items, builds each row with createView and fills it
 * with bind, and reports a tap on a row to its OnItemClickListener with the position and item.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {

    /** A tap on a row. */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    /** Holder of a row built in code. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected final Context context;
    protected List<T> data;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Builds one row of the given view type. */
    protected abstract View createView(ViewGroup parent, int viewType);

    /** Fills a row with the item at position. */
    protected abstract void bind(View view, int position, T item);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(createView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = position < data.size() ? data.get(position) : null;
        bind(holder.itemView, position, item);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < data.size()) {
                onItemClickListener.onItemClick(pos, data.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
