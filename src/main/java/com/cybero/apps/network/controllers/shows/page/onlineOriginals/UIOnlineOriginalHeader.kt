/*
 * A header view that inflates its layout into itself and exposes one property, textColor, whose
 * setter stores the value and applies it directly to the title text.
 */
package com.cybero.apps.network.controllers.shows.page.onlineOriginals

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ShowDetailsOnlineoriginalHeaderBinding
import com.jalsator.widget.UIContainer

class UIOnlineOriginalHeader @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): UIContainer(context, attrs, defStyle) {
    /// Views
    private val binding = ShowDetailsOnlineoriginalHeaderBinding.inflate(inflater, this, true)


    /// Properties
    var textColor: Int = 0
        set(value) {
            field = value
            binding.titleTxt.setTextColor(value)
        }


}
