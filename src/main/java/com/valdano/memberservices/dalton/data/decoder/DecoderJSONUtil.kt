package com.valdano.memberservices.dalton.data.decoder

class DecoderJSONUtil {

    companion object {

        fun parseQuery(str: String) : HashMap<String, String> {
            val and = str.split("&")
            val hashMap = HashMap<String, String>()
            and.forEach {
                // Pairs without '=' are skipped, a repeated key keeps its last value, and "a=b=c"
                // keeps only "b".
                val eq = it.split("=")
                if (eq.size > 1) {
                    hashMap.put(eq[0], eq[1])
                }
            }
            return hashMap
        }
    }
}
