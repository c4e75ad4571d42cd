/*
 * The /qiyukf/KFService route's QIYUKFService. It fronts the customer-service chat SDK, which
 * this build does not have (no library or stand-in), so it keeps no chat session and only logs
 * the calls it receives.
 */
package net.dravator.qiyukf;

import android.content.Context;
import android.util.Log;

import com.dravator.basic.common.service.QIYUKFService;

public class KFServiceImpl implements QIYUKFService {

    private static final String TAG = "KFService";

    @Override
    public void init(Context context) {
        Log.i(TAG, "customer-service chat is not part of this build");
    }

    @Override
    public void logout() {
        Log.i(TAG, "logout: no chat session to end");
    }
}
