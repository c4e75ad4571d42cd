/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: wraps an app
 * adapter and adds, around its rows, the LRecyclerView's pull-to-refresh header, header views
 * added with addHeaderView, and the load-more footer. Positions are wrapper positions;
 * getAdapterPosition converts between them and the inner adapter's positions. */
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1000;
    private static final int MAX_HEADERS = 1000;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View loadMoreFooter;
    private boolean footerRemoved;

    @SuppressWarnings("unchecked")
    public LRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        this.innerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        this.innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        if (view == null || headerViews.size() >= MAX_HEADERS) {
            return;
        }
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    /** Drops the load-more footer; the LRecyclerView does not put it back on this adapter. */
    public void removeFooterView() {
        loadMoreFooter = null;
        footerRemoved = true;
        notifyDataSetChanged();
    }

    /**
     * isCallback true: a wrapper position (as RecyclerView reports it) to the inner adapter's
     * position; false: an inner adapter position to the wrapper position, e.g. for
     * notifyItemChanged on this adapter.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - getInnerOffset() : position + getInnerOffset();
    }

    public boolean isRefreshHeader(int position) {
        return refreshHeader != null && position == 0;
    }

    public boolean isHeader(int position) {
        int first = refreshHeader != null ? 1 : 0;
        return position >= first && position < first + headerViews.size();
    }

    public boolean isFooter(int position) {
        return loadMoreFooter != null && position == getItemCount() - 1;
    }

    void setRefreshHeader(View header) {
        if (refreshHeader == header) {
            return;
        }
        refreshHeader = header;
        notifyDataSetChanged();
    }

    void setLoadMoreFooter(View footer) {
        if (footer != null && footerRemoved) {
            return;
        }
        if (loadMoreFooter == footer) {
            return;
        }
        loadMoreFooter = footer;
        notifyDataSetChanged();
    }

    private int getInnerOffset() {
        return (refreshHeader != null ? 1 : 0) + headerViews.size();
    }

    private boolean isInner(int position) {
        int offset = getInnerOffset();
        return position >= offset && position < offset + innerAdapter.getItemCount();
    }

    private static boolean isOwnType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER
                || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + MAX_HEADERS);
    }

    @Override
    public int getItemCount() {
        return getInnerOffset() + innerAdapter.getItemCount() + (loadMoreFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position - (refreshHeader != null ? 1 : 0);
        }
        if (isInner(position)) {
            return innerAdapter.getItemViewType(position - getInnerOffset());
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        if (isInner(position) && innerAdapter.hasStableIds()) {
            return innerAdapter.getItemId(position - getInnerOffset());
        }
        return RecyclerView.NO_ID;
    }

    private static View detached(View view) {
        // A view still inside another container is taken out of it; one held by a RecyclerView
        // stays with its current holder, which RecyclerView recycles itself.
        if (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof RecyclerView)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            fixed = refreshHeader;
        } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            fixed = loadMoreFooter;
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + MAX_HEADERS) {
            fixed = headerViews.get(viewType - TYPE_HEADER_BASE);
        }
        if (isOwnType(viewType)) {
            if (fixed == null) {
                fixed = new View(parent.getContext());
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(detached(fixed)) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isInner(position)) {
            innerAdapter.onBindViewHolder(holder, position - getInnerOffset());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isInner(position)) {
            innerAdapter.onBindViewHolder(holder, position - getInnerOffset(), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (!isInner(position)) {
                        return grid.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position - getInnerOffset()) : 1;
                }
            });
        }
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isOwnType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            return innerAdapter.onFailedToRecycleView(holder);
        }
        return false;
    }
}
