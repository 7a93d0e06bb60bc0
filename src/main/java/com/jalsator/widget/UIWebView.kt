package com.jalsator.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The framework's WebView. Callers set its settings and clients themselves.
 */
class UIWebView @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null) :
    WebView(p_context, p_attrs)
