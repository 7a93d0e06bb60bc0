/*
 * Modal dialog for choosing a birthday. Its DatePicker starts on the day before the dialog was
 * created and is limited to dates from 107 years ago up to now. Tapping Done writes the picked
 * date into calendar and hands that same Calendar instance to calendarConsumer. The dialog does
 * not dismiss itself.
 */
package com.cybero.apps.network.controllers.account.register.form.birthday

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import com.cybero.apps.network.R
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIButton
import java.util.Calendar

class UIBirthdayPicker(context: Context) : Dialog(context, R.style.modal_theme) {
    var calendarConsumer: Consumer<Calendar>? = null
    /**
     * Also holds the final pick, so the consumer receives this same mutable instance on every Done
     * tap.
     */
    val calendar: Calendar = Calendar.getInstance().apply {
        this.add(Calendar.DAY_OF_YEAR, -1)
    }

    init {
        val maxAge = Calendar.getInstance()
        // The earliest selectable date is 107 years before now.
        maxAge.add(Calendar.YEAR, -107)
        this.setContentView(R.layout.account_register_birthdayselector)
        // With no change listener, the picker's value is read only when Done is tapped.
        this.findViewById<DatePicker>(R.id.datepicker).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        this.findViewById<DatePicker>(R.id.datepicker).maxDate = Calendar.getInstance().timeInMillis
        this.findViewById<DatePicker>(R.id.datepicker).minDate = maxAge.timeInMillis
        this.findViewById<UIButton>(R.id.done_btn).setOnClickListener { onDateDefined() }
    }

    private fun onDateDefined() {
        val year = this.findViewById<DatePicker>(R.id.datepicker).year
        val month = this.findViewById<DatePicker>(R.id.datepicker).month
        val day = this.findViewById<DatePicker>(R.id.datepicker).dayOfMonth
        // Only year, month and day change; the time of day from creation stays, and the month is
        // zero-based as in both DatePicker and Calendar.
        calendar.set(year, month, day)
        calendarConsumer?.accept(calendar)
    }
}
