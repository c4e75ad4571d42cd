/*
 * The speech dialog's side of the configuration hand-over: whoever loads the speech service's
 * configuration (app key, token, expiry) gives it to the dialog through onConfigLoaded.
 */
package vm;

import speech.SpeechConfig;

public interface DialogContext {

    void onConfigLoaded(SpeechConfig config);
}
