/*
 * Shows a flat, ordered list of tree nodes as an expandable tree with indentation, optional check
 * boxes and search highlighting. A node is visible when it is top-level (pId 0), or when its
 * immediate parent is present in the active list and expanded. The active list is nodes when
 * filterText is empty and filteredNodes otherwise. getCount and getItem rescan that list on every
 * call, so each visible position maps back to a list index in list order. filter rebuilds
 * filteredNodes from matches, their ancestors and their descendants, while clicks and toggle taps
 * change node flags before notifyDataSetChanged redraws.
 */
package app.tree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import utils.DensityUtils;

public class TreeNodeAdapter extends BaseAdapter {


    public final Context context;
    /**
     * Full node list in display order; filter keeps a non-matching descendant of a matching parent
     * only when that parent comes earlier in this list.
     */
    public final List<TreeNode> nodes;
    public List<TreeNode> filteredNodes = new ArrayList<>();
    public String filterText = "";
    /**
     * Id-to-node lookup used for depth and ancestor climbing. The constructor replaces it with the
     * caller's map, so depth and ancestors are found only for nodes held there.
     */
    public HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * Nodes already placed in filteredNodes, keyed by id, so addAncestors never inserts the same
     * parent twice.
     */
    public HashMap<Long, TreeNode> matchedNodes = new HashMap<>();
    public final int themeColor;
    public TreeNodeListener listener;

    /**
     * Ids of parent nodes shown by the current filter; a non-matching node is kept when its parent
     * id is in this set.
     */
    public Set<Long> visibleParentIds = new HashSet<>();
    public final int indentWidth;
    /**
     * 切换按钮右侧内部间距
     */
    public final int basePaddingRight;
    /**
     * 每级基础的缩进开始
     */
    public final int basePaddingLeft;

    @DrawableRes
    public int checkBoxDrawable;

    public @interface CheckMode {

    }


    /**
     * Any value other than CHECK_NONE and CHECK_SINGLE takes the multiple-selection branch in
     * handleItemClick.
     */
    public int selectionMode = CHECK_NONE;
    public static final int CHECK_NONE = 0;
    public static final int CHECK_SINGLE = 1;
    public static final int CHECK_MULTIPLE = 2;


    public TreeNodeAdapter(Context context, List<TreeNode> datas, HashMap<Long, TreeNode> nodeMap) {
        this.context = context;
        this.nodes = datas;
        this.nodeMap = nodeMap;
        this.themeColor = AppThemeInstance.getInstance().getThemeColor();
        // All spacing derives from a 3dp unit: 6 units per depth level, 2 units right of the
        // toggle and 5 units of base left padding. If dp2px yields 6px, that gives 36px, 12px and
        // 30px.
        int indent = DensityUtils.dp2px(context, 3f);
        this.indentWidth = indent * 6;
        this.basePaddingRight = indent * 2;
        this.basePaddingLeft = indent * 5;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever expansion or filtering moves rows.
        return position;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (TreeNode node : TextUtils.isEmpty(filterText) ? nodes : filteredNodes) {
            // The list is chosen on each call, so the count always follows the current filter.
            // Every node triggers a scan for its parent, which makes this quadratic in list size.
            if (node.getPId() == 0 || isParentExpanded(node.getPId(), TextUtils.isEmpty(filterText) ? nodes : filteredNodes)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // 迭代已经展开的树节点
        if (!TextUtils.isEmpty(filterText)) {
            int index = findVisibleIndex(position, filteredNodes);
            return filteredNodes.get(index);
        } else {
            int index = findVisibleIndex(position, nodes);
            return nodes.get(index);
        }
    }

    /**
     * 根据位置找到可见树节点在列表中的下标
     *
     * @param position 可见节点中的位置
     * @return 列表中的下标
     */
    public final int findVisibleIndex(int position, List<TreeNode> nodeList) {
        // Counts visible nodes front to back and returns the index where the count reaches
        // position + 1. For example, with visibility [yes, no, yes], position 1 returns index 2. A
        // position past the last visible node falls back to index 0.
        int visibleIndex = 0;
        for (int i = 0; i < nodeList.size(); i++) {
            TreeNode node = nodeList.get(i);
            // 如果当前节点为根节点或者上级目录已展开
            if (node.getPId() == 0 || isParentExpanded(node.getPId(), nodeList)) {
                visibleIndex++;
            }

            // 如果当前展开目录数量等于位置+1
            if (position == visibleIndex - 1) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 判断上级目录是否已经展开
     *
     * @param parentId 上级ID
     * @return 如果展开，则返回true
     */
    public final boolean isParentExpanded(long parentId, List<TreeNode> nodeList) {
        // Only the first node with the matching id counts. A parent absent from the list reports
        // false, which is why filter inserts the ancestors of every match.
        for (TreeNode node : nodeList) {
            if (parentId == node.getId()) {
                return node.isExpand();
            }
        }

        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.list_item_tree_node, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.switchView = (ImageView) convertView.findViewById(R.id.iv_switch);
            holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkbox);
            // The custom drawable is applied only when a row is first inflated, so
            // setCheckBoxDrawable has to be called before rows are created.
            if (checkBoxDrawable != 0) {
                holder.checkBox.setButtonDrawable(checkBoxDrawable);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TreeNode item = (TreeNode) getItem(position);
        // 获取节点的层级
        int depth = TreeNodeUtils.getDepth(item, nodeMap);
        if (item.isParent()) {
            holder.switchView.setVisibility(View.VISIBLE);
            holder.switchView.setOnClickListener(view -> {
                onExpandClick(item, view);
            });
            if (!item.isExpand()) {//未展开
                holder.switchView.setImageResource(R.mipmap.ic_tree_expand);

            } else {//展开
                holder.switchView.setImageResource(R.mipmap.ic_tree_collapse);
            }
            // Indents the toggle by depth: with a 30px base and 36px per level, a depth-2 node
            // starts 102px in. Leaf rows keep the same left padding behind an invisible toggle so
            // titles stay aligned, and they drop the right padding at depth 0.
            holder.switchView.setPadding(basePaddingLeft + indentWidth * depth, 0, basePaddingRight, 0);
        } else {
            holder.switchView.setImageResource(0);
            holder.switchView.setVisibility(View.INVISIBLE);
            holder.switchView.setPadding(basePaddingLeft + indentWidth * depth, 0, depth == 0 ? 0 : basePaddingRight, 0);
        }

        if (selectionMode == CHECK_NONE) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            // The listener is replaced before setChecked, so a recycled row is retinted for this
            // node: theme color when checked, color_bb when not.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.checkBox.setSupportButtonTintList(ColorStateList.valueOf(themeColor));
                    } else {
                        holder.checkBox.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_bb)));
                    }
                }
            });
            boolean checked = item.isChecked();
            holder.checkBox.setChecked(checked);

            if (item.isCheckable()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        String originString = item.getName();
        // 高亮匹配的文字
        if (filterText != null && !("").equals(filterText)
                && originString.toLowerCase().contains(filterText)) {
            // filterText is already lowercase, so matching ignores case, and the offset found in
            // the lowercased name is used to cut the original name. For example, "Beijing" with
            // filter "jin" splits into "Bei", "jin" and "g", and only "jin" turns red. Each piece
            // is HTML-encoded, so characters such as < or & in names display literally.
            int startIndex = originString.toLowerCase().indexOf(filterText);
            int length = filterText.length();
            String firString = originString.substring(0, startIndex);
            String matchString = originString.substring(startIndex, startIndex + length);
            String endString = originString.substring(startIndex + length);
            Spanned highlightText = Html.fromHtml(TextUtils.htmlEncode(firString)
                    + "<font color=#FF0000>" + TextUtils.htmlEncode(matchString)
                    + "</font>" + TextUtils.htmlEncode(endString));
            holder.titleView.setText(highlightText);
        } else {
            holder.titleView.setText(originString);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public ImageView switchView;
        public AppCompatCheckBox checkBox;
    }

    public void handleItemClick(int position) {
        // With no check mode, a click is only reported to the listener. In a check mode, a
        // checkable node toggles its checked flag and is reported, while a non-checkable node
        // toggles its expansion instead.
        TreeNode item = (TreeNode) getItem(position);
        if (selectionMode == CHECK_NONE) {
            if (listener != null) {
                listener.onNodeClicked(item);
            }
        } else {
            if (item.isCheckable()) {
                if (selectionMode == CHECK_SINGLE) {
                    // Single mode scans the full nodes list rather than filteredNodes, so nodes
                    // hidden by a filter are unchecked too. Clicking the node that is already
                    // checked unchecks it and leaves nothing selected.
                    for (TreeNode treeNode : nodes) {
                        if (treeNode.getId() == item.getId()) {
                            treeNode.setChecked(!treeNode.isChecked());
                            if (listener != null) {
                                listener.onSelectionChanged(treeNode.isChecked(), treeNode);
                            }
                        } else {
                            treeNode.setChecked(false);
                        }
                    }
                } else {
                    item.setChecked(!item.isChecked());
                    if (listener != null) {
                        listener.onSelectionChanged(item.isChecked(), item);
                    }
                }
            } else {
                toggleNode(item);
            }
        }
        notifyDataSetChanged();
    }

    public void setCheckBoxDrawable(@DrawableRes int checkBoxDrawable) {
        this.checkBoxDrawable = checkBoxDrawable;
    }


    public void setListener(TreeNodeListener listener) {
        this.listener = listener;
    }

    private void onExpandClick(TreeNode item, View view) {
        toggleNode(item);
    }

    public void filter(String filter) {
        // filter must be non-null because it is lowercased first. An empty string clears all
        // filter state and returns the adapter to the full list. Nodes with empty names are
        // skipped entirely.
        filterText = filter.toLowerCase();
        filteredNodes.clear();
        matchedNodes.clear();
        visibleParentIds.clear();
        if (!TextUtils.isEmpty(filter)) {
            for (TreeNode node : nodes) {
                if (TextUtils.isEmpty(node.getName())) {
                    continue;
                }
                long id = node.getId();
                long pId = node.getPId();
                if (node.getName().toLowerCase().contains(filterText)) {
                    // A matching parent is forced open and recorded so that its later descendants
                    // are kept even when they don't match. These expand flags stay on the shared
                    // nodes after the filter is cleared.
                    if (node.isParent()) {
                        node.setExpand(true);
                        visibleParentIds.add(id);
                    }
                    filteredNodes.add(node);
                    matchedNodes.put(id, node);
                    addAncestors(Math.max(filteredNodes.size() - 1, 0), pId);
                } else if (visibleParentIds.contains(pId)) {
                    if (node.isParent()) {
                        visibleParentIds.add(id);
                    }
                    filteredNodes.add(node);
                    matchedNodes.put(id, node);
                }
            }
        }
        notifyDataSetChanged();
    }


    public final void addAncestors(int position, long parentId) {
        // Climbs from parentId and inserts each missing ancestor, expanded, at the same index, so
        // higher ancestors land in front. For example, with top-level A, child B and match C,
        // filteredNodes goes from [C] to [B, C] to [A, B, C]. The climb stops at an ancestor that
        // is already placed or at an id absent from nodeMap.
        TreeNode parent = matchedNodes.get(parentId);
        if (parent != null) {
            return;
        }
        parent = nodeMap.get(parentId);
        if (parent == null) {
            return;
        }
        parent.setExpand(true);
        filteredNodes.add(Math.max(position, 0), parent);
        matchedNodes.put(parent.getId(), parent);
        addAncestors(position, parent.getPId());
    }

    public void toggleNode(TreeNode treeNode) {
        if (!treeNode.isParent()) return;

        if (treeNode.isExpand()) {
            // Collapsing also clears the expand flag of every descendant, because visibility
            // checks only the immediate parent's flag. Without this, deeper descendants of a
            // collapsed node would stay visible under their hidden parents.
            List<TreeNode> list = TextUtils.isEmpty(filterText) ? nodes : filteredNodes;
            for (TreeNode item : list) {
                if (item.getPId() == treeNode.getId() && treeNode.isParent()) {
                    if (item.isExpand()) {
                        toggleNode(item);
                    }
                    item.setExpand(false);
                }
            }
            treeNode.setExpand(false);
        } else {
            treeNode.setExpand(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 展开节点的所有上级，顶级节点自身展开
     *
     * @param node 需要展开上级的节点
     */
    public final void expandParents(TreeNode node) {
        // The recursion also expands the top-level ancestor through the pId 0 branch. A parent id
        // missing from nodeMap ends the walk without expanding anything higher.
        long parentId = node.getPId();
        if (parentId == 0) {
            node.setExpand(true);
        } else {
            TreeNode parent = nodeMap.get(parentId);
            if (parent != null) {
                parent.setExpand(true);
                expandParents(parent);
            }
        }
    }


    public void setSelectionMode(@CheckMode int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public interface TreeNodeListener {
        void onSelectionChanged(boolean selected, TreeNode treeNode);

        void onNodeClicked(TreeNode treeNode);
    }


}
