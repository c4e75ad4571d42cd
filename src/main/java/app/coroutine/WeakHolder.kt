/*
 * Wraps an object in a WeakReference so the holder never keeps it alive; awaiting after the object
 * is collected throws CancellationException.
 */
package app.coroutine

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class WeakHolder<T : Any>(obj: T) {

    private val reference = WeakReference(obj)

    /** Returns the held object, or throws an exception if it has been GC-ed. */
    suspend fun await() = reference.get() ?: throw CancellationException()

}
