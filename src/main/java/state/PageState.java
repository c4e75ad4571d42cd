/*
 * The state a list or detail page is in, as views report it to their screens: loading, showing
 * content, empty, failed, or without network.
 */
package state;

public enum PageState {
    LOADING,
    CONTENT,
    EMPTY,
    ERROR,
    NO_NETWORK
}
