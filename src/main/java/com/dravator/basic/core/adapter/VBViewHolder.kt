/*
 * Holds a typed view binding alongside the item view and exposes it as binding for adapters.
 */
package com.dravator.basic.core.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(vb: VB, view: View) : BaseViewHolder(view) {
    val binding: VB = vb
}
