/*
 * Wraps a list backed by StreamInfoAdapter. Each property setter stores its value and passes it to
 * the adapter, which renders the data, auth state and click callbacks.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.StreamInfo
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.StreamInfoAdapter
import com.cybero.apps.network.databinding.StreamInfoBinding
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer

class UIStreamInfo @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0) : UIContainer(context, attrs, defStyle) {
	private val adapter = StreamInfoAdapter(context)
	/**
	 * Inflates the layout and attaches it to this container.
	 */
	private val binding = StreamInfoBinding.inflate(inflater, this, true)

	init {
		binding.list.adapter = adapter
	}

	fun refresh() {
		// Redraws the rows from the adapter's current state without new data.
		adapter.refresh()
	}

	fun scrollToTop() {
		binding.list.scrollToPosition(0)
	}

	var data: StreamInfo? = null
		set(value) {
			field = value
			adapter.data = value
		}

	var authenticated: Boolean = false
		set(value) {
			field = value
			adapter.authenticated = value
		}

	var videoConsumer: ((Video) -> Unit)? = null
		set(value) {
			field = value
			adapter.videoConsumer = value
		}

	var linkConsumer: ((String) -> Unit)? = null
		set(value) {
			field = value
			adapter.linkConsumer = value
		}
}
