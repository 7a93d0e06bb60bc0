package com.jalsator.dependencies.coil

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.ImageViewTarget

/**
 * Coil target that sets the result on the image view like ImageViewTarget, then tells the
 * consumer whether the load succeeded (true) or failed (false). A null consumer is not told.
 */
class RemoteImageTarget(p_view: ImageView, private val consumer: ((Boolean) -> Unit)?) : ImageViewTarget(p_view)
{
    override fun onSuccess(result: Drawable)
    {
        super.onSuccess(result)

        consumer?.invoke(true)
    }

    override fun onError(error: Drawable?)
    {
        super.onError(error)

        consumer?.invoke(false)
    }
}
