package com.jalsator.text.method

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.jalsator.utils.function.Consumer

/**
 * Link movement method that hands the URL of a tapped link to the listener instead of opening it.
 * Touches anywhere else behave as in LinkMovementMethod.
 */
class CustomLinkMovementMethod(private val listener: Consumer<String>) : LinkMovementMethod() {

    /** The listener of the older forms (bump submit, member registration). */
    abstract class URLHandler {
        abstract fun onURLClicked(p_URL: String)
    }

    constructor(handler: URLHandler) : this(Consumer<String> { handler.onURLClicked(it) })

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout

            if (layout != null) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                val spans = buffer.getSpans(offset, offset, URLSpan::class.java)

                if (spans.isNotEmpty()) {
                    Selection.removeSelection(buffer)
                    listener.accept(spans[0].url)
                    return true
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
