/*
 * Turns a JSON array of entries into Comic objects. It keeps only entries whose "value" object has
 * type "series" and whose platform blacklist does not name "android". Each kept entry goes through
 * the object overload, which builds its image list with getComicImages and may reverse it. Each
 * image prefers the "mobile" rendition and falls back to "desktop" when the mobile URL is empty.
 */
package com.cybero.comics.services.decoder

import android.text.TextUtils
import com.cybero.comics.data.Comic
import com.cybero.comics.data.ComicImage
import com.jalsator.json.IJSONArrayDecoder
import org.json.JSONArray
import org.json.JSONObject

class ComicsDecoder : IJSONArrayDecoder<Comic> {

    /**
     * An element that is not a JSON object makes getJSONObject throw JSONException, while a
     * missing "value" only skips that entry; an empty array gives an empty list.
     */
    override fun decode(p_input: JSONArray): ArrayList<Comic> {
        val comicsList = ArrayList<Comic>()

        (0 until p_input.length()).forEach {
            val comicInfo = p_input.getJSONObject(it).optJSONObject("value")
            if (comicInfo != null && !isBlacklisted(comicInfo) && TextUtils.equals(comicInfo.optString("type"), "series")) {
                comicsList.add(decode(comicInfo))
            }
        }

        return comicsList
    }

    fun decode(p_input: JSONObject): Comic {
        val comicImages = getComicImages(p_input.optJSONArray("comics"))
        // With "reverse": true, images [a, b, c] become [c, b, a]; a missing key keeps the source
        // order.
        val reverse = p_input.optBoolean("reverse", false)
        return Comic(
                p_input.optString("id"),
                p_input.optString("title"),
                if (reverse) comicImages.reversed() else comicImages,
                p_input.optString("archiveThumbnail"),
                p_input.optString("artist"),
                p_input.optString("artistName")
        )
    }

    private fun getComicImages(p_input: JSONArray?): List<ComicImage> {
        val comicImagesList = ArrayList<ComicImage>()
        val jsonArray = p_input ?: return emptyList()

        var jsonObject: JSONObject

        (0 until jsonArray.length()).forEach {
            val mobileImage = jsonArray.getJSONObject(it)
            // A missing "mobile" object becomes an empty one, so its URL reads as empty and the
            // desktop fallback is tried.
            jsonObject = mobileImage.optJSONObject("mobile") ?: JSONObject()
            val imageUrl = jsonObject.optString("url")
            // Fall back to the desktop image when the mobile one has no URL
            if (TextUtils.isEmpty(imageUrl)) {
                // If "desktop" is also missing, the empty mobile object stays, giving an empty URL
                // and height and width 0.
                jsonObject = mobileImage.optJSONObject("desktop") ?: jsonObject
            }

            comicImagesList.add(ComicImage(
                    jsonObject.optInt("height"),
                    jsonObject.optString("url"),
                    jsonObject.optInt("width")))
        }

        return comicImagesList
    }

    private fun isBlacklisted(p_input: JSONObject?): Boolean {

        val platformsBlacklist = p_input?.optJSONArray("platformsBlacklist") ?: return false

        (0 until platformsBlacklist.length()).forEach {
            val platform = platformsBlacklist.get(it)
            // Elements are matched by equality with the string, so non-string entries never count.
            if (platform == "android") {
                return true
            }
        }

        return false
    }
}
