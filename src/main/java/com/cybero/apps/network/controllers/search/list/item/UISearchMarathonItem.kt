/*
 * A clickable search-result row for a Marathon. Assigning data fills the poster, title and
 * description. Assigning consumer installs a click listener that passes the current data to that
 * consumer.
 */
package com.cybero.apps.network.controllers.search.list.item

import android.content.Context
import com.cybero.apps.network.databinding.SearchMarathonItemBinding
import com.cybero.streams.data.Marathon
import com.jalsator.widget.UIComponent

class UISearchMarathonItem(context: Context): UIComponent(context) {

    private val binding: SearchMarathonItemBinding = SearchMarathonItemBinding.inflate(inflater, this, true)

    var data: Marathon? = null
        set(value) {
            field  = value
            // A null value clears the field but leaves the previously shown image and texts on
            // screen.
            value?.let {
                binding.image.url = it.poster
                binding.titleTxt.text = it.title
                binding.descriptionTxt.text = it.description
            }
        }

    var consumer: ((Marathon) -> Unit)? = null
        set(value) {
            field = value
            // The click reads data when the click happens, so later changes to data are reported.
            // A null data or consumer makes the click do nothing.
            setOnClickListener {
                data?.let { data ->
                    value?.invoke(data)
                }
            }
        }
}
