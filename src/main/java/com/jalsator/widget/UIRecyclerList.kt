package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The framework's RecyclerView. A layout manager can come from the layout (app:layoutManager) or
 * be set in code.
 */
class UIRecyclerList @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    RecyclerView(p_context, p_attrs)
