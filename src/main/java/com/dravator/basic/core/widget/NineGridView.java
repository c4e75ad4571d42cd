/*
 * Grid of pictures in three columns, as in a post: one picture alone is shown wide at
 * singleImageRatio (width / height), four pictures in two columns. Outside detail pages
 * (setDetailed(false)) at most nine are shown and the last cell says how many more there are.
 * The pictures come from an Adapter (the list of ImageInfo and what a tap does) and are drawn by
 * the NineGridImageLoader set for all grids with setImageLoader.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {

    /**
     * Draws a picture into an image view.
     */
    public interface NineGridImageLoader {
        /**
         * Called once per cell in rebuild, with the ImageInfo path of that position.
         */
        void display(Context context, ImageView imageView, String url);

        Bitmap loadBitmap(String url);
    }

    /**
     * The pictures of a grid and what a tap on one does (nothing unless overridden).
     */
    public abstract static class Adapter {
        protected final Context context;
        /**
         * Holds the adapter's own list, filled from the one given; a null list leaves it empty.
         */
        protected final List<ImageInfo> imageInfo = new ArrayList<>();

        public Adapter(Context context, List<ImageInfo> imageInfo) {
            this.context = context;
            if (imageInfo != null) {
                this.imageInfo.addAll(imageInfo);
            }
        }

        public List<ImageInfo> getImageInfo() {
            return imageInfo;
        }

        /**
         * The index is the tapped cell's position, which equals its position in the list because
         * cells are built in list order.
         */
        public void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {
        }
    }

    public static final int MAX_COUNT = 9;
    /**
     * One static loader serves every grid. It must be set before rebuild runs, or cells are
     * created without pictures.
     */
    private static NineGridImageLoader imageLoader;

    public Adapter adapter;
    public float singleImageRatio = 1f;
    public boolean detailed;
    /**
     * A 3dp gap, used between both columns and rows.
     */
    private final int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public static void setImageLoader(NineGridImageLoader loader) {
        imageLoader = loader;
    }

    public static NineGridImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setSingleImageRatio(float ratio) {
        // A ratio of zero or less falls back to 1, so the single picture's height stays positive
        // and finite.
        this.singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
        // The grid is rebuilt because the cell count depends on detailed.
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    private int count() {
        if (adapter == null) {
            return 0;
        }
        int size = adapter.getImageInfo().size();
        // For example, 12 pictures give 12 cells on a detail page and 9 otherwise.
        return detailed ? size : Math.min(size, MAX_COUNT);
    }

    private int columns() {
        int count = count();
        // Layout columns by count: 1 gives 1, 4 gives 2, any other count gives 3.
        return count == 1 ? 1 : (count == 4 ? 2 : 3);
    }

    private void rebuild() {
        // Every rebuild recreates all cells and asks the loader for each picture again.
        removeAllViews();
        int count = count();
        List<ImageInfo> infos = adapter == null ? new ArrayList<>() : adapter.getImageInfo();
        for (int i = 0; i < count; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.display(getContext(), image, infos.get(i).getPath());
            }
            // For example, with 12 pictures outside detail pages, the ninth cell (i = 8) gets the
            // overlay "+3".
            int more = infos.size() - MAX_COUNT;
            if (!detailed && i == MAX_COUNT - 1 && more > 0) {
                TextView moreText = new TextView(getContext());
                moreText.setText("+" + more);
                moreText.setTextColor(Color.WHITE);
                moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                moreText.setGravity(Gravity.CENTER);
                moreText.setBackgroundColor(Color.parseColor("#66000000"));
                cell.addView(moreText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            final int index = i;
            // The adapter is non-null here, since count() is 0 without one.
            cell.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(cell);
        }
        // A grid with no pictures is GONE and takes no space.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = count();
        // With no pictures, the height is zero and no children are measured.
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int cellWidth;
        int cellHeight;
        int rows;
        if (count == 1) {
            // For example, a content width of 900 with ratio 1.5 gives a 600 × 400 cell.
            cellWidth = width * 2 / 3;
            cellHeight = (int) (cellWidth / singleImageRatio);
            rows = 1;
        } else {
            int columns = 3;
            // Cell width is always worked out for three columns, even for four pictures, so a 2×2
            // block spans about two-thirds of the width. For example, width 900 with 6px spacing
            // gives (900 − 12) / 3 = 296.
            cellWidth = (width - spacing * (columns - 1)) / columns;
            cellHeight = cellWidth;
            // Rows are rounded up: 5 pictures in 3 columns give 2 rows, and 4 pictures in 2
            // columns give 2 rows.
            rows = (count + columns() - 1) / columns();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // For example, 2 rows of 296 with 6px spacing give 598, plus vertical padding.
        int height = rows * cellHeight + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            // Positions come from each child's measured size plus spacing, so layout depends on
            // onMeasure having measured every child.
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
