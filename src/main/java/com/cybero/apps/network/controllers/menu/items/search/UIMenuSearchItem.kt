/*
 * A search row for a menu. setData binds a NavItem, showing its uppercased title as the field's
 * hint and its icon as the image. setConsumer installs a click listener that hands that item on.
 * setQueryConsumer forwards editor actions from the text field. Clicks before setData do nothing,
 * because no item is held yet.
 */
package com.cybero.apps.network.controllers.menu.items.search

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cybero.apps.network.databinding.MenuSearchItemBinding
import com.cybero.streams.data.NavItem
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import java.util.Locale

class UIMenuSearchItem(context: Context) : UIComponent(context) {

    private val binding: MenuSearchItemBinding =
        MenuSearchItemBinding.inflate(inflater, this, true)

    /**
     * Each call replaces the click listener. The listener reads navItem and query only when
     * clicked, so setData may be called before or after this.
     */
    fun setConsumer(value: Consumer<NavItem>): UIMenuSearchItem {
        setOnClickListener(View.OnClickListener {
            navItem?.let { item ->
                // a typed query becomes the item's data before it is passed on
                this.query?.let {
                    // An empty query keeps the item's current data. The item is changed in place,
                    // so a query written on an earlier click stays on the bound item.
                    if (it.isNotEmpty()) {
                        item.data = it
                    }
                }
                value.accept(item)
            }

        })
        return this
    }

    private var navItem: NavItem? = null
    val query: String?
        get() = binding.searchEditText.text?.toString()

    fun setData(value: NavItem): UIMenuSearchItem {
        // Rebinding an equal item is skipped, which keeps the current hint and image.
        if (value != navItem) {
            this.navItem = value
            binding.searchEditText.hint = value.title.uppercase(Locale.getDefault())
            binding.image.setUrl(value.icon)
        }
        return this
    }

    fun setQueryConsumer(value: Consumer<TextView>): UIMenuSearchItem {
        // Returning true marks every editor action as handled, so the field's default action never
        // runs.
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            value.accept(v)
            true
        }
        return this
    }

}
