/*
 * Keeps one shared stack of NettyActivity objects. Callers push and remove activities, and peek at
 * the one added last.
 */
package app.stack;

import com.dravator.basic.core.netty.NettyActivity;

import java.util.Stack;

public class ActivityStack {
    public Stack<NettyActivity> activities = new Stack<>();

    public void push(NettyActivity activity) {
        // Null is ignored, so the stack never holds null entries.
        if (activity == null) {
            return;
        }
        activities.add(activity);
    }

    public Stack<NettyActivity> getActivities() {
        return activities;
    }

    public NettyActivity peek() {
        // The last element is the most recently pushed activity. An empty stack yields null
        // instead of throwing.
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public void remove(NettyActivity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
    }

    public static ActivityStack instance = new ActivityStack();

    public ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }
}
