package com.jalsator.media.manifests.m3u8.decoders

import com.jalsator.net.IStringTranslator

import java.util.Scanner

/**
 * Reads an HLS master playlist and returns the URI of its first variant stream, the one a player
 * starts with. The URI is returned as written, so a relative one stays relative to the master
 * playlist. A playlist with no variant stream throws.
 */
class M3U8VariantManifestURLDecoder : IStringTranslator<String> {

    override fun decode(p_value: String): String {

        val scanner = Scanner(p_value)

        while (scanner.hasNextLine()) {
            if (scanner.nextLine().trim().startsWith("#EXT-X-STREAM-INF:")) {
                // the variant URI is the next line that is neither blank nor a tag or comment
                while (scanner.hasNextLine()) {
                    val line = scanner.nextLine().trim()

                    if (line.isNotEmpty() && !line.startsWith("#")) return line
                }
            }
        }

        throw IllegalArgumentException("No variant stream in the M3U8 manifest")
    }
}
