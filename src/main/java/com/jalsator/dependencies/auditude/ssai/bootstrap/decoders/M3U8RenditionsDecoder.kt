/*
 * Parses master playlist text line by line and keeps entries in playlist order. Each stream info
 * line that carries both BANDWIDTH and RESOLUTION becomes a rendition whose URL is the line that
 * follows it.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.decoders

import com.jalsator.dependencies.auditude.ssai.bootstrap.data.M3U8Rendition
import com.jalsator.net.IStringTranslator

import java.util.ArrayList
import java.util.Scanner
import java.util.regex.Pattern

class M3U8RenditionsDecoder : IStringTranslator<ArrayList<M3U8Rendition>> {

    override fun decode(p_value: String): ArrayList<M3U8Rendition> {

        val scanner = Scanner(p_value)
        // BANDWIDTH must appear before RESOLUTION; for example,
        // BANDWIDTH=800000,RESOLUTION=640x360 gives 800000, 640 and 360.
        val pattern = Pattern.compile("^#EXT-X-STREAM-INF:.*BANDWIDTH=(\\d+).*RESOLUTION=([\\dx]+).*")
        val list = ArrayList<M3U8Rendition>()

        while (scanner.hasNextLine()) {
            val matcher = pattern.matcher(scanner.nextLine())
            if (matcher.matches()) {
                // Any failure skips only this entry: a resolution without x, a number out of
                // range, or a stream line with no following line.
                try {
                    val results = matcher.group(2).split("x")
                    val bandwidth = matcher.group(1).toLong()
                    val width = results[0].toInt()
                    val height = results[1].toInt()
                    // the rendition URL follows its stream info line
                    val url = scanner.nextLine()
                    val rendition = M3U8Rendition(url, bandwidth, width, height)
                    list.add(rendition)
                }
                catch(p_error : Throwable) {}
            }
        }

        return list
    }
}
