/*
 * Abstract Android component that shows one schedule airing's state and start time. Assigning a
 * new airing calls the subclass's drawState first and then drawTime, and onResume calls drawTime
 * again. drawTime shifts the start by the subclass's offset and formats it as a 12-hour clock. It
 * writes to the time view only when the text differs, ignoring case, from what was shown last.
 */
package com.cybero.apps.network.controllers.schedule.airings

import android.content.Context
import android.widget.TextView

import com.cybero.schedule.data.IAiring
import com.jalsator.utils.StringUtil
import com.jalsator.widget.UIComponent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class AbstractUIScheduleAiring(context: Context) : UIComponent(context) {

	protected var uiTimeTxt: TextView? = null

	private var time: String? = null
	var data: IAiring? = null
		set(data) {
			// Identity check, so assigning the same instance again skips the redraw, and null is
			// stored without drawing.
			if (data !== field) {
				field = data
				if (data != null) {
					drawState(data)
					drawTime()
				}
			}
		}

	abstract fun drawState(value: IAiring)
	abstract val offset: Int

	private fun drawTime() {
		if (data == null) return
		val time = data!!.startTime ?: return
		val timeFormat = SimpleDateFormat("hh:mma", Locale.US)
		timeFormat.timeZone = TimeZone.getDefault()
		// Offset is in milliseconds; an offset of 3600000 shows a 09:00 start as "10:00AM".
		var txt = timeFormat.format(Date(time.timeInMillis + offset))
		txt = txt.uppercase(Locale.getDefault())

		if (!StringUtil.equalsIgnoreCase(txt, this.time)) {
			this.time = txt
			// Only subclasses set uiTimeTxt, so while it is null the cached text still updates but
			// nothing is shown.
			if (uiTimeTxt != null) uiTimeTxt!!.text = txt
		}
	}

	override fun onResume() {
		super.onResume()
		drawTime()
	}
}
