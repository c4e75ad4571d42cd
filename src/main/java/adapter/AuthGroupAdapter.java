/*
 * The certification groups a media account can join, as an expandable list: one header with the
 * groups under it, each group (shown by its name) ticked or not. The ticked groups start from the
 * preselection and can be read back with getSelectedGroups. Rows are built in code.
 */
package adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows one fixed header row with every certification group as a child row under it. Ticks are
 * kept as a set of group codes, not positions or objects. setSelectedGroups seeds that set, a tap
 * on a child row flips its code, and getSelectedGroups maps the set back onto the group list. Each
 * change calls notifyDataSetChanged, so the rows redraw their tick and colour from the set.
 */
public class AuthGroupAdapter extends BaseExpandableListAdapter {

    private final List<MediaInfoGroupsBean> groups;
    /**
     * Codes are kept, not group objects, so two groups with the same code tick together. A
     * preselected code that no listed group has stays in the set but is never shown or returned.
     */
    private final Set<String> selectedCodes = new LinkedHashSet<>();

    public AuthGroupAdapter(AuthGroupListBean bean) {
        // A null bean, or a bean without a list, gives an empty adapter: the header still shows,
        // with no rows under it.
        this.groups = bean != null && bean.getList() != null ? bean.getList() : new ArrayList<>();
    }

    /** Ticks the given groups (by code); null ticks none. */
    public void setSelectedGroups(List<MediaInfoGroupsBean> selected) {
        selectedCodes.clear();
        if (selected != null) {
            for (MediaInfoGroupsBean group : selected) {
                if (group != null && group.getCode() != null) {
                    selectedCodes.add(group.getCode());
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The ticked groups, in list order. */
    public ArrayList<MediaInfoGroupsBean> getSelectedGroups() {
        ArrayList<MediaInfoGroupsBean> result = new ArrayList<>();
        // Walking the group list instead of the code set gives list order: with groups A, B, C and
        // B then A ticked, the result is A, B.
        for (MediaInfoGroupsBean group : groups) {
            if (group != null && selectedCodes.contains(group.getCode())) {
                result.add(group);
            }
        }
        return result;
    }

    @Override
    public int getGroupCount() {
        // There is always a single header, so getChildrenCount, getGroup and getChild ignore
        // groupPosition.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups;
    }

    @Override
    public MediaInfoGroupsBean getChild(int groupPosition, int childPosition) {
        return groups.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they identify a row only while the group list keeps its
        // order.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, otherwise a new one is made; each property is set again
        // either way.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        header.setText("所属分组");
        header.setTextColor(Color.parseColor("#333333"));
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(15 * density);
        // Left padding is 40dp and the other sides 15dp, turned into pixels by density: at density
        // 2 that is 80 px and 30 px.
        header.setPadding(Math.round(40 * density), pad, pad, pad);
        return header;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : new CheckedTextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        MediaInfoGroupsBean group = getChild(groupPosition, childPosition);
        row.setText(group.getName());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        boolean checked = selectedCodes.contains(group.getCode());
        row.setChecked(checked);
        // This call replaces the drawable set a few lines above, so the shown box follows the
        // checked state.
        row.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        row.setTextColor(checked ? Color.parseColor("#4385F4") : Color.parseColor("#666666"));
        int pad = Math.round(15 * density);
        row.setPadding(Math.round(40 * density), pad, pad, pad);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row handles its own click by toggling the code: remove returns false when the code
        // was not ticked, and only then is it added.
        row.setOnClickListener(v -> {
            if (!selectedCodes.remove(group.getCode())) {
                selectedCodes.add(group.getCode());
            }
            notifyDataSetChanged();
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
