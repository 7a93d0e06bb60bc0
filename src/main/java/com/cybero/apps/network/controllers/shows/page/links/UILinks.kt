/*
 * Shows a titled list of a show's links. Assigning data attaches a fresh LinksAdapter built from
 * that show. The title setter prefixes a string resource to the uppercased name, and textColor
 * colors only that title.
 */
package com.cybero.apps.network.controllers.shows.page.links

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsLinksBinding
import com.cybero.shows.data.Show
import com.jalsator.widget.UIContainer
import java.util.Locale

class UILinks
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : UIContainer(context, attrs, defStyle) {
        private val binding = ShowDetailsLinksBinding.inflate(inflater, this, true)

        var data: Show? = null
            set(value) {
                field = value
                value
                    ?: return

                // Each non-null assignment builds a new adapter; null keeps the current list.
                binding.list.setAdapter(LinksAdapter(context, value))
            }

        var title: String? = null
            set(value) {
                field = value
                if (value == null) {
                    return
                }

                // The name is uppercased with the device's default locale, unlike the ROOT locale
                // used in the link rows. A null title leaves the previous text in place.
                binding.titleTxt.text = "${context.getString(R.string.show_details_title)} ${value.uppercase(Locale.getDefault())}"
            }

        var textColor: Int = 0
            set(color) {
                field = color
                binding.titleTxt.setTextColor(color)
            }
    }
