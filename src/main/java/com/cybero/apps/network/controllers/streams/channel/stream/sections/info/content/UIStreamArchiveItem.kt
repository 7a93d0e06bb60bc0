/*
 * Shows one archived Video as a clickable row. Setting data writes its upper-cased title into
 * title_txt. Setting a non-null videoConsumer installs a click listener that hands the current
 * data to it.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import android.widget.TextView
import com.cybero.apps.network.R
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer

class UIStreamArchiveItem(context:Context): UIContainer(context) {
    
    var data: Video? = null
    set(value) {
        field = value
        if(value != null){
            value.title?.toUpperCase()?.let { findViewById<TextView>(R.id.title_txt).text = it }

        }
    }

    var videoConsumer: ((video:Video) -> Unit)? = null
    set(value) {
        field = value
        if(value != null){
            setOnClickListener {
                // Reads data when the click happens, so a later change to data is used. While data
                // is null, a click does nothing.
                data?.apply {value.invoke(this) }
            }
        }
    }
    
    override fun init() {
        super.init()

        setContentView(R.layout.stream_info_archive_item)
    }
}
