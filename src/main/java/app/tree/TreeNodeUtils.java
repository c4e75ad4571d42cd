/*
 * Computes a node's depth by walking parent ids through an id-to-node map.
 */
package app.tree;

import android.util.Log;

import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.HashMap;

public class TreeNodeUtils {
    /**
     * 获取树节点的深度，0表示顶级
     *
     * @param node         需要获取深度的节点
     * @param nodeHashMap 带获取深度节点的所属集合
     * @return 返回深度数 0表示顶级
     */
    public static int getDepth(TreeNode node, HashMap<Long, TreeNode> nodeHashMap) {
        if (node == null) {
            return 0;
        }
        long parentId = node.getPId();
        if (parentId == 0) {
            return 0;
        }
        // Adds one per parent step. For C under B under top-level A: getDepth(C) = getDepth(B) + 1
        // = getDepth(A) + 2 = 2.
        return getDepth(findNode(parentId, nodeHashMap), nodeHashMap) + 1;
    }
    /**
     * Logs the missing id and returns null rather than throwing, and getDepth counts that null as
     * depth 0.
     */
    public static TreeNode findNode(long nodeId, HashMap<Long, TreeNode> nodeHashMap) {
        if (nodeHashMap.containsKey(nodeId)) {
            return nodeHashMap.get(nodeId);
        } else {
            Log.e("xlc", "ID:" + nodeId);
            return null;
        }
    }
}
