package com.valdano.android.adobe

import org.json.JSONObject

/**
 * A TV provider (MVPD) a user can sign in with, as the provider manifest describes it.
 *
 * The image templates hold the placeholders {mvpd}, {width}, {height} and, for cobranding,
 * {variant}; the url getters fill them in.
 */
class Provider
{
    /** The provider's own page, opened when its logo is tapped. */
    var clickThroughUrl: String? = null

    var cobrandingImageTemplate: String? = null

    /** Country codes the provider serves, for the primary (icon) list. */
    var countryCodes: Array<String> = arrayOf()

    var darkPhaseMessage: String? = null

    /** A provider in its dark phase cannot be signed in with; its message is shown instead. */
    var isInDarkPhase: Boolean = false

    var displayName: String = ""

    /** Whether sign-in with this provider is enabled on this platform. */
    var isEnabled: Boolean = false

    var loginMethod: String? = null

    /** The provider id. */
    var mvpd: String = ""

    var pickerImageTemplate: String? = null

    var isPrimary: Boolean = false

    /** The position in the primary (icon) list, from 1. */
    var primaryOrder: Int = 0

    var providerData: JSONObject? = null

    /** Whether the provider is listed for the user to pick. */
    var isVisible: Boolean = false

    /**
     * The logo for the provider picker, or null without a picker template.
     */
    fun getPickerImageUrl(p_width: Int, p_height: Int): String? =
        fillTemplate(pickerImageTemplate, "", p_width, p_height)

    /**
     * The cobranding logo in the given variant (such as "white"), or null without a cobranding
     * template.
     */
    fun getCobrandingImageUrl(p_variant: String, p_width: Int, p_height: Int): String? =
        fillTemplate(cobrandingImageTemplate, p_variant, p_width, p_height)

    private fun fillTemplate(p_template: String?, p_variant: String, p_width: Int, p_height: Int): String? =
        if (p_template.isNullOrBlank()) null
        else p_template
            .replace("{mvpd}", mvpd)
            .replace("{variant}", p_variant)
            .replace("{width}", p_width.toString())
            .replace("{height}", p_height.toString())
}
