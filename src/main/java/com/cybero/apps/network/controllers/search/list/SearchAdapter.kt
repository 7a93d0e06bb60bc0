/*
 * Turns a list of search results into RecyclerView rows, each wrapped with a view type. setData
 * rebuilds the rows and notifies observers. onCreateViewHolder builds the view for a type and
 * attaches its click consumer once, and onBindViewHolder casts the payload to match that type. The
 * provider only decides whether video rows show as authenticated, so changing it rebinds the rows.
 */
package com.cybero.apps.network.controllers.search.list

import android.content.Context
import android.view.ViewGroup
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.search.list.item.UISearchListStatusItem
import com.cybero.apps.network.controllers.search.list.item.UISearchMarathonItem
import com.cybero.apps.network.controllers.search.list.item.UISearchShowItem
import com.cybero.apps.network.controllers.search.list.item.UISearchVideoItem
import com.cybero.search.constants.SearchResultType
import com.cybero.search.data.SearchResult
import com.cybero.shows.data.Show
import com.cybero.streams.data.Marathon
import com.cybero.videos.data.Video
import com.jalsator.utils.function.Consumer
import com.jalsator.utils.function.NestedConsumer
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder
import com.valdano.android.adobe.Provider

class SearchAdapter(val p_context: Context) : ArrayListRecycleViewAdapter<Any>(p_context) {
    /**
     * Used only to tell whether setData has run; the rows themselves live in m_items.
     */
    private var m_data: List<SearchResult>? = null
    private var m_provider: Provider? = null
    /**
     * Handed to every show row at creation; setShowConsumer assigns its consumer field instead of
     * replacing this object.
     */
    private var m_showConsumer: NestedConsumer<Show> = NestedConsumer()
    private var m_videoConsumer: NestedConsumer<Video> = NestedConsumer()

    // Forwards to whatever marathonConsumer is set at the time of the click
    private var internalMaratonConsumer: (Marathon) -> Unit = { marathonConsumer?.invoke(it) }

    var marathonConsumer: ((Marathon) -> Unit)? = null

    /**
     * SHOW maps to SHOW, MARATHON to STREAM, and EPISODE or CLIP to VIDEO; any other type gives
     * null and is skipped by continue. For example, [SHOW, CLIP, unknown] gives rows of types 1
     * and 2, while a list with no mapped result, even an empty one, gives a single STATUS row.
     */
    fun setData(p_value: List<SearchResult>) {
        m_data = p_value
        m_items.clear()
        for (result in p_value) { m_items.add(when (result.type) {
            SearchResultType.SHOW -> Item(result.data, ItemType.SHOW)
            SearchResultType.MARATHON -> Item(result.data, ItemType.STREAM)
            SearchResultType.EPISODE, SearchResultType.CLIP -> Item(result.data, ItemType.VIDEO)
            else -> null
        } ?: continue) }
        if (m_items.isEmpty()) { m_items.add(Item(p_context.getString(R.string.search_empty), ItemType.STATUS)) }
        notifyDataSetChanged()
    }

    fun reset() {
        m_items.clear()
        notifyDataSetChanged()
    }

    fun setProvider(p_value: Provider?) {
        // The identity check skips a rebind when the same provider is set again, and before any
        // setData there is nothing to refresh.
        if (p_value === m_provider) { return }; m_provider = p_value
        if (m_data != null) { notifyDataSetChanged() }
    }

    fun setShowConsumer(p_value: Consumer<Show>): SearchAdapter { m_showConsumer.consumer = p_value; return this; }
    fun setVideoConsumer(p_value: Consumer<Video>): SearchAdapter { m_videoConsumer.consumer = p_value; return this; }

    /**
     * Every entry of m_items is an Item, so this cast holds, and the result is the type
     * onCreateViewHolder receives.
     */
    override fun getItemViewType(p_index: Int): Int { return (m_items[p_index] as Item).type }

    override fun onBindViewHolder(p_simpleViewHolder: SimpleViewHolder, p_position: Int) {
        val itemView = p_simpleViewHolder.itemView; val item = m_items[p_position] as Item
        when(item.type) {
            ItemType.STATUS -> (itemView as UISearchListStatusItem).setData(item.data as String)
            ItemType.SHOW -> (itemView as UISearchShowItem).setData(item.data as Show)
            // Video rows show as authenticated whenever a provider is set.
            ItemType.VIDEO -> (itemView as UISearchVideoItem).setData(item.data as Video).setAuthenticated(m_provider != null)
            ItemType.STREAM -> (itemView as UISearchMarathonItem).data = item.data as Marathon
        }
    }

    override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(when(p_viewType) {
            ItemType.STATUS -> UISearchListStatusItem(m_context)
            ItemType.SHOW -> UISearchShowItem(m_context).also { it.setConsumer(m_showConsumer) }
            ItemType.STREAM -> UISearchMarathonItem(m_context).also { it.consumer = internalMaratonConsumer }
            else -> UISearchVideoItem(m_context).also { it.setConsumer(m_videoConsumer) }
        })
    }

    fun destroy() {

    }

    private inner class Item(var data: Any?, var type: Int)

    // View types used by the adapter
    private object ItemType { const val STATUS = 0; const val SHOW = 1; const val VIDEO = 2; const val STREAM = 3 }

    init {
        reset()
    }
}
