/*
 * Shows a loaded show as a list whose ShowPageAdapter is rebuilt on each setData call. The info
 * and video callbacks may be set before or after setData, since their setters also update any
 * current adapter and setData copies them onto each new one. authAction reaches the adapter only
 * through setData. refresh re-reads the signed-in provider from the stored AuthManager and redraws
 * the list without rebuilding it.
 */
package com.cybero.apps.network.controllers.shows.page

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ShowDetailsBinding
import com.cybero.shows.data.Show
import com.cybero.shows.utils.ShowThemeUtil
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer
import com.valdano.tve.managers.AuthManager

class UIShowPage
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : UIContainer(context, attrs, defStyle) {

    var authAction : (()->Unit)? = null

    var infoAction : (()->Unit)? = null
        set(value) {
            field = value
            adapter?.infoAction = value
        }

    var videoConsumer : ((Video)->Unit)? = null
        set(value) {
            field = value
            adapter?.videoConsumer = value
        }

    private var _data : Show? = null

    private var authMgr : AuthManager? = null
    private var adapter : ShowPageAdapter? = null

    private val binding = ShowDetailsBinding.inflate(inflater, this, true)

    /////////////////////////////////////////////////////
    /// {region} Public Method(s)                      //
    /////////////////////////////////////////////////////

    fun setData(show: Show, tvRatingImageUrl: String?, authManager: AuthManager) {
        val context = context
        // A provider is passed only while signed in; otherwise null.
        val provider = if (authManager.isAuthenticated) authManager.selectedProvider else null

        val adapter = ShowPageAdapter(context, show, tvRatingImageUrl, provider)

        this._data = show
        this.authMgr = authManager

        adapter.infoAction = infoAction
        adapter.loginAction = authAction
        adapter.videoConsumer = videoConsumer

        this.adapter = adapter
        binding.list.adapter = adapter

        val theme = show.theme
        // Uses the theme's background colour, passing Color.BLACK as the default for a missing
        // theme or colour.
        binding.list.setBackgroundColor(ShowThemeUtil.convert(theme?.backgroundColor, Color.BLACK))
    }

    override fun destroy() {
        // Only the adapter is released; nothing happens before setData.
        adapter?.destroy()
    }

    fun refresh() {
        // Null before setData, or when the user is no longer signed in.
        adapter?.provider = authMgr?.let { if (it.isAuthenticated) it.selectedProvider else null }
        adapter?.notifyDataSetChanged()
    }
}
