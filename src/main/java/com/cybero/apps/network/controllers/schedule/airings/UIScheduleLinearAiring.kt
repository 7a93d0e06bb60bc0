/*
 * A schedule row for a LinearAiring, showing its series title, rating and title in upper case plus
 * its start time. The time is shifted by ScheduleUtil.getOffset. It is drawn when data changes and
 * again whenever the view becomes shown and attached, so a changed offset appears without new
 * data. The time field caches the last text so the label is written only when it differs.
 */
package com.cybero.apps.network.controllers.schedule.airings

import android.content.Context
import com.cybero.apps.network.databinding.ScheduleAiringTvBinding
import com.cybero.schedule.data.IAiring
import com.cybero.schedule.data.LinearAiring
import com.cybero.schedule.utils.ScheduleUtil
import com.jalsator.utils.StringUtil
import com.jalsator.widget.UIContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UIScheduleLinearAiring(context: Context) : UIContainer(context) {
    private val binding: ScheduleAiringTvBinding =
        ScheduleAiringTvBinding.inflate(inflater, this, true)

    /**
     * Data must be a LinearAiring or this cast throws. Null fields show as empty text.
     */
    private fun drawState(value: IAiring) {
        val airing = value as LinearAiring
        binding.showTxt.text = airing.seriesTitle?.uppercase(Locale.getDefault()) ?: ""
        binding.ratingTxt.text = airing.tvRating?.uppercase(Locale.getDefault()) ?: ""
        binding.titleTxt.text = airing.title?.uppercase(Locale.getDefault()) ?: ""
    }

    var data: IAiring? = null
        set(value) {
            // An equal airing is not redrawn. Null is stored but leaves the old labels.
            if (value != field) {
                field = value
                value?.let{
                    drawState(it)
                    drawTime()
                }
            }
        }

    /**
     * Holds the last time text written, compared ignoring case before each redraw.
     */
    private var time: String? = null

    private fun drawTime() {
        data?.startTime?.let{
            val sdf = SimpleDateFormat("hh:mma", Locale.US)
            sdf.timeZone = TimeZone.getDefault()
            // The offset is added to epoch milliseconds. For example, a start at 9:05 PM with
            // offset 0 gives "09:05PM", and with offset 3600000 gives "10:05PM".
            val tempTime = sdf.format(Date(it.timeInMillis + offset)).uppercase(Locale.getDefault())
            if (!StringUtil.equalsIgnoreCase(tempTime, time)) {
                time = tempTime
                binding.timeTxt.text = tempTime
            }
        }
    }

    /**
     * Redrawing here lets an offset that changed while the view was hidden show on return.
     */
    protected override fun onShownAndAttachedChanged(value: Boolean) {
        super.onShownAndAttachedChanged(value)
        if (value) {
            drawTime()
        }
    }

    val offset: Int
        get() = ScheduleUtil.getOffset()
}
