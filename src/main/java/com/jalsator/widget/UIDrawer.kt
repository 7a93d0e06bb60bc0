package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The framework's DrawerLayout. Subclasses find their drawer child and open or close it.
 */
open class UIDrawer : DrawerLayout
{
    constructor(p_context: Context) : super(p_context)

    constructor(p_context: Context, p_attrs: AttributeSet?) : super(p_context, p_attrs)

    constructor(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int) : super(p_context, p_attrs, p_defStyle)
}
