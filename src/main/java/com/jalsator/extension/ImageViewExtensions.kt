package com.jalsator.extension

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/**
 * Tints the image with a colour (or colour state list) resource, so a selector follows the view's
 * state.
 */
fun ImageView.setTint(@ColorRes p_colorId: Int) {
    ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, p_colorId))
}
