package com.jalsator.utils

/**
 * Texts supplied at run time (e.g. by the remote config) that take the place of the app's own:
 * StringResources[key] gives the text added for the key, or the key itself when none was added.
 */
object StringResources {
    private val strings = HashMap<String, String>()

    /**
     * Adds or replaces the texts; a null map adds nothing.
     */
    @JvmStatic
    @Synchronized
    fun add(p_strings: Map<String, String>?) {
        if (p_strings != null) strings.putAll(p_strings)
    }

    @JvmStatic
    @Synchronized
    operator fun get(p_key: String): String {
        return strings[p_key] ?: p_key
    }
}
