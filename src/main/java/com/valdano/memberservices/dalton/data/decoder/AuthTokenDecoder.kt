/*
 * Turns a JSON object holding a pipe-delimited token string into an AuthToken. The "value" field
 * is split on "|" into four parts read in a fixed order (id, permissions, signature, timestamp),
 * and any missing part aborts decoding with NetworkErrorException.
 */
package com.valdano.memberservices.dalton.data.decoder

import android.accounts.NetworkErrorException

import com.jalsator.extension.getElement
import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.AuthToken

import org.json.JSONObject

class AuthTokenDecoder : IJSONObjectDecoder<AuthToken> {

    override fun decode(p_input: JSONObject): AuthToken {

        // get throws if "value" is absent; the whole raw string is kept and passed as the token's
        // last argument.
        val value = p_input.get("value").toString()
        // Example: "t1|read^write|sig|42" yields TID t1, authZ {read, write}, signature sig and
        // timestamp 42.
        val partials = value.split("|")

        var element = partials.getElement(0)
        val TID : String = if (element != null) element else throw NetworkErrorException("Translation failed in ${this.javaClass.name}, TID not found")

        element = partials.getElement(1)
        // Permissions are separated by "^" and collected into a set, so duplicate entries collapse
        // into one.
        val authZ : HashSet<String> = if (element!= null) element.split("^").toHashSet() else throw NetworkErrorException("Translation failed in ${this.javaClass.name}, authZ not found")

        element = partials.getElement(2)
        val sig : String = if (element != null) element else throw NetworkErrorException("Translation failed in ${this.javaClass.name}, signature not found")

        element = partials.getElement(3)
        val timestamp : Long =
                if (element!= null) java.lang.Long.parseLong(element) else throw NetworkErrorException("Translation failed in ${this.javaClass.name}, timestamp not found")

        // Parts after the fourth are ignored.
        return AuthToken(TID, authZ, sig, timestamp, value)
    }
}
