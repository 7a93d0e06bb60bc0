/*
 * Wraps a RecyclerView from the menu layout and passes every data, route, state and click-callback
 * call through to one MenuAdapter. init() must run before the other methods, since it creates both
 * the adapter and the list.
 */
package com.cybero.apps.network.controllers.menu

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.menu.items.featured.FeaturedItem
import com.cybero.streams.data.NavItem
import com.jalsator.ads.simple.data.SimpleAd
import com.jalsator.routing.IRoute
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIContainer

class UIMenu : UIContainer {
	lateinit var uiList: RecyclerView
	lateinit var adapter: MenuAdapter
	// Constructors
	constructor(p_context: Context) : this(p_context, null)
	@JvmOverloads
	constructor(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int = 0) : super(p_context, p_attrs, p_defStyle)
	fun setData(p_value: ArrayList<NavItem>, p_ad: SimpleAd?, p_featured: FeaturedItem?, p_authenticated: Boolean, p_simulcastOn: Boolean, p_embedded: Boolean) {
		// Data is loaded into the adapter before it is attached, so the list binds against the
		// full item set on its first layout.
		adapter.setData(p_value, p_ad, p_featured, p_authenticated, p_simulcastOn, p_embedded)
		uiList.setAdapter(adapter)
	}
	fun setRoute(p_value: IRoute) = adapter.setRoute(p_value)
	fun setRouteConsumer(p_value: Consumer<IRoute>) = adapter.setRouteConsumer(p_value)
	fun setSimpleAdConsumer(p_value: Consumer<SimpleAd>) = adapter.setSimpleAdConsumer(p_value)
	fun setState(p_value: MenuState?) = adapter.setState(p_value)
	override fun destroy() = adapter.destroy()
	/**
	 * Scrolls back to the first row without touching the adapter's data.
	 */
	fun reset() = uiList.scrollToPosition(0)
	/**
	 * Unlike setData, this keeps the navigation list and ad and only changes the featured, auth
	 * and simulcast values.
	 */
	fun update(p_featured: FeaturedItem?, p_authenticated: Boolean, p_simulcastOn: Boolean) = adapter.update(p_featured, p_authenticated, p_simulcastOn)
	override fun init() {
		super.init()
		setContentView(R.layout.menu)
		adapter = MenuAdapter(context)
		uiList = findViewById(R.id.list)
	}
}
