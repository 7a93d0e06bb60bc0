/*
 * A header label for a schedule block's day. Assigning block writes TODAY, TOMORROW, or the start
 * date as an uppercased weekday, month and two-digit day.
 */
package com.cybero.apps.network.controllers.schedule.airings

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ScheduleHeaderBinding
import com.cybero.schedule.data.Block
import com.jalsator.utils.DateUtil
import com.jalsator.widget.UIContainer
import java.text.SimpleDateFormat
import java.util.Locale

class UIScheduleHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : UIContainer(context, attrs, defStyle) {
    private val binding: ScheduleHeaderBinding =
        ScheduleHeaderBinding.inflate(inflater, this, true)

    /**
     * Setting null, or a block with no startTime, stores it but leaves the previous label text on
     * screen.
     */
    var block: Block? = null
        set(value) {
            field = value
            value?.startTime?.let {
                // The checks run in order: today is tested first, then tomorrow, and only other
                // days fall through to the formatted date.
                when {
                    DateUtil.isToday(it) -> binding.labelTxt.text = "TODAY"
                    DateUtil.isTomorrow(it) -> binding.labelTxt.text = "TOMORROW"
                    else -> {
                        // The Locale.US pattern gives English day and month names whatever the
                        // device locale is.
                        val dateFormat = SimpleDateFormat("EEE, MMM dd", Locale.US)
                        val formattedDate = dateFormat.format(it.time).uppercase(Locale.getDefault())
                        binding.labelTxt.text = formattedDate
                    }
                }
            }
        }

}
