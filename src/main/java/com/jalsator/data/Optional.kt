package com.jalsator.data

/**
 * A value that may be absent: [Some] holds one, [None] holds none. Unlike a nullable type it can
 * be emitted by an Rx stream.
 */
sealed class Optional<out T>

/**
 * [None] for null, otherwise [Some] holding the value.
 */
fun <T> asOptional(p_value: T?): Optional<T> = if (p_value == null) None else Some(p_value)
