/*
 * The answer channel of one call from a web page to the app: onCallBack sends the answer (usually
 * JSON text) back to the page.
 */
package bridge;

public interface JsCallback {

    void onCallBack(String answer);
}
