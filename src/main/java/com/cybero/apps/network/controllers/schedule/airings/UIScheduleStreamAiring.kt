/*
 * A schedule airing for stream items, inflating its own layout and rendering the title in upper
 * case with a red marker on live items.
 */
package com.cybero.apps.network.controllers.schedule.airings

import android.content.Context
import android.text.Html

import com.cybero.apps.network.R
import com.cybero.schedule.data.IAiring
import com.cybero.schedule.data.StreamAiring
import com.jalsator.widget.UIText

import java.util.Locale

class UIScheduleStreamAiring(context: Context) : AbstractUIScheduleAiring(context) {
	/**
	 * Zero offset, so the shown time is the start time unchanged.
	 */
	override val offset: Int = 0

	override fun init() {
		super.init()
		this.setContentView(R.layout.schedule_airing_online)
		uiTimeTxt = findViewById<UIText>(R.id.time_txt)
	}

	override fun drawState(value: IAiring) {
		// Throws ClassCastException if the airing is not a StreamAiring.
		val itemData = value as StreamAiring
		// A null title becomes an empty string, so a live item still shows the marker.
		var txt = value.title?.uppercase(Locale.getDefault()) ?: ""

		// Append LIVE indicator
		if (!itemData.isReplay) {
			txt += "<font color=\"#ff0000\"> (L)</font>"
		}
		val showTxt = findViewById<UIText>(R.id.show_txt)
		// fromHtml turns the font tag into red text.
		showTxt.text = Html.fromHtml(txt)
	}
}
