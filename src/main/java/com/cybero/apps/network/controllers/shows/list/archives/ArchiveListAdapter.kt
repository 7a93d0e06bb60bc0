/*
 * Fills a RecyclerView with streams: each holder wraps a new UIArchiveItem, and binding passes
 * that item the stream at its position. Every item gets the same _showConsumer wrapper when it is
 * created. Setting showConsumer only changes where that wrapper forwards clicks, so existing items
 * need no rebinding.
 */
package com.cybero.apps.network.controllers.shows.list.archives

import android.content.Context
import android.view.ViewGroup
import com.cybero.streams.data.IStream
import com.jalsator.utils.function.NestedConsumer
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder

internal class ArchiveListAdapter(p_context: Context) : ArrayListRecycleViewAdapter<IStream>(p_context) {

    // Shared wrapper handed to every item, so a consumer set later still reaches existing items.
    private var _showConsumer: NestedConsumer<IStream> = NestedConsumer()

    var showConsumer
        get() = _showConsumer.consumer
        set(p_value) {
            _showConsumer.consumer = p_value
        }

    override fun onBindViewHolder(p_simpleViewHolder: SimpleViewHolder, p_position: Int) {
        // The cast holds because onCreateViewHolder only builds holders around UIArchiveItem.
        val ui = p_simpleViewHolder.itemView as UIArchiveItem;
        ui.setData(m_items[p_position]);
    }

    override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(UIArchiveItem(m_context).setShowConsumer(_showConsumer))
    }
}
