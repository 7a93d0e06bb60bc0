package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.controllers.shows.page.videos.UIVideoItem
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder

/**
 * Rows of the info section: the details first, then each season (see StreamInfoUtil.getSeasons)
 * as a header followed by its videos. A plain stream has no seasons, so it shows the details only.
 */
class StreamInfoAdapter(p_context: Context) : ArrayListRecycleViewAdapter<StreamInfoAdapter.Item>(p_context)
{
    /**
     * Setting the info rebuilds the rows.
     */
    var data: StreamInfo? = null
        set(p_value)
        {
            field = p_value
            m_items.clear()
            if (p_value != null) m_items.addAll(defineItems(p_value))
            notifyDataSetChanged()
        }

    /**
     * Drives the sign-in icons of the videos; rows are redrawn only on a change.
     */
    var authenticated: Boolean = false
        set(p_value)
        {
            if (p_value == field) return
            field = p_value
            notifyDataSetChanged()
        }

    var videoConsumer: ((Video) -> Unit)? = null

    var linkConsumer: ((String) -> Unit)? = null

    /**
     * Views get these wrappers once; they read the consumers above when invoked, so later
     * assignments reach views already built.
     */
    private val _videoConsumer: (Video) -> Unit = { p_video -> videoConsumer?.invoke(p_video) }
    private val _linkConsumer: (String) -> Unit = { p_link -> linkConsumer?.invoke(p_link) }

    /**
     * Redraws every row from the data held, e.g. after the schedule dropped ended airings or the
     * watch history of the videos changed.
     */
    fun refresh()
    {
        notifyDataSetChanged()
    }

    override fun getItemViewType(p_index: Int): Int
    {
        return m_items[p_index].type
    }

    override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder
    {
        val element: View = when (p_viewType)
        {
            Type.DETAILS -> UIStreamDetails(m_context).also { it.linkConsumer = _linkConsumer }
            Type.SEASON -> UIStreamSeasonItem(m_context)
            else -> UIVideoItem(m_context).also { it.videoConsumer = _videoConsumer }
        }
        element.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return SimpleViewHolder(element)
    }

    override fun onBindViewHolder(p_holder: SimpleViewHolder, p_position: Int)
    {
        val item = m_items[p_position]

        when (item.type)
        {
            Type.DETAILS -> (p_holder.itemView as UIStreamDetails).data = item.data as StreamInfo
            Type.SEASON ->
            {
                val header = p_holder.itemView as UIStreamSeasonItem
                header.data = item.data as Season
                header.index = item.index
            }
            Type.VIDEO ->
            {
                val video = p_holder.itemView as UIVideoItem
                video.authenticated = authenticated
                video.data = item.data as Video
            }
        }
    }

    private fun defineItems(p_info: StreamInfo): ArrayList<Item>
    {
        val items = ArrayList<Item>()
        items.add(Item(p_info, Type.DETAILS))

        StreamInfoUtil.getSeasons(p_info).forEachIndexed { index, season ->
            items.add(Item(season, Type.SEASON, index))
            season.videos.forEach { items.add(Item(it, Type.VIDEO)) }
        }

        return items
    }

    /**
     * data holds the StreamInfo, a Season or a Video, depending on type; index is a season's
     * position among the seasons.
     */
    class Item(val data: Any, val type: Int, val index: Int = -1)

    object Type
    {
        const val DETAILS: Int = 1
        const val SEASON: Int = 2
        const val VIDEO: Int = 3
    }
}
