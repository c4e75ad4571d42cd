/*
 * Maps a boolean flag onto one of two fixed negative item-type codes.
 */
package app.typed

interface TypedItem : BaseItem {

    fun isTrueType(): Boolean

    override fun getItemType(): Int = if (isTrueType()) TYPE_TRUE else TYPE_FALSE

    companion object {
        const val TYPE_TRUE = -99
        const val TYPE_FALSE = -100
    }
}
