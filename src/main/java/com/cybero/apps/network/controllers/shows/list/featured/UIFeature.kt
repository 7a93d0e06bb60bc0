/*
 * Renders one featured tile holding either a Show or a Video, chosen by the runtime type passed to
 * setData. A Show gets its hero poster and an upper-cased title, with the collection title and new
 * label hidden. A Video shows its collection title, poster, title and a time-limited new label.
 * The auth icon appears only for videos flagged auth, with a different drawable once
 * authenticated. Clicks route a Video to videoConsumer and a Show through the _showConsumer
 * wrapper.
 */
package com.cybero.apps.network.controllers.shows.list.featured

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.shows.common.IUIVideoItem
import com.cybero.shows.data.Show
import com.cybero.videos.data.Video
import com.jalsator.utils.DateUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.utils.function.NestedConsumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIRemoteImage

class UIFeature(p_context: Context) : UIComponent(p_context), IUIVideoItem {

    private var _authenticated: Boolean = false
    private var _data: Any? = null

    private lateinit var _uiAuthIcon: ImageView
    private lateinit var _uiCollectionTitleTxt: TextView
    private lateinit var _uiImage: UIRemoteImage
    private lateinit var _uiNewTxt: View
    private lateinit var _uiTitleTxt: TextView

    override var videoConsumer: ((Video) -> Unit)? = null

    /**
     * This is the window for the new label. Every setData call overwrites it, and it goes back to
     * 14 when the argument is left out.
     */
    private var _daysUntilOld: Int = 14
    private var _showConsumer: NestedConsumer<Show> = NestedConsumer()

    fun setAuthenticated(p_value: Boolean) {
        // Redraws only when the value changes. setData also redraws the icons, so data bound later
        // still reflects the current state.
        if (p_value != _authenticated) {
            _authenticated = p_value
            drawAuthIcons()
        }
    }

    /**
     * A value that is neither Show nor Video is stored but draws nothing, and clicking it does
     * nothing.
     */
    fun setData(p_value: Any, p_daysUntilOld: Int = 14) {
        _data = p_value
        _daysUntilOld = p_daysUntilOld

        if (p_value is Show) {
            drawShow(p_value)
        } else if (p_value is Video) {
            drawVideo(p_value)
        }

        drawAuthIcons()
    }

    fun setShowConsumer(p_value: Consumer<Show>) {
        _showConsumer.consumer = p_value
    }

    private fun drawAuthIcons() {
        val ui: View

        var visibility: Int = GONE

        if (null != _data && _data is Video && (_data as Video).auth) {
            ui = _uiAuthIcon


            @DrawableRes var resource: Int = R.drawable.auth_key_up;
            if (_authenticated) {
                resource = R.drawable.auth_authorized_icon
            }
            ui.setBackgroundResource(resource)

            visibility = VISIBLE
        }

        _uiAuthIcon.visibility = visibility
    }

    private fun drawShow(p_value: Show) {
        _uiCollectionTitleTxt.visibility = View.GONE
        _uiImage.url = p_value.hero?.poster
        _uiTitleTxt.text = p_value.title.uppercase();
        _uiNewTxt.visibility = View.GONE
    }

    private fun drawVideo(p_value: Video) {
        // A null launchDate hides the label without calling DateUtil. Otherwise the label shows
        // only when DateUtil reports the launch is within _daysUntilOld days.
        val newLabelVisibility: Int = if (p_value.launchDate != null && DateUtil.isLessThanNumOfDaysOld(p_value.launchDate, _daysUntilOld)) {  VISIBLE; } else { GONE };

        _uiCollectionTitleTxt.visibility = View.VISIBLE
        _uiCollectionTitleTxt.text = p_value.collectionTitle?.uppercase() ?: ""
        _uiImage.url = p_value.poster
        _uiTitleTxt.text = p_value.title?.uppercase() ?: ""
        _uiNewTxt.visibility = newLabelVisibility
    }

    override fun init() {
        super.init()

        setContentView(R.layout.show_list_featured_item)
        setOnClickListener { onClicked() }

        _uiAuthIcon = findViewById(R.id.authorizedIcon)
        _uiCollectionTitleTxt = findViewById(R.id.collectionTitleTxt)
        _uiImage = findViewById(R.id.image)
        _uiNewTxt = findViewById(R.id.newTxt)
        _uiTitleTxt = findViewById(R.id.titleTxt)
    }

    private fun onClicked() {
        _data?.let {
            if (it is Video) {
                // videoConsumer is nullable, so a Video click with no consumer set is dropped.
                videoConsumer?.invoke(it)
            } else if (it is Show) {
                _showConsumer.accept(it)
            }
        }
    }
}
