/*
 * Shows one link as an uppercased title in a tappable row. Assigning data picks the label,
 * linkColor colors it, and setDivVisible toggles the divider under it. Tapping the row opens the
 * link's URL through URLIntentFactory.
 */
package com.cybero.apps.network.controllers.shows.page.links

import android.content.Context
import android.view.View
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsLinkItemBinding
import com.cybero.common.data.ILink
import com.cybero.shows.data.ShowLink
import com.jalsator.intents.URLIntentFactory
import com.jalsator.widget.UIContainer
import java.util.Locale

class UILinkItem @JvmOverloads constructor(context: Context) : UIContainer(
    context, null, 0
) {
    private val binding = ShowDetailsLinkItemBinding.inflate(inflater, this, true)
    var data: ILink? = null
        set(data) {
            field = data
            data ?: return

            field?.run {
                var text = title

                // For a ShowLink, a non-blank type other than "OTHER" replaces the title. "OTHER"
                // is compared after trimming and ignoring case, so " other " keeps the title.
                if (this is ShowLink) {
                    if (!type.isNullOrBlank() && type!!.trim().equals("OTHER", ignoreCase = true).not())
                        text = type
                }

                binding.titleTxt.apply {
                    visibility = View.VISIBLE
                    // A null label shows as empty text. The label is uppercased with the ROOT
                    // locale, so the result does not depend on the device language.
                    this.text = text.orEmpty().uppercase(Locale.ROOT).trim()
                }
            }
        }

    var linkColor: Int = 0
        set(color) {
            field = color
            binding.titleTxt.setTextColor(field)
        }

    init {
        // The listener reads data at tap time, so it opens the current link. With no link set, a
        // tap does nothing.
        setOnClickListener {
            data?.let { link ->
                URLIntentFactory.createAndStart(context, link.url, context.getString(R.string.app_site_base))
            }
        }
    }

    fun setDivVisible(value: Boolean) {
        if (value) {
            binding.div.visibility = View.VISIBLE
        } else {
            binding.div.visibility = View.GONE
        }
    }
}
