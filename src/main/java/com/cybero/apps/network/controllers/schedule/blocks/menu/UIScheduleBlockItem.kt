/*
 * A clickable schedule menu item for a Block. Assigning data labels its day as TODAY, TOMORROW, or
 * an uppercased English weekday, month and day. Clicking hands the current Block to blockConsumer.
 */
package com.cybero.apps.network.controllers.schedule.blocks.menu

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ScheduleBlockItemBinding
import com.cybero.schedule.data.Block
import com.jalsator.utils.DateUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIContainer
import java.text.SimpleDateFormat
import java.util.Locale

class UIScheduleBlockItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : UIContainer(context, attrs, defStyle) {
    private val binding: ScheduleBlockItemBinding =
        ScheduleBlockItemBinding.inflate(inflater, this, true)

    var blockConsumer: Consumer<Block>? = null
        set(value) {
            field = value
            setOnClickListener {
                if (data != null && value != null) {
                    value.accept(data!!)
                }
            }
        }

    var data: Block? = null
        set(value) {
            // An equal block is ignored. Null, or a block without startTime, leaves the old label
            // in place.
            if (value != field) {
                field = value
                value?.startTime?.let{
                    if (DateUtil.isToday(it)) {
                        binding.dayTxt.text = "TODAY"
                    } else if (DateUtil.isTomorrow(it)) {
                        binding.dayTxt.text = "TOMORROW"
                    } else {
                        // The Locale.US pattern keeps day and month names in English regardless of
                        // device locale.
                        val dateFormat = SimpleDateFormat("EEE, MMM dd", Locale.US)
                        val formattedDate = dateFormat.format(it.time).uppercase(Locale.getDefault())
                        binding.dayTxt.text = formattedDate
                    }
                }
            }
        }
}
