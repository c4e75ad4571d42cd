/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry
 * serves: lays out groups in one list, each group as an optional header, its children and an
 * optional footer. A subclass gives the counts, the layouts and the binding of each kind of row;
 * the adapter maps list positions to (group, child) and back. */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0x7E0F0001;
    public static final int TYPE_FOOTER = 0x7E0F0002;
    public static final int TYPE_CHILD = 0x7E0F0003;
    public static final int TYPE_EMPTY = 0x7E0F0004;

    protected Context mContext;
    /** Set by getItemViewType and read by onCreateViewHolder, which gets only the view type. */
    private int tempPosition;
    private boolean useEmpty;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** Whether an empty list shows one empty row (see getEmptyView). */
    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataChanged();
    }

    /** The row shown for an empty list. */
    public View getEmptyView(ViewGroup parent) {
        FrameLayout view = new FrameLayout(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Rows of one group: its header, children and footer. */
    private int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    private int countGroupsItem() {
        int count = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    public boolean isEmptyPosition(int position) {
        return useEmpty && position == 0 && countGroupsItem() == 0;
    }

    @Override
    public int getItemCount() {
        int count = countGroupsItem();
        return count == 0 && useEmpty ? 1 : count;
    }

    /** TYPE_HEADER, TYPE_FOOTER, TYPE_CHILD or TYPE_EMPTY for a list position; -1 past the end. */
    public int judgeType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        int itemCount = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            if (hasHeader(i)) {
                itemCount++;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount++;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        return -1;
    }

    /** The group a list position falls in, or -1. */
    public int getGroupPositionForPosition(int position) {
        int itemCount = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            itemCount += countGroupItem(i);
            if (position < itemCount) {
                return i;
            }
        }
        return -1;
    }

    /** The child index within groupPosition of a list position, or -1 if it is not one of its children. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        int child = position - start - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** Call after the groups changed; the whole list is laid out again. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        int type = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        }
        if (type == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        }
        if (type == TYPE_CHILD) {
            return getChildViewType(groupPosition, getChildPositionForPosition(groupPosition, position));
        }
        return type;
    }

    private int getLayoutId(int position, int viewType) {
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderLayout(viewType);
        }
        if (type == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        }
        if (type == TYPE_CHILD) {
            return getChildLayout(viewType);
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(tempPosition, viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        int type = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(baseHolder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(baseHolder, groupPosition);
        } else if (type == TYPE_CHILD) {
            onBindChildViewHolder(baseHolder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }
}
