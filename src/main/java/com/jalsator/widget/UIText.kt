package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The framework's text view. It keeps the default text view style when inflated from a layout.
 */
class UIText @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    AppCompatTextView(p_context, p_attrs)
