package com.jalsator.net

class StringDecoder : IStringTranslator<String>, IObjectDecoder<String> {
    /**
     * Decodes the provided generic object into the designated type.
     * @param p_input Any?
     * @return String?
     */
    @Throws(Throwable::class)
    override fun decode(p_input: Any?): String? {
        // Input that is not a String yields null rather than throwing.
        return p_input as? String?
    }

    /**
     * Decodes the provided string into the designated type.
     * @param p_input The string to be decoded.
     * @return The decoded result.
     */
    @Throws(Throwable::class)
    override fun decode(p_input: String?): String? {
        // Strings pass through unchanged.
        return p_input
    }
}
