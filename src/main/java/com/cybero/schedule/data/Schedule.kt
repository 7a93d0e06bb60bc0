package com.cybero.schedule.data

/**
 * Both schedules, each as its blocks: the TV channel's (linear) and the online streams'.
 */
class Schedule(
    val linear: ArrayList<Block>,
    val stream: ArrayList<Block>
)
