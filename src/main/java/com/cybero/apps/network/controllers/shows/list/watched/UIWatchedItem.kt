/*
 * A watched-video card that shows the poster, the collection title, episode info and viewing
 * progress, with a lock icon for videos that need auth. Auth state and data arrive separately, and
 * both paths call drawAuthState so the lock matches the latest of each.
 */
package com.cybero.apps.network.controllers.shows.list.watched

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowListWatchedItemBinding
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer

class UIWatchedItem(p_context: Context) : UIContainer(p_context) {

    private val binding = ShowListWatchedItemBinding.inflate(inflater, this, true)
    private var _data: Video? = null
    private var _authState = false

    var videoConsumer: ((Video) -> Unit)? = null
        set(value) {
            field = value
            // The listener reads _data at click time, so it reports the current video, and clicks
            // before setData do nothing.
            setOnClickListener {
                _data?.let { data -> value?.invoke(data) }
            }
        }

    fun setAuthState(p_value: Boolean): UIWatchedItem {

        if (p_value != _authState) {
            _authState = p_value
            drawAuthState()
        }

        return this
    }

    fun setData(p_value: Video): UIWatchedItem {

        // Progress is a percentage: a lastViewedTime of 30 with a duration of 120 gives 30 / 120 *
        // 100 = 25. A missing or zero duration gives 0.
        val progress = p_value.duration?.takeIf { it > 0 }?.let { p_value.lastViewedTime / it * 100 } ?: 0.0
        val title = p_value.title ?: ""
        // Season 2, episode 5, titled "Pilot" gives "S2 EP5 Pilot". Without an episode number,
        // only the title is shown.
        var info = p_value.episodeNumber?.let {
            "S${p_value.seasonNumber} EP$it $title"
        } ?: title

        _data = p_value
        binding.image.url = p_value.poster
        binding.titleTxt.text = p_value.collectionTitle
        binding.infoTxt.text = info
        binding.progress.progress = progress.toInt()

        drawAuthState()
        return this
    }

    init {
        binding.progress.max = 100
    }

    private fun drawAuthState() {

        binding.lock.setBackgroundResource(when (_authState) {
            true -> R.drawable.auth_authorized_icon
            else -> R.drawable.auth_key_up
        })

        binding.lock.visibility = when {
            _data?.auth == true -> VISIBLE
            else -> GONE
        }
    }
}
