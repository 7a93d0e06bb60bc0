package com.jalsator.dependencies.iab.privacy

/**
 * Builds an IAB CCPA "US Privacy" string: the spec version (1), then Y or N for notice given,
 * opt-out of sale and coverage by the Limited Service Provider Agreement. For example notice given,
 * no opt-out and not covered give "1YNN".
 */
class PrivacyStringBuilder(val notice: Boolean, val optOutSale: Boolean, val lspaCovered: Boolean) {

    fun build(): String {
        return "$VERSION${flag(notice)}${flag(optOutSale)}${flag(lspaCovered)}"
    }

    private fun flag(p_value: Boolean): String {
        return if (p_value) "Y" else "N"
    }

    companion object {
        private const val VERSION = 1
    }
}
