/*
 * Wraps a list of comic selector rows in an inflated layout. It passes the comic list and the
 * selected position down to ComicSelectorAdapter and sends row taps up through its own consumer.
 */
package com.cybero.apps.network.controllers.comics.selector

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.cybero.apps.network.databinding.ComicSelectorBinding
import com.cybero.comics.data.Comic
import com.jalsator.widget.UIContainer

class UIComicSelector @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, @AttrRes p_defStyle: Int = 0) :
    UIContainer(p_context, p_attrs, p_defStyle) {
    // MARK: - PUBLIC PROPERTIES

    var consumer: ((Comic) -> Unit)? = null
    var data: List<Comic>? = null
        set(p_value) {
            // A null list or an equal list is ignored, so binding the same list again does not
            // reset the rows. The list is copied into a new ArrayList before it goes to the
            // adapter.
            if (p_value != null && p_value != field) {
                field = p_value
                adapter.setData(ArrayList(p_value))
            }
        }
    // MARK: - PRIVATE PROPERTIES

    private val binding = ComicSelectorBinding.inflate(inflater, this, true)
    private val adapter = ComicSelectorAdapter(context)

    /**
     * A new index both marks the row in the adapter and scrolls the list to it. Setting the
     * current value again does nothing.
     */
    var selectedIndex = -1
        set(p_value) {
            if (p_value != field) {
                field = p_value
                adapter.setSelectedIndex(p_value)
                binding.list.scrollToPosition(p_value)
            }
        }

    // MARK: - INIT

    init {
        // consumer is read when a row is tapped, so it can be assigned after construction.
        adapter.consumer = { consumer?.invoke(it) }
        binding.list.adapter = adapter
    }
}
