/*
 * Top-level comics view. It hosts a RecyclerView backed by ComicsAdapter and passes its list,
 * selected index and tap callback straight through to it.
 */
package com.cybero.apps.network.controllers.comics.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.cybero.apps.network.databinding.ComicsBinding
import com.cybero.comics.data.Comic
import com.jalsator.widget.UIContainer

class UIComics @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, @AttrRes p_defStyle: Int = 0) :
    UIContainer(p_context, p_attrs, p_defStyle) {

    // MARK: - PUBLIC PROPERTIES

    var consumer: ((Comic) -> Unit)? = null
    var data: List<Comic>? = null
        set(p_value) {
            // A null list is stored but not passed on, so the adapter keeps showing the earlier
            // comics.
            if (p_value != field) {
                field = p_value
                p_value?.let {
                    adapter.data = it
                }
            }
        }

    var selectedIndex = -1
        set(p_value) {
            // -1 or any out-of-range index clears the selected comic in the adapter, leaving only
            // the selector row.
            if (p_value != field) {
                field = p_value
                adapter.selectedIndex = p_value
            }
        }

    // MARK: - PRIVATE PROPERTIES

    private val binding = ComicsBinding.inflate(inflater, this, true)
    private val adapter = ComicsAdapter(context)

    // MARK: - INIT

    init {
        // consumer is read at tap time, so it can be set after construction. The tapped comic is
        // not selected here, so the caller has to set selectedIndex.
        adapter.consumer = { consumer?.invoke(it) }
        binding.list.adapter = adapter
    }
}
