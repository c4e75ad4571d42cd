/*
 * A page whose list can be sent back to its top (e.g. when its tab is tapped again).
 */
package app.permission;

public interface ScrollableFragment {

    void scrollToTop();
}
