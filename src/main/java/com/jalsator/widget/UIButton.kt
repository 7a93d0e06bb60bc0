package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The framework's button. It keeps the default button style when inflated from a layout.
 */
class UIButton @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    AppCompatButton(p_context, p_attrs)
