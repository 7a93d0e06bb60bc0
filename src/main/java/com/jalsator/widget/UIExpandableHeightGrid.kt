package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * GridView that is as tall as all its rows, so it can sit inside a scrolling list or scroll view
 * and never scrolls itself.
 */
class UIExpandableHeightGrid @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    GridView(p_context, p_attrs)
{
    override fun onMeasure(p_width: Int, p_height: Int)
    {
        // A large AT_MOST height makes GridView measure every row and take their total height.
        // The value is shifted so it still fits in a measure spec's size bits.
        super.onMeasure(p_width, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
