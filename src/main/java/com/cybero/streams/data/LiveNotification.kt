/*
 * Holds a live notification's details, dates, contacts and videos. Every field defaults to null or
 * false, so callers can pass only the fields they have.
 */
package com.cybero.streams.data

import com.cybero.common.data.Link
import com.cybero.videos.data.Video

import java.util.ArrayList
import java.util.Calendar

data class LiveNotification(
        val date: Calendar? = null,
        val description: String? = null,
        val email: String? = null,

        val isLive: Boolean = false,

        val links: ArrayList<Link>? =null,

        val liveShow: LiveShow? = null,

        val pip: Video? = null,

        val startTime: Calendar? = null,
        val telephone: String? = null,

        val title: String? = null,

        val video: Video? = null
)
