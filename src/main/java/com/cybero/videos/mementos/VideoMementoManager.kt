package com.cybero.videos.mementos

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video

import org.json.JSONObject

/**
 * Watch history: one memento per video id, persisted in the app's preferences, holding what the
 * watched list needs to show and reopen the video plus where it stopped (lastViewedTime, seconds)
 * and when that was saved (lastSavedTime, epoch ms).
 */
class VideoMementoManager(p_context: Application) {

    private companion object {
        const val k_PREFS_KEY = "com.cybero.videos.mementos.VideoMementoManager"
    }

    private val prefs: SharedPreferences = p_context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE)

    /**
     * The memento of the video with that id, or null.
     */
    fun get(p_id: String?): Video? =
        if (p_id == null) null else prefs.getString(p_id, null)?.let { decode(it) }

    /**
     * Videos to resume, most recently saved first, at most p_count: those stopped after their
     * start and before their end.
     */
    fun getResumeList(p_count: Int): ArrayList<Video> =
        ArrayList(getAll()
            .filter { it.lastViewedTime > 0 && ((it.duration ?: 0.0) <= 0.0 || it.lastViewedTime < (it.duration ?: 0.0)) }
            .sortedByDescending { it.lastSavedTime }
            .take(p_count))

    /**
     * Every memento, in no particular order.
     */
    internal fun getAll(): List<Video> =
        prefs.all.values.mapNotNull { (it as? String)?.let { text -> decode(text) } }

    fun remove(p_id: String) {
        prefs.edit().remove(p_id).apply()
    }

    /**
     * Saves p_time (seconds) as the video's resume point, now, and sets both on the video too.
     */
    fun setVideoLastViewedTime(p_video: Video, p_time: Int) {
        val id = p_video.id ?: return

        p_video.lastViewedTime = p_time
        p_video.lastSavedTime = System.currentTimeMillis()

        prefs.edit().putString(id, encode(p_video)).apply()
    }

    private fun encode(p_video: Video): String =
        JSONObject()
            .put("auth", p_video.auth)
            .put("collectionID", p_video.collectionID)
            .put("collectionSlug", p_video.collectionSlug)
            .put("collectionTitle", p_video.collectionTitle)
            .put("duration", p_video.duration ?: 0.0)
            .put("episodeNumber", p_video.episodeNumber)
            .put("id", p_video.id)
            .put("mediaID", p_video.mediaID)
            .put("poster", p_video.poster)
            .put("seasonNumber", p_video.seasonNumber)
            .put("slug", p_video.slug)
            .put("title", p_video.title)
            .put("type", p_video.type.name)
            .put("lastSavedTime", p_video.lastSavedTime)
            .put("lastViewedTime", p_video.lastViewedTime)
            .toString()

    private fun decode(p_value: String): Video? =
        try {
            val json = JSONObject(p_value)

            Video(
                auth = json.optBoolean("auth"),
                collectionID = json.optString("collectionID").ifEmpty { null },
                collectionSlug = json.optString("collectionSlug").ifEmpty { null },
                collectionTitle = json.optString("collectionTitle").ifEmpty { null },
                duration = json.optDouble("duration", 0.0),
                episodeNumber = if (json.has("episodeNumber")) json.optInt("episodeNumber") else null,
                id = json.optString("id").ifEmpty { null },
                mediaID = json.optString("mediaID").ifEmpty { null },
                poster = json.optString("poster").ifEmpty { null },
                seasonNumber = if (json.has("seasonNumber")) json.optInt("seasonNumber") else null,
                slug = json.optString("slug").ifEmpty { null },
                title = json.optString("title").ifEmpty { null },
                type = VideoType.values().firstOrNull { it.name == json.optString("type") } ?: VideoType.UNKNOWN,
                lastSavedTime = json.optLong("lastSavedTime"),
                lastViewedTime = json.optInt("lastViewedTime")
            )
        } catch (p_error: Throwable) {
            // An unreadable memento counts as none.
            null
        }
}
