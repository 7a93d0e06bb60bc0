/*
 * Hosts the show list as a container view. It inflates its layout into itself and attaches a
 * ShowListAdapter with a ShowItemDecoration sized from the resource padding and column count.
 * Every public method passes straight through to that adapter.
 */
package com.cybero.apps.network.controllers.shows.list

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowListBinding
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowsManifest
import com.cybero.streams.data.IStream
import com.cybero.videos.data.Video
import com.jalsator.utils.ResourceUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIContainer
import com.valdano.android.adobe.Provider
import java.util.ArrayList

class UIShowList @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle)
{
	private val adapter: ShowListAdapter = ShowListAdapter(context)
	/**
	 * Property initializers and the init block run in textual order, so binding, numColumns and
	 * padding are ready before init uses them.
	 */
	private val binding: ShowListBinding = ShowListBinding.inflate(inflater, this, true)
	private var numColumns: Int = ResourceUtil.getInteger(R.integer.show_list_num_columns, context)
	private var padding: Int = ResourceUtil.getDimenAsInt(R.dimen.common_h_padding, context)

	init
	{
		binding.list.addItemDecoration(ShowItemDecoration(padding, numColumns))
		binding.list.adapter = adapter
	}

	// Public methods

	fun configure(p_daysUntilContentIsOld : Int)
	{
		adapter.configure(p_daysUntilContentIsOld)
	}

	fun setData(p_value: ShowsManifest?)
	{
		// Assigning the adapter's manifest builds the rows and refreshes the whole list.
		adapter.manifest = p_value
	}

	fun setProvider(p_value: Provider?)
	{
		adapter.setProvider(p_value)
	}

	fun setShowConsumer(p_value : Consumer<Show>)
	{
		adapter.setShowConsumer(p_value)
	}

	fun setStreamConsumer(p_value : Consumer<IStream>)
	{
		adapter.setStreamConsumer(p_value)
	}

	fun setVideoConsumer(p_value : ((Video) -> Unit))
	{
		// The adapter reads this at call time through its forwarder, so it can be set before or
		// after setData.
		adapter.videoConsumer = p_value
	}

	fun setWatchedList(p_value : ArrayList<Video>)
	{
		adapter.setWatchedList(p_value)
	}

	override fun destroy()
	{
		// Delegates to the adapter, whose destroy has no body.
		adapter.destroy()
	}
}
