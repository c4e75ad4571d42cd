/*
 * Contract for tagged logging of plain messages, and of errors with their exception.
 */
package app.log;

public interface Logger {
    void logError(String TAG, String msg, Exception exception);

    void log(String TAG, String msg);
}
