package com.valdano.android.adobe

/**
 * A TV provider (MVPD) the user can sign in with.
 */
class Provider {
    var clickThroughUrl: String? = null
    var cobrandingImageTemplate: String? = null
    var displayName: String? = null
    var mvpd: String? = null

    /**
     * The provider's co-branding logo: the template with {mvpd}, {width} and {height} filled in.
     * The variant (such as "white") is not part of the template.
     */
    fun getCobrandingImageUrl(p_variant: String, p_width: Int, p_height: Int): String? {
        return cobrandingImageTemplate
            ?.replace("{mvpd}", mvpd ?: "")
            ?.replace("{width}", p_width.toString())
            ?.replace("{height}", p_height.toString())
    }
}
