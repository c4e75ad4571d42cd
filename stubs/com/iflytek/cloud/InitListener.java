/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the callback
 * SpeechSynthesizer.createSynthesizer reports its start-up result to (0 = success). */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
