/*
 * Static helpers that take a tree listener and a node; neither calls the listener, so both return
 * without effect.
 */
package app.tree;

import com.dravator.basic.me.widget.tree.TreeNode;

public final class TreeNodeListenerNotifier {

    @SuppressWarnings("unused")
    public static void notifySelectionChanged(TreeNodeAdapter.TreeNodeListener listener, boolean selected, TreeNode treeNode) {
    }

    @SuppressWarnings("unused")
    public static void notifyNodeClicked(TreeNodeAdapter.TreeNodeListener listener, TreeNode treeNode) {
    }
}
