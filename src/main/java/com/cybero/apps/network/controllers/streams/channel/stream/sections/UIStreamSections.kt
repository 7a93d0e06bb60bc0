package com.cybero.apps.network.controllers.streams.channel.stream.sections

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.StreamInfoController
import com.cybero.streams.data.IStream
import com.jalsator.widget.UIContainer

/**
 * The sections of a stream. The info section is the only one; it gets every stream set here.
 */
class UIStreamSections @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private val info = StreamInfoController(context)

    var data: IStream? = null
        set(p_value) {
            field = p_value
            info.data = p_value
        }

    init {
        addView(info, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Brings the info list back to its top (the stream's details).
     */
    fun showInfo() {
        info.uiInfo.scrollToTop()
    }
}
