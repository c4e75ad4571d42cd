/*
 * Makes the window of the speech input: the speech dialog asks its provider for a Dialog2 when it
 * is about to listen.
 */
package voice;

import android.app.Activity;

import speech.Dialog2;

public interface DialogProvider {

    Dialog2 createDialog(Activity activity);
}
