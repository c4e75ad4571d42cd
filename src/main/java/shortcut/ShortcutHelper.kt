/*
 * Home-screen shortcuts: requestPinShortcut updates the shortcut when one with the same id is
 * already pinned (onUpdated), otherwise asks the launcher to pin it (onCreated with the
 * launcher's answer); a launcher that does not let the app pin shortcuts gives
 * onPermissionDenied. openPermissionSettings opens the app's system settings, where the user can
 * allow shortcuts.
 */
package shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

class ShortcutHelper private constructor() {

    fun requestPinShortcut(
        context: Context,
        info: ShortcutInfoCompat,
        requestCode: Int = 0,
        callback: ShortcutCallback? = null,
    ) {
        val executor = ShortcutExecutor { requestPinShortcut(context, info, requestCode, callback) }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            callback?.onPermissionDenied(context, requestCode, executor)
            return
        }
        val pinned = try {
            ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
                .any { it.id == info.id }
        } catch (e: RuntimeException) {
            Log.w(TAG, "pinned shortcuts not readable", e)
            false
        }
        if (pinned) {
            val updated = try {
                ShortcutManagerCompat.updateShortcuts(context, listOf(info))
            } catch (e: RuntimeException) {
                Log.w(TAG, "shortcut not updated", e)
                false
            }
            callback?.onUpdated(updated)
            return
        }
        val requested = try {
            ShortcutManagerCompat.requestPinShortcut(context, info, null)
        } catch (e: RuntimeException) {
            Log.w(TAG, "shortcut not requested", e)
            false
        }
        callback?.onCreated(requested, requestCode, executor)
    }

    fun openPermissionSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            Log.w(TAG, "settings not opened", e)
        }
    }

    companion object {
        private const val TAG = "ShortcutHelper"
        private val INSTANCE = ShortcutHelper()

        @JvmStatic
        fun getInstance(): ShortcutHelper = INSTANCE
    }
}
