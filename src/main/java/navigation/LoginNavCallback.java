/*
 * Route callback of the login screens when they hand over to phone binding: once the binding
 * screen has opened, the login screen that started it is closed, so going back from binding does
 * not land on the login form again. If the route cannot be found the login screen stays.
 */
package navigation;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class LoginNavCallback extends NavCallback {

    private final Activity activity;

    public LoginNavCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        Log.w("LoginNavCallback", "route not found: " + (postcard == null ? null : postcard.getPath()));
    }
}
