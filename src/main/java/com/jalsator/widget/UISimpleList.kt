package com.jalsator.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ListAdapter

/**
 * Vertical list that adds one child per adapter row and never scrolls, for use inside another
 * scrolling view (for example as a ListView footer). The rows are rebuilt whenever the adapter
 * reports a change.
 */
class UISimpleList @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    LinearLayout(p_context, p_attrs)
{
    private var adapter: ListAdapter? = null

    private val observer = object : DataSetObserver()
    {
        override fun onChanged()
        {
            populate()
        }

        override fun onInvalidated()
        {
            populate()
        }
    }

    init
    {
        orientation = VERTICAL
    }

    /**
     * The previous adapter is no longer observed. Null leaves the list empty.
     */
    fun setAdapter(p_value: ListAdapter?)
    {
        adapter?.unregisterDataSetObserver(observer)

        adapter = p_value

        p_value?.registerDataSetObserver(observer)

        populate()
    }

    private fun populate()
    {
        removeAllViews()

        val adapter = this.adapter ?: return

        for (index in 0 until adapter.count)
            addView(adapter.getView(index, null, this))
    }
}
