package com.cybero.schedule.constants

/**
 * The two schedules: LINEAR is the TV channel's, STREAM the online streams'.
 */
enum class ScheduleType {
    LINEAR, STREAM
}
