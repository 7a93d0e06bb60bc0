/*
 * Banner view for a LiveNotification. Setting data fills title_txt with the on-air or off-air
 * string resource, chosen by isLive, with ${TITLE} replaced by the notification title (empty when
 * null) and the result upper-cased. closeAction is wired to the close button and viewAction to the
 * title text. The setters look up views from the notification layout, so that layout must already
 * be inflated.
 */
package com.cybero.apps.network.controllers.streams.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.cybero.apps.network.R
import com.cybero.streams.data.LiveNotification
import com.jalsator.widget.UIContainer
import com.jalsator.widget.UIText

class UINotification: UIContainer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var closeAction: (()->Unit)? = null
        set(value){
            field = value
            findViewById<ImageButton>(R.id.close_btn).setOnClickListener { value?.invoke() }
        }

    var viewAction: (()->Unit)? = null
        set(value){
            field = value
            findViewById<UIText>(R.id.title_txt).setOnClickListener { value?.invoke() }
        }

    var data: LiveNotification? = null
        set(value){
            // The equality check skips redundant text updates. A null value keeps the previous
            // text.
            if (value != field){
                field = value

                if (value != null) {
                    findViewById<UIText>(R.id.title_txt).setText(resources.getString(if (value.isLive) R.string.notification_title_onair else R.string.notification_title_offair).replace("\${TITLE}", value.title ?: "").toUpperCase())
                }
            }
        }

    override fun init() {
        super.init()
        setContentView(R.layout.notification)
    }


}
