/*
 * Decodes records of accepted legal documents, one object or a whole array, into LegalDocument
 * values with the date, name and version as strings.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.LegalDocument

import org.json.JSONArray
import org.json.JSONObject

class LegalDocumentDecoder : IJSONDecoder<LegalDocument> {

    override fun decode(p_input: JSONObject): LegalDocument {
        // Missing fields become empty strings, and the name is read from the "docName" key.
        val acceptedDate = p_input.optString("acceptedDate")
        val documentName = p_input.optString("docName")
        val version = p_input.optString("version")
        return LegalDocument(acceptedDate, documentName, version)
    }

    override fun decode(p_input: JSONArray): ArrayList<LegalDocument> {

        val col = ArrayList<LegalDocument>()
        // For an empty array the range 0..-1 is empty and an empty list is returned; a non-object
        // element makes getJSONObject throw.
        for (i in 0 .. p_input.length()-1) {
            val obj = p_input.getJSONObject(i)
            col.add(this.decode(obj))
        }
        return col
    }




}
