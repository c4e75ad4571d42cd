/*
 * What a list page lets the user do: nothing (NONE), pull to refresh, load more at the end, or
 * both.
 */
package mode;

public enum ListMode {
    NONE,
    REFRESH,
    LOAD_MORE,
    BOTH
}
