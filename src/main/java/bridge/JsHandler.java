/*
 * Handles one named call a web page makes to the app: data is what the page sent, and callback
 * takes the answer back to the page.
 */
package bridge;

public interface JsHandler {

    void handle(String data, JsCallback callback);
}
