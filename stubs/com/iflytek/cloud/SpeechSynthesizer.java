/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves (vendor jar
 * plus native library only): a synthesizer that speaks nothing, so pausing it is always safe. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private boolean paused;

    protected SpeechSynthesizer() {
    }

    /**
     * Creates (or returns) the shared synthesizer. There is no engine, so the listener is told at
     * once that initialisation finished with code 0.
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(0);
        }
        return instance;
    }

    /** The synthesizer made by {@link #createSynthesizer}, or null before that. */
    public static synchronized SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    /** Pauses speaking; nothing is ever being spoken, so this only records the pause. */
    public void pauseSpeaking() {
        paused = true;
    }

    /** Stops speaking; nothing is ever being spoken, so this only clears the pause. */
    public void stopSpeaking() {
        paused = false;
    }

    /** Lets this synthesizer go: the next {@link #createSynthesizer} makes a new one. */
    public void destroy() {
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
