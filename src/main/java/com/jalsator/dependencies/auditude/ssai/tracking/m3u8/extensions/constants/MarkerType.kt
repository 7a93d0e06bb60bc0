/*
 * Lists the begin and end marker kinds for ads, pods and preroll pods; to maps their exact,
 * case-sensitive text names onto the constants.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.m3u8.extensions.constants

enum class MarkerType {
    AD_BEGIN,
    AD_END,
    POD_BEGIN,
    POD_END,
    PREROLL_POD_BEGIN,
    PREROLL_POD_END;

    companion object {
        fun to( p_value: String ): MarkerType {
            return when( p_value ){
                "AdBegin" -> AD_BEGIN
                "AdEnd" -> AD_END
                "PodBegin" -> POD_BEGIN
                "PodEnd" -> POD_END
                "PrerollPodBegin" -> PREROLL_POD_BEGIN
                "PrerollPodEnd" -> PREROLL_POD_END
                else -> {
                    // Any other string, including a different case or extra spaces, throws rather
                    // than falling back to a default.
                    throw IllegalArgumentException("Invalid MarkerType value")
                }
            }
        }

    }

}
