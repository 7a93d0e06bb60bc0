/*
 * Shows a list of comics as UIComicSelectorItem rows and sends a tap on any row to one replaceable
 * callback.
 */
package com.cybero.apps.network.controllers.comics.selector

import android.content.Context
import android.view.ViewGroup
import com.cybero.comics.data.Comic
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder

class ComicSelectorAdapter(p_context: Context) : ArrayListRecycleViewAdapter<Comic>(p_context) {
    var consumer: ((Comic) -> Unit)? = null

    /**
     * Every row gets this same lambda. It reads consumer at tap time, so setting consumer after
     * the rows exist still reaches them.
     */
    private val internalConsumer: ((Comic) -> Unit) = {
        consumer?.invoke(it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val item = UIComicSelectorItem(m_context)
        item.consumer = internalConsumer
        return SimpleViewHolder(item)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        (holder.itemView as UIComicSelectorItem).let {
            // getOrNull gives null for a position past the items. The row's setter ignores null,
            // so the row keeps its earlier comic.
            it.data = items.getOrNull(position)
            // selectedIndex comes from the base adapter. A value of -1 matches no position, so no
            // row is marked.
            it.isSelected = position == selectedIndex
        }
    }
}
