/*
 * A placeholder view whose title text is set once at construction from a string resource.
 * Assigning a show recolors that text from the show's theme through ShowThemeUtil.convert.
 */
package com.cybero.apps.network.controllers.shows.page.videos

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsVideoNoitemsBinding
import com.cybero.shows.data.Show
import com.cybero.shows.utils.ShowThemeUtil
import com.jalsator.widget.UIContainer

class UIVideoNoItems @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): UIContainer(context, attrs, defStyle) {
    /// Views
    private val binding = ShowDetailsVideoNoitemsBinding.inflate(inflater, this, true)


    /// Lifecycle
    init {
        binding.titleTxt.setText(R.string.show_details_nocontent)
    }


    /// Properties
   var data:Show? = null
       set(value) {
           field = value
           // A null show, theme or textColor passes null to convert.
           binding.titleTxt.setTextColor(ShowThemeUtil.convert(value?.theme?.textColor))
       }
}
