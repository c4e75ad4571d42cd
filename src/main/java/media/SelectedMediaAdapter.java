/*
 * The media grid of the new-post screen: each tile shows a picked picture or video (its picture,
 * a play mark on videos, a delete mark, view ids R.id.iv_image and R.id.iv_del) or the "+" tile
 * that opens the picker. setChooseImageList replaces the tiles; getPathList and
 * getLocalMediaList give the picked media (the "+" tile left out). Tiles are built in code.
 */
package media;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.strait.SelectedMediaData;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import net.dravator.topics.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedMediaAdapter extends BaseQuickAdapter<SelectedMediaData, BaseViewHolder> {

    public SelectedMediaAdapter() {
        super(0);
    }

    public void setChooseImageList(List<SelectedMediaData> list) {
        setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /** Paths of the picked media, in grid order. */
    public ArrayList<String> getPathList() {
        ArrayList<String> paths = new ArrayList<>();
        for (SelectedMediaData item : getData()) {
            if (item != null && !item.isAddBtn()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    public List<LocalMedia> getLocalMediaList() {
        List<LocalMedia> media = new ArrayList<>();
        for (SelectedMediaData item : getData()) {
            if (item != null && item.getLocalMedia() != null) {
                media.add(item.getLocalMedia());
            }
        }
        return media;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        FrameLayout tile = new FrameLayout(parent.getContext());
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        int size = width / 3 - Math.round(9 * density);
        tile.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ImageView image = new ImageView(parent.getContext());
        image.setId(R.id.iv_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView play = new TextView(parent.getContext());
        play.setText("▶");
        play.setTextColor(Color.WHITE);
        play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tile.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView delete = new TextView(parent.getContext());
        delete.setId(R.id.iv_del);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#99000000"));
        delete.setBackground(dot);
        int deleteSize = Math.round(20 * density);
        tile.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return createBaseViewHolder(tile);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectedMediaData item) {
        FrameLayout tile = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) tile.getChildAt(0);
        View play = tile.getChildAt(1);
        View delete = tile.getChildAt(2);
        if (item == null || item.isAddBtn()) {
            Glide.with(image).clear(image);
            image.setImageDrawable(null);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
            play.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        } else {
            image.setBackgroundColor(Color.TRANSPARENT);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(image).load(item.getPath()).centerCrop().into(image);
            play.setVisibility(item.getMediaType() == PictureMimeType.ofVideo() ? View.VISIBLE : View.GONE);
            delete.setVisibility(View.VISIBLE);
        }
    }
}
