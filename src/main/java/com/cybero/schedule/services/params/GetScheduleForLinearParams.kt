package com.cybero.schedule.services.params

/**
 * How many days of the linear schedule to ask for, from today.
 */
data class GetScheduleForLinearParams(val numberOfDays: Int)
