/* Stand-in for Anko (org.jetbrains.anko, anko-commons), which no registry serves: the dimension,
 * intent and text-colour helpers the app's Kotlin code imports from this package. */
@file:JvmName("AnkoStandIn")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import java.io.Serializable

/** Converts dp to whole pixels with this context's screen density. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** Converts dp to whole pixels with this context's screen density. */
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/** Converts dp to whole pixels with the density of the view's context. */
fun View.dip(value: Int): Int = context.dip(value)

/** Converts dp to whole pixels with the density of the view's context. */
fun View.dip(value: Float): Int = context.dip(value)

/** The text colour as one ARGB int; setting it colours the text in every state. */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** An explicit intent for activity [T] carrying each pair as an extra. */
inline fun <reified T : Activity> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    createIntentWithExtras(this, T::class.java, params)

/**
 * Builds the intent for [intentFor]. Values of the types an Intent can carry are put as extras
 * under their keys; a null value is stored as a null Serializable; any other type is rejected.
 */
@PublishedApi
internal fun createIntentWithExtras(context: Context, target: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(context, target)
    for ((key, value) in params) {
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is ByteArray -> intent.putExtra(key, value)
            is BooleanArray -> intent.putExtra(key, value)
            is Array<*> -> when {
                value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
                value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence>)
                value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable>)
                else -> intent.putExtra(key, value as Serializable)
            }
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    return intent
}
