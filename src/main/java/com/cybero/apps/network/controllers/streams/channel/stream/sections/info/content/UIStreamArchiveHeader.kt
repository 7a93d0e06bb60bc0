/*
 * Inflates the stream_info_archive_header layout into the container during init and has no state
 * or behaviour of its own.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import com.cybero.apps.network.R
import com.jalsator.widget.UIContainer

class UIStreamArchiveHeader(context:Context): UIContainer(context){
    override fun init() {
        super.init()
        setContentView(R.layout.stream_info_archive_header)
    }
}
