/*
 * Tells whether the app is in the foreground (the user sees one of its screens), by asking the
 * system for the importance of the app's own process.
 */
package com.dravator.xinhuasdk.base;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import java.util.List;

public final class AppStateMonitor {

    private static AppStateMonitor instance;

    private final Application application;

    private AppStateMonitor(Application application) {
        this.application = application;
    }

    public static synchronized AppStateMonitor getInstance(Application application) {
        if (instance == null) {
            instance = new AppStateMonitor(application);
        }
        return instance;
    }

    public boolean isForeground() {
        ActivityManager manager = (ActivityManager) application.getSystemService(Application.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
