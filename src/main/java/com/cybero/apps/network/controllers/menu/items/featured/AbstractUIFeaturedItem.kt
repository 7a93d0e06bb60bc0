package com.cybero.apps.network.controllers.menu.items.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.cybero.videos.data.Video
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIRemoteImage
import com.jalsator.widget.UIText

/**
 * The featured video at the top of a menu: its poster, its show's name as the header and the
 * item's title. A tap hands the video to the video consumer. Without a video the item is hidden.
 * Subclasses inflate their layout and name its views.
 */
abstract class AbstractUIFeaturedItem @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIComponent(p_context, p_attrs, p_defStyle) {

    protected abstract val content: View
    protected abstract val headerTxt: UIText
    protected abstract val image: UIRemoteImage
    protected abstract val titleTxt: UIText

    private var data: FeaturedItem? = null
    private var videoConsumer: Consumer<Video>? = null

    init {
        // Reads the data when tapped, so the consumer always gets the video shown.
        setOnClickListener { data?.video?.let { videoConsumer?.accept(it) } }
    }

    fun setData(p_value: FeaturedItem?) {
        data = p_value
        val video = p_value?.video

        if (video == null) {
            visibility = View.GONE
            return
        }

        headerTxt.text = video.collectionTitle ?: ""
        titleTxt.text = p_value.title ?: ""
        image.load(video.poster)
        visibility = View.VISIBLE
    }

    fun setVideoConsumer(p_value: Consumer<Video>?) {
        videoConsumer = p_value
    }

    /**
     * The same margin on every side of the item's content.
     */
    fun setMargin(p_value: Int) {
        (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(p_value, p_value, p_value, p_value)
            content.layoutParams = it
        }
    }

    /**
     * Ends the item: it leaves its parent and no longer reports taps.
     */
    fun close() {
        videoConsumer = null
        data = null
        remove()
    }
}
