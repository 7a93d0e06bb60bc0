/*
 * Supplies one UILinkItem row per link of a show. The live show's links are used if present, then
 * the show's own links, then an empty list.
 */
package com.cybero.apps.network.controllers.shows.page.links

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cybero.common.data.ILink
import com.cybero.shows.data.Show
import com.cybero.shows.utils.ShowThemeUtil
import com.jalsator.widget.ArrayListAdapter

class LinksAdapter(context: Context, private val show: Show) : ArrayListAdapter<ILink>(context, show.liveShow?.links ?: show.links ?: arrayListOf()) {

    override fun getView(index: Int, existingView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when it is a UILinkItem, and builds a new one otherwise.
        val view = existingView as? UILinkItem ?: UILinkItem(m_context)

        view.data = m_items[index]
        view.linkColor = ShowThemeUtil.convert(show.theme?.textColor)
        // Shows a divider after every third row (indexes 2, 5, 8 and so on), and never when the
        // list has only one item.
        view.setDivVisible((index + 1) % 3 == 0 && count > 1)

        return view
    }
}
