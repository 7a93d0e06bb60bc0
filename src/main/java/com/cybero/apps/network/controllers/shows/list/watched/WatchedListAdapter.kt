/*
 * Binds Video items to UIWatchedItem rows, applies one shared auth state to every row, and routes
 * row clicks to videoConsumer.
 */
package com.cybero.apps.network.controllers.shows.list.watched

import android.content.Context
import android.view.ViewGroup
import com.cybero.videos.data.Video
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder

class WatchedListAdapter(p_context: Context) : ArrayListRecycleViewAdapter<Video>(p_context) {

    private var _authState = false

    var videoConsumer: ((Video) -> Unit)? = null
    /**
     * Every row gets this one lambda, which reads videoConsumer at click time, so a consumer set
     * later still works for rows already created.
     */
    private val _videoConsumer: (Video) -> Unit = { video: Video ->
        videoConsumer?.invoke(video)
    }

    fun setAuthState(p_value: Boolean): WatchedListAdapter {

        if (p_value != _authState) {
            _authState = p_value

            // Only a real change with items present triggers a redraw, which binds each row again
            // with the new state.
            if (m_items.size > 0) notifyDataSetChanged()
        }

        return this
    }

    override fun onBindViewHolder(p_simpleViewHolder: SimpleViewHolder, p_position: Int) {
        val item = p_simpleViewHolder.itemView as UIWatchedItem
        item.setAuthState(_authState)
        item.setData(m_items[p_position])
    }

    override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(UIWatchedItem(m_context).also {
            it.videoConsumer = _videoConsumer
        })
    }
}
