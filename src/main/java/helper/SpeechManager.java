/*
 * The shared speech synthesizer of the read-aloud pages: getSynthesizer gives the one created for
 * the app (created on first use), release stops it and lets it go.
 */
package helper;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.SpeechSynthesizer;

public final class SpeechManager {

    private static final SpeechManager INSTANCE = new SpeechManager();

    private SpeechSynthesizer synthesizer;

    private SpeechManager() {
    }

    public static SpeechManager getInstance() {
        return INSTANCE;
    }

    public synchronized SpeechSynthesizer getSynthesizer() {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(Utils.getApp(),
                    code -> Log.i("SpeechManager", "speech synthesizer ready: " + code));
        }
        return synthesizer;
    }

    public synchronized void release() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
    }
}
