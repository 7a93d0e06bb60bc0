/*
 * Builds lookup and menu data from a list of navigation items. getChannelMap indexes streams by
 * slug, taking them from the first marathons entry's list and from every stream entry.
 * getNavigationItems makes sure the list starts with a search item, changing and returning the
 * same list it receives.
 */
package com.cybero.streams.utils

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.streams.constants.NavItemType
import com.cybero.streams.data.IStream
import com.cybero.streams.data.NavItem

object NavUtil {
    @JvmStatic
    fun getChannelMap(p_items: ArrayList<NavItem>): HashMap<String, IStream> {
        val channels = HashMap<String, IStream>()
        // Only the first marathons entry is read, and its data is cast to a list of streams.
        val marathons = p_items.firstOrNull { item -> item.type == NavItemType.MARATHONS }
        val streams = p_items
            .filter { item -> item.type == NavItemType.STREAM }

        marathons?.let { items ->
            (items.data as ArrayList<IStream>).forEach { stream ->
                stream.slug?.let { slug ->
                    if (slug.isNotBlank()) {
                        channels[slug] = stream
                    }
                }
            }
        }

        // Stream entries are added after the marathon streams, so a stream whose slug matches a
        // marathon stream replaces it. Unlike the marathon pass, blank slugs are kept here.
        streams.forEach { item ->
            item.data?.let { data ->
                val stream = data as IStream
                stream.slug?.let { slug ->
                    channels[slug] = stream
                }
            }
        }

        return channels
    }

    @JvmStatic
    fun getNavigationItems(p_context: Context, p_manifest: ArrayList<NavItem>, p_searchIconPath: String): ArrayList<NavItem> {
        // Search Item
        if (p_manifest.none { it.type == NavItemType.SEARCH }) {
            // The search item is inserted at index 0 only when none exists, so repeated calls add
            // it just once.
            p_manifest.add(
                0,
                NavItem(
                    "",
                    "",
                    null,
                    null,
                    p_searchIconPath,
                    "",
                    p_context.getString(R.string.search_title),
                    "",
                    NavItemType.SEARCH
                )
            )
        }

        return p_manifest
    }
}
