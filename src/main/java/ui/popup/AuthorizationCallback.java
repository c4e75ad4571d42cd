/*
 * Declares three no-argument callbacks: authorization status, authorization and prompt.
 */
package ui.popup;

public interface AuthorizationCallback {

    void onAuthorizationStatusCallback();

    void onAuthorizationCallback();

    void onPromptCallback();
}
