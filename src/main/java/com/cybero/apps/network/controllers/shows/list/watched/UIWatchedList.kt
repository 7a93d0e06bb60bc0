/*
 * A list of watched videos backed by WatchedListAdapter. Data, the click consumer and the auth
 * state are passed through to the adapter, which decides what each row shows. Rows are spaced by a
 * decoration sized from the common horizontal padding dimension.
 */
package com.cybero.apps.network.controllers.shows.list.watched

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowListWatchedBinding
import com.cybero.videos.data.Video
import com.jalsator.utils.ResourceUtil
import com.jalsator.widget.UIComponent
import com.jalsator.widget.recyclerView.SimpleItemDecoration

class UIWatchedList @JvmOverloads constructor(
        p_context: Context,
        p_attrs: AttributeSet? = null,
        p_defStyle: Int = 0
) : UIComponent(p_context, p_attrs, p_defStyle) {

    private val binding = ShowListWatchedBinding.inflate(inflater, this, true)
    private val adapter = WatchedListAdapter(p_context)

    var data: ArrayList<Video>? = null
        set(value) {
            field = value
            adapter.setData(value)
        }

    var videoConsumer: ((Video) -> Unit)? = null
        set(value) {
            field = value
            // The adapter reads this value through its own fixed callback on each click, so
            // replacing it also reaches rows that already exist.
            adapter.videoConsumer = value
        }

    init {
        binding.list.addItemDecoration(SimpleItemDecoration(ResourceUtil.getDimenAsInt(R.dimen.common_h_padding, context)))
        binding.list.adapter = adapter
    }

    fun setAuthState(p_value: Boolean): UIWatchedList {
        adapter.setAuthState(p_value)
        return this
    }
}
