/*
 * Copies every top-level key of a JSON object into a HashMap without converting values, so nested
 * objects and arrays stay JSONObject and JSONArray.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONObjectDecoder

import org.json.JSONObject

class TempHashMapDecoder : IJSONObjectDecoder<HashMap<String, Any?>> {

    //-- Decoding -----------------/

    override fun decode(p_input: JSONObject): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        val keys = p_input.keys()
        for (key in keys) {
            // opt returns the stored value, so an explicit JSON null is kept as JSONObject.NULL
            // rather than Kotlin null.
            val value = p_input.opt(key)
            map.put(key, value)
        }
        return map
    }
}
