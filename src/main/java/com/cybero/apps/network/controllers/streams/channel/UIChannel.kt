/*
 * Assembles a vertical column inside the container: a UIVideoTitlebar at its own height, then a
 * StreamController stretched over the remaining space. Setting data hands the stream's title to
 * the titlebar and the whole stream to the StreamController.
 */
package com.cybero.apps.network.controllers.streams.channel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cybero.apps.network.controllers.streams.channel.common.UIVideoTitlebar
import com.cybero.apps.network.controllers.streams.channel.stream.StreamController
import com.cybero.streams.data.IStream
import com.jalsator.widget.UIContainer

/**
 * The channel panel under a stream's video: the stream's title above its menu and sections.
 */
class UIChannel @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private lateinit var uiTitlebar: UIVideoTitlebar
    private lateinit var uiStream: StreamController

    /**
     * Assign only after init has run: the setter writes into the lateinit views and would throw
     * UninitializedPropertyAccessException before then. A null stream clears the title and passes
     * null on.
     */
    var data: IStream? = null
        set(p_value) {
            field = p_value
            uiTitlebar.setTitle(p_value?.title)
            uiStream.data = p_value
        }

    override fun init() {
        super.init()
        val ctx = context

        uiTitlebar = UIVideoTitlebar(ctx)
        uiStream = StreamController(ctx)

        val layout = LinearLayout(ctx)
        layout.orientation = LinearLayout.VERTICAL
        // The titlebar takes only its own height, so the weighted row below gets all the height
        // that is left.
        layout.addView(uiTitlebar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The stream's menu and sections take the rest of the panel.
        layout.addView(uiStream, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
