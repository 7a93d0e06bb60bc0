/*
 * Shows one stream's list poster and title, and on click gives the stream from the latest setData
 * call to the consumer passed to setShowConsumer.
 */
package com.cybero.apps.network.controllers.shows.list.archives

import android.content.Context
import com.cybero.apps.network.databinding.ShowListArchivesItemBinding
import com.cybero.streams.data.IStream
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent

internal class UIArchiveItem(p_context: Context) : UIComponent(p_context) {

    private var _data: IStream? = null
    private val binding: ShowListArchivesItemBinding =
            ShowListArchivesItemBinding.inflate(inflater, this, true)

    fun setData(p_value: IStream): UIArchiveItem {
        _data = p_value
        binding.image.url = p_value.listPoster
        binding.titleTxt.setText(p_value.title)
        return this
    }

    fun setShowConsumer(p_value: Consumer<IStream>) : UIArchiveItem {
        setOnClickListener {
            // _data is read when the click happens, not when the listener is set, so a recycled
            // view reports its current stream; before any setData it passes null.
            p_value.accept(_data)
        }
        return this
    }
}
