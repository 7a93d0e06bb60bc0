/*
 * Hosts a UIMenu and feeds it navigation, an optional simple ad, a featured item, sign-in state
 * and simulcast availability taken from the injected managers. The no-argument init() must run
 * first: it injects fields, creates uiMenu and wires its click callbacks, so calling
 * init(Boolean), setRoute or destroy before it hits an unset lateinit. The embedded flag chosen in
 * init(Boolean) decides whether the ad is shown and which featured video is used. Between onResume
 * and onPause, simulcast state events refresh the menu.
 */
package com.cybero.apps.network.controllers.menu

import android.content.Context
import android.util.AttributeSet

import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.ads.AdPlacement
import com.cybero.apps.network.ads.AdUtil
import com.cybero.apps.network.controllers.menu.items.featured.FeaturedItem
import com.cybero.apps.network.routing.utils.RouterUtil
import com.cybero.simulcast.events.SimulcastStateEvent
import com.cybero.simulcast.utils.SimulcastManager
import com.jalsator.ads.simple.data.SimpleAd
import com.jalsator.intents.URLIntentFactory
import com.jalsator.ioc.Injection
import com.jalsator.routing.IRoute
import com.jalsator.routing.Router
import com.jalsator.widget.UIComponent
import com.valdano.tve.managers.AuthManager

import javax.inject.Inject

class MenuController : UIComponent {
	@Inject lateinit var appData: AppData
	@Inject lateinit var router: Router
	@Inject lateinit var authMgr: AuthManager
	@Inject lateinit var simulcastMgr: SimulcastManager
	private var embedded: Boolean = false
	lateinit var uiMenu: UIMenu
	// Constructors
	constructor(p_context: Context) : this(p_context, null)
	@JvmOverloads
	constructor(p_context: Context, p_attrs: AttributeSet?, p_defStyle: Int = 0) : super(p_context, p_attrs, p_defStyle)
	override fun destroy() {
		super.destroy()
		uiMenu.destroy()
	}
	fun setRoute(p_value: IRoute) { uiMenu.setRoute(p_value) }
	fun init(p_embedded: Boolean) {
		embedded = p_embedded
		// In embedded mode the ad slot is passed as null, so only a non-embedded menu can show the
		// CHANNELS_LIST placement.
		uiMenu.setData(appData.navigation, if (embedded) null else AdUtil.getSimpleAdPlacement(appData.ads.simple.placements, AdPlacement.CHANNELS_LIST), getFeaturedItem(), authMgr.isAuthenticated, simulcastMgr.isAvailable(), embedded)
	}
	override fun init() {
		super.init()
		Injection.inject(context, this)
		uiMenu = UIMenu(context)
		uiMenu.setState(appData.menuState)
		// The route is marked on the menu before navigating, so the tapped entry is highlighted
		// even if routing swaps the screen at once.
		uiMenu.setRouteConsumer { setRoute(it); RouterUtil.route(router, it) }
		uiMenu.setSimpleAdConsumer { onSimpleAdClicked(it) }
		addView(uiMenu)
	}
	private fun setData() { uiMenu.update(getFeaturedItem(), authMgr.isAuthenticated, simulcastMgr.isAvailable()) }
	private fun getFeaturedItem(): FeaturedItem {
		// Embedded menus show the features' nav video and others the landing video; if features is
		// null, the FeaturedItem gets a null title and video.
		val video = if (embedded) appData.features?.nav else appData.features?.landing
		return FeaturedItem(video?.title, video)
	}
	override fun onPause() {
		super.onPause()
		// Unregisters by this same instance, matching the on(…, this) call in onResume so events
		// stop while paused.
		simulcastMgr.off(this)
	}
	override fun onResume() {
		super.onResume()
		simulcastMgr.on(SimulcastStateEvent::class.java, this).subscribe { setData() }
		// Refreshes straight away because the subscription only reacts to later events, and auth
		// or simulcast state may have changed while paused.
		setData()
	}
	// SimpleAd
	private fun onSimpleAdClicked(p_value: SimpleAd) = URLIntentFactory.createAndStart(context, p_value.link, context.getString(R.string.app_site_base))
}
