/*
 * Implemented by fragments that may consume the back key before their activity does; returning
 * false lets the activity's own back handling run.
 */
package po;

public interface BackPressHandler {

    /**
     * @return true when the back key was consumed
     */
    boolean onBackPressed();
}
