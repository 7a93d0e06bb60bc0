/*
 * Builds a one-item Media RSS 2.0 document as a string from a channel name, item title, guid and
 * optional rating.
 */
package com.jalsator.media.rss

import android.text.TextUtils

import java.net.URLEncoder

class MediaRSSResource(var channel: String, var guid: String, var rating: String? = null, var ratingScheme: String? = null, var title: String) {
    fun toRSSString(): String {
        var rssString = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
        rssString += "<channel><title>${TextUtils.htmlEncode(channel)}</title>"
        rssString += "<item>"
        // Only the title is URL-encoded, so a space becomes '+'; channel, guid and rating are
        // XML-escaped.
        rssString += "<title>${URLEncoder.encode(this.title, "utf-8")}</title>"
        // A null or empty rating leaves out the media:rating element, so ratingScheme only matters
        // when a rating is set.
        if (!TextUtils.isEmpty(this.rating)) {
            // For example, rating "PG" with no scheme gives scheme="urn:v-chip".
            val scheme = if (TextUtils.isEmpty(ratingScheme)) "urn:v-chip" else ratingScheme
            rssString += "<media:rating scheme=\"${TextUtils.htmlEncode(scheme)}\">${TextUtils.htmlEncode(this.rating)}</media:rating>"
        }

        rssString += "<guid>${TextUtils.htmlEncode(this.guid)}</guid>"
        rssString += "</item>"
        rssString += "</channel>"
        rssString += "</rss>"
        return rssString
    }
}
