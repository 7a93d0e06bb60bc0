/*
 * Wraps a FiltersAdapter in an inflated list and forwards items, consumer and selection straight
 * to it, so the adapter holds the state that is shown.
 */
package com.cybero.apps.network.controllers.shows.list.filters

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ShowListFiltersBinding
import com.jalsator.widget.UIContainer

class UIFilters @JvmOverloads constructor(p_context: Context, val p_attrs: AttributeSet? = null, val p_defStyle: Int = 0)
    : UIContainer(p_context, p_attrs, p_defStyle) {

    private val binding = ShowListFiltersBinding.inflate(inflater, this, true)
    private val adapter = FiltersAdapter(p_context)

    var items: ArrayList<Char> = ArrayList()
        get() = adapter.items
        set(value) {
            field = value
            // Handing the list to the adapter triggers a full redraw of the rows.
            adapter.items = value
        }

    var consumer
        get() = adapter.consumer
        set(value) {
            adapter.consumer = value
        }

    var selection
        get() = adapter.selection
        set(value) {
            adapter.selection = value
        }

    init {
        // Attaching the adapter in init lets items set later appear without further wiring.
        binding.list.adapter = adapter
    }
}
