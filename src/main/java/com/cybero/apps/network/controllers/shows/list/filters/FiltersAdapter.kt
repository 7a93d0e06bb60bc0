/*
 * Shows a row of single-character filters and reports taps through consumer. A tap on the
 * character that is already selected is turned into null, so each filter acts as a toggle. Setting
 * items or selection redraws every row, and all item views share one internal callback.
 */
package com.cybero.apps.network.controllers.shows.list.filters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalsator.widget.recyclerView.SimpleViewHolder

class FiltersAdapter(val context: Context) : RecyclerView.Adapter<SimpleViewHolder>() {
    var items = arrayListOf<Char>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selection: Char? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var consumer: ((Char?) -> Unit)? = null
    /**
     * Tapping 'A' while selection is 'A' passes null, and tapping 'B' passes 'B'. The selection
     * itself is not changed here.
     */
    private val internalConsumer: (Char?) -> Unit = { char: Char? -> consumer?.invoke(if (selection == char) null else char) }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = holder.itemView as UIFiltersItem

        val label = items[position]
        item.label = label
        item.isSelected = selection?.let { label == it } ?: false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(UIFiltersItem(context).also {
            it.consumer = internalConsumer
        })
    }
}
