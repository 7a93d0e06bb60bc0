/*
 * A search-result row for a Video. setData builds a subtitle from the collection title and the
 * season and episode numbers, labels the video type and fills the layout. setAuthenticated records
 * the authenticated flag. Both call drawAuthIcons, which shows the auth indicator only for videos
 * whose auth is true, and picks one of two icons from the current flag. The binding and context
 * are assigned in init, which runs before any setter can be called.
 */
package com.cybero.apps.network.controllers.search.list.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.SearchVideoItemBinding
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent

class UISearchVideoItem(context: Context) : UIComponent(context) {

    val p_context: Context
    private val binding: SearchVideoItemBinding
    private var data: Video? = null
    private var authenticated = false

    fun setData(value: Video): UISearchVideoItem {
        data = value
        // Example: collection "Show A", season 2, episode 5 gives "Show A | S2 EP5 ". With no
        // collection the text starts with " | " and the show-name view is hidden.
        var subtitle = ""

        if (!TextUtils.isEmpty(value.collectionTitle)) {
            subtitle += value.collectionTitle!!
            binding.videoShowName.visibility = VISIBLE
        } else {
            binding.videoShowName.visibility = GONE
        }

        // A null number counts as 0, because the elvis operator binds tighter than the comparison.
        // The season is shown only when both numbers are positive. With no season, episode 5 alone
        // gives " | EP5 ".
        if(value.seasonNumber ?: 0 > 0 && value.episodeNumber ?: 0 > 0) {
            subtitle += " | S${value.seasonNumber} EP${value.episodeNumber} "
        } else if (value.episodeNumber ?: 0 > 0) {
            subtitle += " | EP${value.episodeNumber} "
        }

        binding.apply {
            videoThumbnail.url = value.poster
            // Any type other than CLIP or STREAM is labelled as an episode.
            videoType.text = when (value.type) {
                VideoType.CLIP -> p_context.getString(R.string.common_clip)
                VideoType.STREAM -> p_context.getString(R.string.common_marathon)
                else -> p_context.getString(R.string.common_episode)
            }
            videoTitle.text = value.title
            videoShowName.text = subtitle
            videoDescription.text = value.description
        }

        drawAuthIcons()

        return this
    }

    fun setConsumer(value: Consumer<Video>): UISearchVideoItem {
        // Passes data as it is at click time, which is null if setData has not run yet.
        setOnClickListener { value.accept(data) }
        return this
    }

    fun setAuthenticated(value: Boolean): UISearchVideoItem {
        // The icons are redrawn only when the flag changes. setData also redraws them, so the
        // order of the two calls does not affect the result.
        if (value != authenticated) {
            authenticated = value
            drawAuthIcons()
        }

        return this
    }

    private fun drawAuthIcons() {

        // A null video, or an auth value that is null or false, hides the whole indicator.
        val isAuth = data?.auth == true

        if (isAuth) {
            binding.authstate.visibility = VISIBLE
            binding.authIcon.visibility = if (authenticated) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.unauthIcon.visibility = if (authenticated) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            binding.authstate.visibility = GONE
        }
    }

    init {
        p_context = context
        binding = SearchVideoItemBinding.inflate(inflater, this, true)
    }
}
