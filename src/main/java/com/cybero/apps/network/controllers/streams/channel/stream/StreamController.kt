package com.cybero.apps.network.controllers.streams.channel.stream

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.databinding.StreamBinding
import com.cybero.streams.data.IStream
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.LifecycleState
import com.jalsator.ioc.Injection
import com.jalsator.widget.UIComponent
import javax.inject.Inject

/**
 * A stream's menu above its sections. A page view is tracked each time the stream is shown: on
 * resume, and when another stream is set while resumed.
 */
class StreamController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : UIComponent(context, attrs, defStyle) {

    @Inject
    lateinit var trackingMgr: TrackingManager

    private lateinit var binding: StreamBinding

    /**
     * Setting the same stream again does nothing.
     */
    var data: IStream? = null
        set(value) {
            if (value == field) return
            field = value
            binding.sections.data = value
            if (lifecycleState == LifecycleState.RESUMED) track()
        }

    override fun init() {
        super.init()
        Injection.inject(context, this)

        binding = StreamBinding.inflate(inflater, this, true)
        binding.menu.infoAction = { binding.sections.showInfo() }
    }

    override fun onResume() {
        super.onResume()
        track()
    }

    private fun track() {
        val stream = data ?: return
        trackingMgr.track(PageViewedTrack("streams/${stream.title}", "streams", "info"))
    }
}
