/*
 * Background service the main screen stops when the app exits. Nothing in this build starts it
 * or hands it work, so it runs no task: it stops itself when started and cannot be bound.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class ALogicService extends Service {

    private static final String TAG = "ALogicService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "started with no work to do");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
