/*
 * Playback setting of the radio screens for the signed-in user: isEnabled says whether radio
 * playback stops when the user leaves the screen, which is the case when the app's flavor does
 * not allow background playback (AppFlavorConfig).
 */
package com.dravator.xinhuasdk.base;

import android.content.Context;

import lj.AppFlavorConfig;

public final class UserManager {

    private static UserManager instance;

    private UserManager() {
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return !AppFlavorConfig.isBackgroundPlayEnabled();
    }
}
