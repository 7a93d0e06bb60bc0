/*
 * Shows one page image of a comic, sized by that image's own width-to-height ratio.
 */
package com.cybero.apps.network.controllers.comics.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.cybero.apps.network.databinding.ComicImageBinding
import com.cybero.comics.data.ComicImage
import com.jalsator.widget.UIComponent

class UIComicImage @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, @AttrRes p_defStyle : Int = 0) : UIComponent(p_context, p_attrs, p_defStyle) {
    private val binding = ComicImageBinding.inflate(inflater, this, true)

    var data : ComicImage? = null
        set(p_value) {
            // There is no equality check here, so every bind assigns the url and the ratio again.
            field = p_value
            p_value?.apply {
                binding.image.url = url
                // This is float division: a width of 800 and a height of 1200 give an aspect ratio
                // of about 0.667.
                binding.image.aspectRatio = width.toFloat() / height
            }
        }
}
