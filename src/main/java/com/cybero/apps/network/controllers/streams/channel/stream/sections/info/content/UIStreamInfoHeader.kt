/*
 * Header view that shows a stream title in upper case. The setter touches the view only when the
 * value differs from the stored one, and a null title leaves the displayed text as it was.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import com.cybero.apps.network.R
import com.jalsator.widget.UIContainer
import com.jalsator.widget.UIText

class UIStreamInfoHeader(context:Context): UIContainer(context) {

    var title: String? = null
    set(value) {
        if (value != field){
            field = value
            value?.toUpperCase()?.let { findViewById<UIText>(R.id.title_txt).setText(it) }
        }
    }



    override fun init() {
        super.init()

        setContentView(R.layout.stream_info_header)
    }
}
