/*
 * The load state a screen shows: NONE means no loading, empty or error view is shown.
 */
package state;

public enum LoadState {
    NONE
}
