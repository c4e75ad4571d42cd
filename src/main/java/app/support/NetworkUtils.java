/*
 * Network state checks (any connection, Wi-Fi) from the system's ConnectivityManager, and the
 * runtime permission request the publish screens make before opening the camera or the gallery
 * (through utilcode's PermissionUtils). When the system asks for a rationale, the given text is
 * shown in a dialog first; the callback hears granted, denied (with whether the user chose "never
 * ask again") or that a rationale was required.
 */
package app.support;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public final class NetworkUtils {

    /** Result of requestPermissions. */
    public interface PermissionCallback {
        void onPermissionsGranted();

        void onPermissionsDenied(boolean neverAskAgain);

        void onRationaleRequired();
    }

    private NetworkUtils() {
    }

    // ---- network state ----

    public static boolean isConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    // ---- permissions ----

    /**
     * Asks for permissions on behalf of fragment; rationale is the text shown when the system
     * wants the user told why.
     */
    public static void requestPermissions(Fragment fragment, final String rationale,
                                          final PermissionCallback callback, String... permissions) {
        if (fragment == null || fragment.getContext() == null || permissions == null || permissions.length == 0) {
            return;
        }
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                        if (callback != null) {
                            callback.onRationaleRequired();
                        }
                        new AlertDialog.Builder(activity)
                                .setMessage(rationale)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.again(true))
                                .setNegativeButton(android.R.string.cancel, (d, w) -> shouldRequest.again(false))
                                .show();
                    }
                })
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                         @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (callback == null) {
                            return;
                        }
                        if (isAllGranted) {
                            callback.onPermissionsGranted();
                        } else {
                            callback.onPermissionsDenied(!deniedForever.isEmpty());
                        }
                    }
                })
                .request();
    }
}
