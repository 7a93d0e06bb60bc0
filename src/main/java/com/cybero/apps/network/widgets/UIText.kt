/*
 * A text view that shows strings looked up in StringResources. Assigning localizedText takes a
 * string resource ID, reads that resource's text as the lookup key, and shows the result parsed as
 * HTML. A localizedText attribute in a layout is instead used directly as the key. remove()
 * detaches the view from its parent and returns it, so it can be added to another parent.
 */
package com.cybero.apps.network.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.cybero.apps.network.R
import com.jalsator.utils.StringResources

class UIText @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : AppCompatTextView(p_context, p_attrs, p_defStyle)
{
    var localizedText = -1
        set(p_value)
        {
            field = p_value

            // The int is a string resource ID, and the resource's text is the key passed to
            // StringResources; the setter needs a valid ID, since getString throws for an unknown
            // one.
            val text = StringResources[resources.getString(p_value)]

            // A key with no entry clears the text; CSS color styles in the HTML are applied.
            setText(if (text == null) null else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS))
        }

    fun remove(): UIText
    {
        (parent as? ViewGroup)?.removeView(this)

        return this
    }

    init
    {
        p_attrs?.let {
            // localizedText holds the key. Layout text is set as-is, without HTML parsing.
            val attributes = context.obtainStyledAttributes(p_attrs, R.styleable.UITextAttrs, p_defStyle, 0)
            val localizedValue = attributes.getString(R.styleable.UITextAttrs_localizedText)

            if (localizedValue != null)
            {
                text = StringResources[localizedValue]
            }

            // The typed array goes back to the system once the attribute has been read.
            attributes.recycle()
        }
    }
}
