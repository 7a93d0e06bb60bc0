/*
 * Maps the menu_featured_animation binding onto the four views AbstractUIFeaturedItem works with.
 * The root takes setMargin's margins, the two texts take the show name and title, and the image
 * takes the poster.
 */
package com.cybero.apps.network.controllers.menu.items.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cybero.apps.network.databinding.MenuFeaturedAnimationBinding
import com.jalsator.widget.UIRemoteImage
import com.jalsator.widget.UIText

/**
 * The featured item of the menu embedded in the drawer (menu_featured_animation).
 */
class UIFeaturedAnimation @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : AbstractUIFeaturedItem(p_context, p_attrs, p_defStyle) {

    /**
     * Inflated and attached as this view is built; the base class only reads the views later, in
     * setData and setMargin.
     */
    private val binding: MenuFeaturedAnimationBinding = MenuFeaturedAnimationBinding.inflate(inflater, this, true)

    override val content: View
        get() = binding.root
    override val headerTxt: UIText
        get() = binding.headerTxt
    override val image: UIRemoteImage
        get() = binding.image
    override val titleTxt: UIText
        get() = binding.titleTxt
}
