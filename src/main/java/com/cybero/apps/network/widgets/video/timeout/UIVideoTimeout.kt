/*
 * Inflates a timeout prompt whose no and yes buttons pass false or true to consumer. Because
 * consumer is read when a button is clicked, it can be set after construction, and clicks are
 * ignored while it is null.
 */
package com.cybero.apps.network.widgets.video.timeout

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.VideoTimeoutBinding
import com.jalsator.widget.UIContainer

class UIVideoTimeout(p_context: Context,
                     val p_attrs: AttributeSet? = null,
                     val p_defStyle: Int = 0) :
        UIContainer(p_context, p_attrs, p_defStyle)
{
    private val binding : VideoTimeoutBinding =
            VideoTimeoutBinding.inflate(inflater, this, true).apply {
                noBtn.setOnClickListener { consumer?.invoke(false) }
                yesBtn.setOnClickListener { consumer?.invoke(true) }
            }

    var consumer: ((Boolean) -> Unit)? = null
}
