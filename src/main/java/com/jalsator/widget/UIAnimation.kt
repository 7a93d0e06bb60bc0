package com.jalsator.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * Image that plays its frame animation (an AnimationDrawable, e.g. a loading indicator) while it
 * is shown and attached, and stops it otherwise. A new image set in code follows the same rule.
 */
class UIAnimation @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    UIImage(p_context, p_attrs, p_defStyle)
{
    override fun setImageDrawable(p_drawable: Drawable?)
    {
        super.setImageDrawable(p_drawable)

        updateAnimation()
    }

    override fun setImageResource(p_resourceID: Int)
    {
        super.setImageResource(p_resourceID)

        updateAnimation()
    }

    override fun onShownAndAttachedChanged(p_value: Boolean)
    {
        super.onShownAndAttachedChanged(p_value)

        updateAnimation()
    }

    /**
     * Images that are not frame animations are left as they are.
     */
    private fun updateAnimation()
    {
        val animation = drawable as? AnimationDrawable ?: return

        if (isShownAndAttached) animation.start() else animation.stop()
    }
}
