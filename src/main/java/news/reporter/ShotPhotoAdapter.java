/*
 * Grid of the pictures picked for a new post: each cell shows a picture with a delete button, and
 * while fewer than maxCount are picked a last "add" cell calls the OnAddPicClickListener. A tap on
 * a picture goes to the OnItemClickListener with its position; delete removes it from the list.
 */
package news.reporter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders `list` as photo cells followed by one add cell at position `list.size()`, shown only
 * while `list.size()` is below `maxCount`. `getItemCount`, `getItemViewType` and
 * `onBindViewHolder` all derive from that shared list and `maxCount`, so a change to either needs
 * a notify call before the grid matches. Click handlers read the holder's adapter position when
 * tapped, not the position at bind time, so a cell that moved after an earlier delete still
 * reports and removes its current entry.
 */
public class ShotPhotoAdapter extends RecyclerView.Adapter<ShotPhotoAdapter.PhotoHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PHOTO = 2;

    public final Context context;
    public final OnAddPicClickListener addPicClickListener;
    public List<LocalMedia> list = new ArrayList<>();
    public int maxCount = 9;
    public OnItemClickListener onItemClickListener;

    public ShotPhotoAdapter(Context context, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * Shows this list; the adapter keeps the list itself, so deleting here removes from it.
     */
    public void setData(List<LocalMedia> list) {
        // A null list becomes an empty one, so the `size()` calls below never meet null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private boolean showsAddCell() {
        // With `maxCount` 9, eight picked photos give an add cell and a count of 9; nine picked
        // give no add cell and still a count of 9.
        return list.size() < maxCount;
    }

    @Override
    public int getItemCount() {
        return list.size() + (showsAddCell() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot right after the last photo is the add cell; with a full list no position
        // reaches `list.size()`.
        return position == list.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shot_photo, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.photo.setImageResource(R.drawable.ic_add_photo);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // Here `position` is below `list.size()`, because the add case returned above.
        LocalMedia media = list.get(position);
        Glide.with(holder.photo).load(media.getUsefulPath()).centerCrop().into(holder.photo);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The bounds check keeps `remove` inside the list when the tapped cell's position has
            // changed since it was bound.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // With `maxCount` 9 and nine photos there is no add cell; removing one leaves
                // eight, equal to `maxCount` - 1, so the add cell reappears at position 8 and is
                // announced as inserted.
                if (list.size() == maxCount - 1) {
                    notifyItemInserted(list.size()); // the add cell is back
                }
                // Every cell from `index` onward, the add cell included, shifted up by one and is
                // rebound.
                notifyItemRangeChanged(index, getItemCount() - index);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index, v);
            }
        });
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView delete;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
