/*
 * One row of a flat tree shown by TreeNodeAdapter: an id, the id of its parent (0 for a root), a
 * name, whether it has children and is expanded, whether it can be checked and is checked, and
 * the index of the entry it was built from in the caller's source list.
 */
package com.dravator.basic.me.widget.tree;

public class TreeNode {
    private final long id;
    private final long pId;
    private final String name;
    private final boolean parent;
    private boolean expand;
    private final boolean checkable;
    private boolean checked;
    private final int index;

    public TreeNode(long id, boolean isParent, String name, long pId, boolean isExpand,
                    boolean isCheckable, int index) {
        this.id = id;
        this.parent = isParent;
        this.name = name;
        this.pId = pId;
        this.expand = isExpand;
        this.checkable = isCheckable;
        this.index = index;
    }

    public long getId() {
        return id;
    }

    public long getPId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /** The same text as getName: the row's title. */
    public String getTitle() {
        return name;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }
}
