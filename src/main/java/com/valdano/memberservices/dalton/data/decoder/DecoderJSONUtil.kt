/*
 * Parses a query string such as "a=1&b=2" into a map from keys to values, here {a=1, b=2}.
 */
package com.valdano.memberservices.dalton.data.decoder

class DecoderJSONUtil {

    companion object {

        fun parseQuery(str: String) : HashMap<String, String> {
            val pairs = str.split("&")
            val hashMap = HashMap<String, String>()
            pairs.forEach {
                // Pairs without "=" are skipped, only the text up to a second "=" is kept ("k=a=b"
                // gives k to a), values are not URL-decoded, and a repeated key keeps its last
                // value.
                val keyValue = it.split("=")
                if (keyValue.size > 1) {
                    hashMap.put(keyValue[0], keyValue[1])
                }
            }
            return hashMap
        }
    }
}
