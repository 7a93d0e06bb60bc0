package com.jalsator.data

/**
 * The [Optional] that holds a value.
 */
data class Some<out T>(val value: T) : Optional<T>()
