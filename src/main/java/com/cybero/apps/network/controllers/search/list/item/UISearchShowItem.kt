/*
 * A search-result row for a Show. setData fills the title and subtitle, and setConsumer makes a
 * click hand the stored show to the consumer. Both return the row for chaining.
 */
package com.cybero.apps.network.controllers.search.list.item

import android.content.Context
import com.cybero.apps.network.databinding.SearchShowItemBinding
import com.cybero.shows.data.Show
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent

class UISearchShowItem(context: Context): UIComponent(context) {

    private val binding: SearchShowItemBinding = SearchShowItemBinding.inflate(inflater, this, true)
    private lateinit var _data: Show

    fun setData(value: Show): UISearchShowItem {
        _data = value
        binding.titleTxt.text = value.title
        // Missing metadata or a missing description gives an empty subtitle.
        binding.subtitleTxt.text = value.metadata?.description ?: ""
        return this
    }

    fun setConsumer(value: Consumer<Show>): UISearchShowItem {
        // _data is lateinit, so a click before setData has run throws.
        setOnClickListener { value.accept(_data) }
        return this
    }

}
