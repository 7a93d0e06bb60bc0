/*
 * A list row that shows one status message: setData stores the string, puts it into the layout's
 * status text view and returns the row so calls can be chained.
 */
package com.cybero.apps.network.controllers.search.list.item

import android.content.Context
import com.cybero.apps.network.databinding.SearchStatusItemBinding
import com.jalsator.widget.UIComponent

class UISearchListStatusItem(context: Context): UIComponent(context) {

    private val binding: SearchStatusItemBinding = SearchStatusItemBinding.inflate(inflater, this, true)
    private var _data: String? = null

    fun setData(value: String): UISearchListStatusItem {
        _data = value
        binding.statusText.text = value
        return this
    }


}
