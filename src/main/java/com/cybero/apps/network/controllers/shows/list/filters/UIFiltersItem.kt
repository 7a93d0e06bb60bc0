/*
 * A tappable filter cell that shows a single character. A click passes its label to consumer, and
 * nothing is sent while the label is null.
 */
package com.cybero.apps.network.controllers.shows.list.filters

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ShowListFiltersItemBinding
import com.jalsator.widget.UIContainer

class UIFiltersItem @JvmOverloads constructor(p_context: Context, val p_attrs: AttributeSet? = null, val p_defStyle: Int = 0)
    : UIContainer(p_context, p_attrs, p_defStyle) {

    private val binding = ShowListFiltersItemBinding.inflate(inflater, this, true)

    var consumer: ((Char?) -> Unit)? = null

    var label: Char? = null
        set(value) {
            // The text is redrawn only on a change, and a null label leaves the previous text on
            // screen.
            if (field != value) {
                field = value
                value?.let {
                    binding.labelTxt.text = value.toString()
                }
            }
        }

    init {
        setOnClickListener {
            label?.let { consumer?.invoke(it) }
        }
    }
}
