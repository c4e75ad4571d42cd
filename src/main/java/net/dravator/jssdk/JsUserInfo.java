/*
 * Base of the user information the app hands to a web page through the JavaScript bridge
 * (serialised to JSON with Gson); the concrete beans add the fields a page asks for.
 */
package net.dravator.jssdk;

public class JsUserInfo {

    public JsUserInfo() {
    }
}
