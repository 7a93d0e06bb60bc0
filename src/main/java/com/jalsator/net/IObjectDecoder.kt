package com.jalsator.net

/**
 * Turns an untyped value into T; may return null or throw.
 */
interface IObjectDecoder<T> {
    /**
     * Decodes the provided generic object into the designated type.
     * @param p_input Any?
     * @return T?
     */
    @Throws(Throwable::class)
    fun decode(p_input: Any?): T?
}
