package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Container for the pane that slides vertically over the app's content (the cast panel of the
 * app layout).
 */
class UIVSlidingPane @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    UIContainer(p_context, p_attrs, p_defStyle)
