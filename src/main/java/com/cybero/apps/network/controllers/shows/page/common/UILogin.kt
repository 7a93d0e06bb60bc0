/*
 * Shows a themed icon and label that can be hidden and clicked. Setting color tints the icon and
 * colors the label, visible shows or removes the inner view, and action makes the whole container
 * run the given callback when tapped.
 */
package com.cybero.apps.network.controllers.shows.page.common

import android.content.Context
import android.view.View
import com.cybero.apps.network.databinding.ShowDetailsLoginBinding
import com.jalsator.widget.UIContainer

class UILogin
    @JvmOverloads
    constructor(
        context: Context,
    ) : UIContainer(context, null, 0) {
        private val binding = ShowDetailsLoginBinding.inflate(inflater, this, true)

        var color: Int = 0
            set(color) {
                field = color
                binding.icon.setColorFilter(color)
                binding.labelTxt.setTextColor(color)
            }

        var visible: Boolean = false
            set(value) {
                field = value
                binding.view.visibility = if (field) View.VISIBLE else View.GONE
            }

        // Setting null still installs a click listener, which keeps the container clickable, but
        // tapping it then does nothing.
        var action: (() -> Unit)? = null
            set(value) {
                field = value
                setOnClickListener { value?.invoke() }
            }
    }
