/*
 * Builds the rows of a show list as a RecyclerView adapter. Each entry in m_items is an Item that
 * pairs a row type with its data, and a row's view type is that Item's type. Assigning manifest
 * appends a provider row, a feature row and a watched row, then a header, a letter filter bar and
 * one row per show, sorted by title. Picking a letter in the filter bar calls filterShows, which
 * replaces every row from firstShowIndex onward with the matching shows. The provider, the days
 * setting and the consumers are read when rows are created or bound.
 */
package com.cybero.apps.network.controllers.shows.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.shows.list.archives.UIArchiveList
import com.cybero.apps.network.controllers.shows.list.featured.UIFeature
import com.cybero.apps.network.controllers.shows.list.filters.UIFilters
import com.cybero.apps.network.controllers.shows.list.onair.UIOnairItem
import com.cybero.apps.network.controllers.shows.list.watched.UIWatchedList
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowsManifest
import com.cybero.streams.data.IStream
import com.cybero.videos.data.Video
import com.jalsator.utils.InflateUtil
import com.jalsator.utils.StringUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.utils.function.NestedConsumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIProvider
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter
import com.jalsator.widget.recyclerView.SimpleViewHolder
import com.jalsator.widget.recyclerView.StaggeredGridLayoutUtil
import com.valdano.android.adobe.Provider

class ShowListAdapter(p_context: Context) : ArrayListRecycleViewAdapter<Any>(p_context)
{
	/**
	 * View type codes returned by getItemViewType; onCreateViewHolder treats any code it does not
	 * list, including ONAIR_ITEM, as a show row.
	 */
	private object ItemType
	{
		const val STREAMS = 1
		const val FEATURE = 2
		const val PROVIDER = 3
		const val ONAIR_FILTERS = 4
		const val ONAIR_HEADER = 5
		const val ONAIR_ITEM = 6
		const val WATCHED = 7
	}

	/**
	 * Lets one list hold rows of different kinds; data is null for rows whose content comes from
	 * adapter fields.
	 */
	private class Item(
		var data : Any?,
		var type : Int
	)

	private var provider : Provider? = null

	val firstShowIndex : Int
		get() = _firstShowIndex
	/**
	 * Stays -1 until a manifest with at least one show is set; if m_items starts empty, five rows
	 * (provider, feature, watched, header, filters) come first, so it becomes 5.
	 */
	private var _firstShowIndex : Int = -1

	var manifest : ShowsManifest? = null
		set(p_value)
		{
			field = p_value
			if (p_value != null)
			{
				// Add provider

				m_items.add(Item(data = provider, type = ItemType.PROVIDER))

				// Add featured

				m_items.add(Item(data = p_value.feature, type = ItemType.FEATURE))

				// Watch List placeholder

				m_items.add(Item(data = null, type = ItemType.WATCHED))

				// Process shows

				val shows: ArrayList<Show>? = p_value.shows
				if (shows != null)
				{
					// Sorts the manifest's own list in place, ignoring case and comparing titles
					// after removeArticlePrefixes, so filterShows later reads it already sorted.
					shows.sortWith(Comparator { lhs, rhs ->
						val lhsTitle = StringUtil.removeArticlePrefixes(lhs.title)
						val rhsTitle = StringUtil.removeArticlePrefixes(rhs.title)
						lhsTitle.compareTo(rhsTitle, true)
					})
					val filters: MutableList<Char> = ArrayList<Char>(shows.size)
					for (show in shows)
					{
						val showName = StringUtil.removeArticlePrefixes(show.title).uppercase()
						// Any leading digit maps to '#', so titles starting with 1 and with 9
						// share one filter entry.
						filters.add(if (showName[0].isDigit()) '#' else showName[0])
					}
					// toSet drops duplicates but keeps first-seen order, so the letters follow the
					// sorted show order.
					_uiShowFilters.items = ArrayList(filters.toSet())
					if (shows.size != 0)
					{
						// On Air Now

						m_items.add(Item(data = null, type = ItemType.ONAIR_HEADER))
						m_items.add(Item(data = null, type = ItemType.ONAIR_FILTERS))
						// Set after the header and filter rows so filterShows can cut the list
						// here and keep those rows.
						_firstShowIndex = m_items.size

						for (show in shows)
						{
							m_items.add(Item(data = show, type = ItemType.ONAIR_ITEM))
						}
					}
				}
			}

			// Runs even for a null value; hideList is then true, so any watched list view is
			// removed.
			setupWatchlist()
			notifyDataSetChanged()
		}

	var videoConsumer : ((Video) -> Unit)? = null

	private var _daysUntilContentIsOld = 0

	// UI

	private var _uiArchives : UIArchiveList? = null

	private var _uiShowFilters = UIFilters(p_context)
		.apply { consumer = { filterShows(it) } }

	private var _uiWatchedList : UIWatchedList? = null
	/**
	 * The WATCHED row always shows this one container, and setupWatchlist adds or removes the list
	 * inside it.
	 */
	private var _uiWatchedListContainer = UIComponent(p_context)

	// Events

	private val _showConsumer = NestedConsumer<Show>()
	private val _streamConsumer = NestedConsumer<IStream>()
	/**
	 * Handed to child views once; it reads videoConsumer at call time, so a consumer set later
	 * still receives videos.
	 */
	private val _videoConsumer : (Video) -> Unit = { p_video : Video ->
		this.videoConsumer?.invoke(p_video)
	}

	// Public methods

	fun configure(p_daysUntilContentIsOld : Int)
	{
		_daysUntilContentIsOld = p_daysUntilContentIsOld
	}

	fun setProvider(p_value: Provider?) {
		// A repeated value skips the refresh, and without a manifest there are no rows to rebind.
		if (p_value === provider) return
		provider = p_value
		if (manifest == null) return
		notifyDataSetChanged()
	}

	fun setShowConsumer(p_value : Consumer<Show>) : ShowListAdapter
	{
		// Only the inner consumer of the shared NestedConsumer changes, so views created earlier
		// keep the same object.
		_showConsumer.consumer = p_value
		return this
	}

	fun setStreamConsumer(p_value : Consumer<IStream>) : ShowListAdapter
	{
		_streamConsumer.consumer = p_value
		return this
	}

	/**
	 * Stores the list on the manifest, if there is one. A full refresh happens only when
	 * setupWatchlist created or removed the watched view.
	 */
	fun setWatchedList(p_value : ArrayList<Video>)
	{
		manifest?.watched = p_value
		val reloadItems = setupWatchlist()
		_uiWatchedList?.data = p_value

		if (reloadItems)
		{
			notifyDataSetChanged()
		}
	}

	// Private methods

	private fun filterShows(p_char : Char?)
	{
		// Null keeps every show, '#' keeps titles that start with a digit, and any other character
		// keeps titles starting with it, ignoring case.
		val index = _firstShowIndex
		val shows: ArrayList<Show> = manifest?.shows ?: ArrayList<Show>()
		var filteredShows: ArrayList<Show> = ArrayList(shows)
		if (p_char != null)
		{
			val matchingShows: MutableList<Show> = ArrayList<Show>()
			for (show in filteredShows)
			{
				val title = StringUtil.removeArticlePrefixes(show.title)
				val matches: Boolean = (p_char == '#' && title[0].isDigit()) || title.startsWith(p_char, true)
				if (matches) matchingShows.add(show)
			}
			filteredShows = ArrayList<Show>(matchingShows)
		}
		// Drops every show row after the header and filter rows, then re-adds the filtered ones in
		// sorted order.
		m_items.subList(index, m_items.size).clear()
		for (show in filteredShows)
		{
			m_items.add(Item(data = show, type = ItemType.ONAIR_ITEM))
		}
		_uiShowFilters.selection = p_char
		notifyDataSetChanged()
	}

	/**
	 * Wraps a shared view in a fresh FrameLayout so each view holder gets its own root.
	 */
	private fun getContainer(p_view: View): View
	{
		val container = FrameLayout(m_context)
		container.addView(p_view)
		return container
	}

	override fun getItemViewType(p_index: Int): Int
	{
		return (m_items[p_index] as Item).type
	}

	/**
	 * Returns true only when the watched list view was created or removed; an existing view just
	 * gets new data. The list is hidden when there is no manifest or its watched list is null or
	 * empty.
	 */
	private fun setupWatchlist(): Boolean
	{
		var reload = false
		val list = if (manifest?.watched != null) manifest?.watched else null
		val hideList: Boolean = manifest == null || list == null || list.isEmpty()

		if (!hideList)
		{
			if (_uiWatchedList == null)
			{
				_uiWatchedList = UIWatchedList(m_context).apply{
					videoConsumer = _videoConsumer
					_uiWatchedListContainer.addView(this)
				}
				reload = true
			}
			_uiWatchedList?.data = list!!
		}
		else if (hideList)
		{
			val wl = _uiWatchedList
			if (wl != null)
			{
				wl.remove()
				_uiWatchedList = null
				reload = true
			}
		}
		return reload
	}

	override fun onBindViewHolder(p_simpleViewHolder: SimpleViewHolder, p_position: Int)
	{
		val view = p_simpleViewHolder.itemView
		val item: Item = m_items[p_position] as Item
		// Reads the current provider rather than the one stored in the row's Item, so rebinding
		// after setProvider shows the new value.
		when (item.type)
		{
			ItemType.STREAMS ->
			{
				_uiArchives?.setData(item.data as ArrayList<IStream>)
			}

			ItemType.FEATURE ->
			{
				val feature = view as UIFeature
				feature.setData(item.data!!, _daysUntilContentIsOld)
				feature.setAuthenticated(provider != null)
			}

			ItemType.PROVIDER ->
			{
				val provider = view as UIProvider
				provider.visible = this.provider != null
				provider.data = this.provider
			}

			ItemType.ONAIR_ITEM ->
			{
				val series = view as UIOnairItem
				series.setData(item.data as Show)
			}

			ItemType.WATCHED ->
			{
				// The watched row's content comes from _uiWatchedList, so binding only passes the
				// auth state; it does nothing while that list is absent.
				_uiWatchedList?.setAuthState(provider != null)
			}
		}
	}

	override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder
	{
		// The archive list, the watched container and the filter bar are single instances, so
		// those rows always reuse the same view.
		val view = when (p_viewType)
		{
			ItemType.STREAMS ->
			{
				if (_uiArchives == null)
				{
					_uiArchives = UIArchiveList(m_context).apply{
						setStreamConsumer(_streamConsumer)
					}
				}
				StaggeredGridLayoutUtil.setFullSpan(getContainer(_uiArchives!!.remove()))
			}

			ItemType.WATCHED -> StaggeredGridLayoutUtil.setFullSpan(getContainer(_uiWatchedListContainer.remove()))

			ItemType.FEATURE ->
			{
				val feature: View = UIFeature(m_context).apply {
					setShowConsumer(_showConsumer)
					videoConsumer = _videoConsumer
				}
				StaggeredGridLayoutUtil.setFullSpan(feature)
			}

			ItemType.PROVIDER -> StaggeredGridLayoutUtil.setFullSpan(UIProvider(m_context))


			ItemType.ONAIR_HEADER ->
			{
				StaggeredGridLayoutUtil.setFullSpan(InflateUtil.inflate(m_context, R.layout.show_list_onair_header))
			}

			ItemType.ONAIR_FILTERS -> StaggeredGridLayoutUtil.setFullSpan(_uiShowFilters.remove())

			else ->

				UIOnairItem(m_context)
					.setShowConsumer(_showConsumer)

		}
		return SimpleViewHolder(view)
	}

	/**
	 * Has an empty body; UIShowList.destroy calls it.
	 */
	fun destroy()
	{
	}
}
