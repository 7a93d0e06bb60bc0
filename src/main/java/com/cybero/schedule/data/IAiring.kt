package com.cybero.schedule.data

import java.util.Calendar

/**
 * One entry of a schedule.
 */
interface IAiring {
    val startTime: Calendar?
    val title: String?
}
