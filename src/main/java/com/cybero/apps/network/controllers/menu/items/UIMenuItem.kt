/*
 * Draws one navigation row: its title, an icon that changes with sign-in state, a live marker and
 * a style with or without disclosure. The setters redraw only the views that depend on the value
 * set.
 */
package com.cybero.apps.network.controllers.menu.items

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.MenuItemBinding
import com.cybero.streams.data.NavItem
import com.jalsator.extension.setTint
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent

class UIMenuItem(p_context: Context) : UIComponent(p_context) {

	private val binding = MenuItemBinding.inflate(inflater, this, true)

	/**
	 * Selects one of two color selectors for the disclosure, icon and title, plus a matching
	 * background; true gives the header look and shows the arrow.
	 */
	var disclosureVisible: Boolean = true
		set(p_value) {
			field = p_value

			val colorId = if (p_value) R.color.menu_disclosure_selector else R.color.common_action_font_color_selector
			binding.disclosure.setTint(colorId)
			binding.image.setTint(colorId)
			binding.titleTxt.setTextColor(ContextCompat.getColorStateList(context, colorId))
			binding.bgrnd.setBackgroundResource(if (p_value) R.drawable.common_list_header_bg else R.drawable.menu_item_bgrnd_selector)
			binding.disclosure.visibility = if (p_value) View.VISIBLE else View.GONE
		}
	var live: Boolean = false
		set(p_value) {
			// Skips redrawing when the value has not changed.
			if (p_value != field) {
				field = p_value
				binding.liveIndicator.visibility = if (field) View.VISIBLE else View.GONE
			}
		}
	var authenticated: Boolean = false
		set(value) {
			if (value != field) {
				field = value
				drawIcon()
			}
		}
	var data: NavItem? = null
		set(p_value) {
			// Null and equal items are ignored, so the row keeps showing the last valid item.
			if (p_value != field && p_value != null) {
				field = p_value
				binding.titleTxt.text = p_value.title.toUpperCase()
				drawIcon()
			}
		}
	var consumer: Consumer<NavItem>? = null
		set(p_value) {
			field = p_value
			// The current data may be null if no item has been set yet.
			setOnClickListener { p_value?.accept(data) }
		}

	init {
		// Children cannot take focus, so the whole row is the single focus and click target.
		descendantFocusability = FOCUS_BLOCK_DESCENDANTS

		// The setter runs even though the field starts true, which applies the non-disclosure
		// style at creation; binding is already inflated because its initializer is declared
		// first.
		disclosureVisible = false
	}

	// Presentation
	private fun drawIcon() {
		data?.let {
			// The signed-in icon is used only when authenticated and authedIcon has text;
			// otherwise the regular icon shows and the other image view is hidden.
			if (authenticated && !it.authedIcon.isNullOrBlank()) {
				binding.authImage.url = data!!.authedIcon
				binding.authImage.visibility = VISIBLE
				binding.image.visibility = GONE
			} else {
				binding.image.url = data!!.icon
				binding.image.visibility = VISIBLE
				binding.authImage.visibility = GONE
			}
		}
	}

}
