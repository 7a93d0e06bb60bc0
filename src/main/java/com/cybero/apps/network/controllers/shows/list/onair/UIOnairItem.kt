/*
 * A clickable on-air tile that shows a Show's poster and title. setData relies on init having
 * looked up the image and title views. The click consumer receives the Show that was last set, or
 * null if none was set. The poster is hidden while a touch is held.
 */
package com.cybero.apps.network.controllers.shows.list.onair

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cybero.apps.network.R
import com.cybero.shows.data.Show
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIRemoteImage

class UIOnairItem(p_context: Context) : UIComponent(p_context) {
    private var _data: Show? = null
    private lateinit var _uiImage: UIRemoteImage
    private lateinit var _uiTitleTxt: TextView
    fun setData(p_value: Show): UIOnairItem {
        _data = p_value

        _uiImage.url = p_value.listPoster
        _uiTitleTxt.text = p_value.title

        return this
    }

    fun setShowConsumer(p_value: Consumer<Show?>): UIOnairItem {
        setOnClickListener {
            p_value.accept(_data)
        }
        return this
    }

    override fun init() {
        super.init()

        setContentView(R.layout.show_list_onair_item)
        _uiImage = findViewById(R.id.image)
        _uiTitleTxt = findViewById(R.id.title_txt)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        event?.let {
            // Any action other than up or cancel, such as a press or a move, hides the image.
            // Releasing or cancelling the touch shows it again.
            _uiImage.visibility = if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) View.VISIBLE else View.INVISIBLE
        }

        return super.onTouchEvent(event)
    }
}
