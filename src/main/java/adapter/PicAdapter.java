/*
 * The pictures attached to a report, three to a row as squares, followed by an "add" tile while
 * fewer than the maximum (3) are attached. A tap on the add tile asks the listener to pick
 * pictures; a tap on a picture reports its position.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Item count is the picture count plus one add tile while there are fewer than MAX_PICTURES. For
 * example, 2 pictures give 3 items (the add tile at position 2), and 3 pictures give 3 items with
 * no add tile.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.Holder> {

    /**
     * Used only to decide whether the add tile shows; setList does not trim the list, so 4
     * pictures give 4 picture tiles.
     */
    public static final int MAX_PICTURES = 3;
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnPicClickListener {
        void onPicClick(int position, View view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    private OnPicClickListener onPicClickListener;
    /**
     * setList stores the given list itself rather than a copy and does not notify, so the caller
     * redraws after changing it; null becomes an empty list, which shows only the add tile.
     */
    private List<LocalMedia> list = new ArrayList<>();

    public PicAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.onPicClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < MAX_PICTURES ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last picture is the add tile; with fewer than MAX_PICTURES
        // pictures that is exactly the last position.
        return position < list.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // The tile side is a third of the parent width, or of the screen width while the parent is
        // not yet laid out (width 0), minus 10dp for the 5dp margin on each side. Example: 1080px
        // at density 3 gives 360 - 30 = 330px, and 330 plus two 15px margins fills the 360px
        // third.
        int size = Math.max(1, (parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels) / 3)
                - Math.round(10 * density);
        FrameLayout tile = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = Math.round(5 * density);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        // The add tile is a grey "+" filling the tile; a picture tile holds one centre-cropped
        // ImageView, which bind finds as child 0.
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(parent.getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tile.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new Holder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when there is one; otherwise the original path is used.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        ImageView image = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
        Glide.with(context).load(path).into(image);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it stays right after inserts or removals; a tap
            // on a holder that is being removed (NO_POSITION) is ignored.
            int pos = holder.getAdapterPosition();
            if (onPicClickListener != null && pos != RecyclerView.NO_POSITION) {
                onPicClickListener.onPicClick(pos, v);
            }
        });
    }
}
