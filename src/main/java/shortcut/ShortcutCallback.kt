/*
 * Outcome of asking the launcher for a home-screen shortcut: created (or not), an existing one
 * updated, or no permission / no launcher support (the screen can then send the user to the
 * app's settings). The executor can ask again, e.g. after the user changed the setting.
 */
package shortcut

import android.content.Context

interface ShortcutCallback {

    fun onCreated(success: Boolean, requestCode: Int, executor: ShortcutExecutor)

    fun onUpdated(success: Boolean)

    fun onPermissionDenied(context: Context, requestCode: Int, executor: ShortcutExecutor)
}
