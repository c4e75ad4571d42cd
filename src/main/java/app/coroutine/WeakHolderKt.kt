package app.coroutine

/** Returns a new [WeakHolder] instance wrapping this object. */
fun <T : Any> T.toWeak() = WeakHolder(this)
