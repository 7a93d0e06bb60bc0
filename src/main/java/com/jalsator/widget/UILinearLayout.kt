package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The framework's LinearLayout, used in layouts as a plain container.
 */
class UILinearLayout @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    LinearLayout(p_context, p_attrs)
