/*
 * Repeats one shortcut request (the same shortcut, the same callback), for a second try after the
 * user has allowed shortcuts.
 */
package shortcut

fun interface ShortcutExecutor {

    fun executeAgain()
}
