/*
 * Groups CreateTimeBean items by the year and month of their creation time, for a list that cannot
 * be expanded and shows a date header per month followed by that month's children. monthGroups is
 * the shared state: addItems and addGroup append to it and then call notifyDataChanged, while getGroupCount and getChildrenCount report
 * group and child counts from it. With showHeader on, a group with no date sits at index 0, and
 * its slot uses headerLayoutId instead of the date header. getItemViewType stores the position it
 * was asked about in currentItemPosition, and onCreateViewHolder reads it back, so the two calls
 * are expected in that order.
 */
package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.CreateTimeBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.support.DateUtils;

/**
 * Description：按月份分组 不可展开列表 支持头布局
 */
public class MonthGroupedAdapter<T extends CreateTimeBean> extends com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter {

    /**
     * One entry per month. Its date string is the formatYearMonth key, and its list keeps items in
     * the order they were added.
     */
    public ArrayList<GoldListMonthBean<T>> monthGroups;
    public boolean showHeader;
    /**
     * Stays -1 until setHeaderLayoutId is called. getHeaderViewType returns it for child index 0 when showHeader
     * is on.
     */
    public int headerLayoutId = -1;
    /**
     * Written by getItemViewType and read by onCreateViewHolder. It holds the adapter position
     * last passed to getItemViewType.
     */
    public int currentItemPosition;

    public MonthGroupedAdapter(Context context) {
        super(context);
        this.monthGroups = new ArrayList<>();
    }

    public MonthGroupedAdapter(Context context, ArrayList<GoldListMonthBean<T>> monthGroups) {
        super(context);
        // The given list is kept by reference, so addItems, addGroup and clearGroups change the
        // caller's list too.
        this.monthGroups = monthGroups;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public boolean hasHeader(int i) {
        return true;
    }


    @Override
    public int getHeaderLayout(int realGroupIndex) {
        //如果显示头布局 并且groupIndex不是-1 就返回groupIndex 否则返回默认
        if (!showHeader || realGroupIndex == -1) {
            return R.layout.item_list_header;
        }
        return realGroupIndex;
    }
	
    @Override
    public int getHeaderViewType(int realChildIndex) {
        // Only index 0 with the header shown uses headerLayoutId; every other case takes the base
        // class result.
        if (!showHeader || realChildIndex != 0) {
            return super.getHeaderViewType(realChildIndex);
        }
        return headerLayoutId;


    }

    public void addGroup(GoldListMonthBean bean) {
        // Appended as the last group, with no date check and no merge into an existing month.
        monthGroups.add(bean);
        notifyDataChanged();
    }
    public void clearGroups() {
        monthGroups.clear();
        notifyDataChanged(); // a month with no rows shows none of the last ones
    }

    public int getTotalCount() {
        // Counts children only, not the header row of each group.
        int childTotal = 0;
        for (GoldListMonthBean<T> monthGroup : monthGroups) {
            childTotal += monthGroup.getList().size();
        }
        return childTotal;
    }

    /**
     * Walks the flat list, where each group takes its children plus one header row, and returns
     * the date of the group containing the position. Example: groups of 2 and 3 children give
     * running totals 3 and 7, so position 4 returns the second group's date. A position past the
     * end returns the empty string.
     */
    public String getGroupDate(int page) {
        int childTotal = 0;
        for (int index = 0; index < monthGroups.size(); index++) {
            childTotal += monthGroups.get(index).getList().size() + 1;
            if (childTotal > page) {
                return monthGroups.get(index).getDate();
            }
        }
        return "";
    }

    public int getItemLayoutRes(int headerLayoutId, int realGroupIndex) {
        if (!showHeader || realGroupIndex != 0) {
            return R.layout.item_list_header;
        }
        return headerLayoutId;
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm and builds the key as year, 年, two-digit month, 月.
     * Calendar months start at 0, so 1 is added; a MONTH value of 2 becomes "03".
     */
    public String formatYearMonth(String dataString) {
        Date date = DateUtils.parseDate(dataString, "yyyy-MM-dd HH:mm");
        Calendar calen = Calendar.getInstance();
        calen.setTime(date);
        int year = calen.get(Calendar.YEAR);
        int month = calen.get(Calendar.MONTH) + 1;
        return String.format("%d年%s月", year, month < 10 ? "0" + month : month);
    }

    public void addItems(List<T> newItems) {

        if (newItems != null && !newItems.isEmpty()) {
            // Runs only while the list is still empty. It makes the header group index 0, so real
            // months start at index 1.
            if (showHeader && monthGroups.size() == 0) {
                //添加一个空组
                monthGroups.add(new GoldListMonthBean());
            }
            for (T newItem : newItems) {

                // An item joins a group only when the group's date equals this key exactly.
                String yearMonth = formatYearMonth(newItem.getCreateTime());
                boolean hasGroup = false;

                for (int index = monthGroups.size() - 1; index >= 0; index--) {
                    GoldListMonthBean monthGroup = monthGroups.get(index);
                    if (TextUtils.equals(monthGroup.getDate(), yearMonth)) {
                        monthGroup.getList().add(newItem);
                        hasGroup = true;
                    }
                }

                // No group has this month, so a new group holding just this item is appended at
                // the end. Group order therefore follows the order in which months first appear in
                // the input.
                if (!hasGroup) {
                    GoldListMonthBean<T> monthGroup = new GoldListMonthBean<>();
                    monthGroup.setDate(yearMonth);
                    monthGroup.getList().add(newItem);
                    monthGroups.add(monthGroup);
                }

            }

            // notifyDataChanged runs once for the whole batch. A null or empty list returns without touching
            // monthGroups.
            notifyDataChanged();
        }

    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }



    @Override
    public int getGroupCount() {
        // Guards against the second constructor being given a null list.
        if (monthGroups == null) {
            return 0;
        }
        return monthGroups.size();
    }

    @Override
    public int getChildrenCount(int groupIndex) {
        // Assumes groupIndex is in range. A null child list counts as 0 children.
        List<T> items = monthGroups.get(groupIndex).getList();
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupIndex) {

    }

    /**
     * Binds nothing here; CashRecordAdapter overrides onBindChildViewHolder to fill each child row.
     */
    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupIndex, int childIndex) {

    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int realGroupIndex) {
        // The header group at index 0 has no date, so its view is left as inflated.
        if (showHeader && realGroupIndex == 0) {

        } else {
            // Every other group writes its year-month key into tv_date_header.
            holder.setText(R.id.tv_date_header, monthGroups.get(realGroupIndex).getDate());
        }
    }

    public void setHeaderLayoutId(int headerLayoutId) {
        this.headerLayoutId = headerLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        // Recorded before the type is resolved, because onCreateViewHolder receives only the view
        // type and needs this position for getLayoutForType.
        this.currentItemPosition = position;
        int realPosition = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(realPosition);
        }
        if (type == TYPE_FOOTER) {
            return getFooterViewType(realPosition);
        }
        if (type == TYPE_CHILD) {
            return getChildViewType(realPosition, getChildPositionForPosition(realPosition, position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new com.donkingliang.groupedadapter.holder.BaseViewHolder(getEmptyView(parent));
        }
        // The layout is resolved from the stored position together with the view type, not from
        // the view type alone.
        View itemView = LayoutInflater.from(this.mContext).inflate(getLayoutForType(this.currentItemPosition, viewType), parent, false);
        return new com.donkingliang.groupedadapter.holder.BaseViewHolder(itemView);
    }

    /**
     * Maps back to a layout id. The TYPE_HEADER kind goes through getItemLayoutRes with the position, the TYPE_FOOTER
     * kind through getFooterLayout, and the TYPE_CHILD kind through getChildLayout. Any other kind gives 0.
     */
    private int getLayoutForType(int position, int childLayoutId) {
        int groupType = judgeType(position);
        if (groupType == TYPE_HEADER) {
            return this.getItemLayoutRes(childLayoutId, position);
        } else if (groupType == TYPE_FOOTER) {
            return this.getFooterLayout(childLayoutId);
        } else {
            return groupType == TYPE_CHILD ? this.getChildLayout(childLayoutId) : 0;
        }
    }

    @Override
    public int getFooterLayout(int headerLayoutId) {
        return 0;
    }

    @Override
    public int getChildLayout(int childLayoutId) {
        // Every child row inflates item_account_child unless a subclass overrides getChildLayout.
        return R.layout.item_account_child;
    }


}
