/*
 * Shows a stream's title in upper case and reports taps with that stream.
 */
package com.cybero.apps.network.controllers.menu.items

import android.content.Context

import com.cybero.apps.network.databinding.MenuChannelItemBinding
import com.cybero.streams.data.IStream
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIContainer

class UIMenuChannelItem(p_context: Context) : UIContainer(p_context) {

	private val binding = MenuChannelItemBinding.inflate(inflater, this, true)

	var data: IStream? = null
		set(value) {
			field = value
			// Text is written only when both the stream and its title are non-null.
			value?.let {
				value.title?.let {
					binding.titleTxt.text = it.toUpperCase()
				}
			}
		}
	var consumer: Consumer<IStream>? = null
		set(value) {
			field = value
			// The listener reads data when tapped, so a later data change is reported without
			// setting the consumer again, and a null data sends nothing.
			setOnClickListener {
				this.data?.let {
					it.let{value?.accept(it)}
				}
			}
		}
}
