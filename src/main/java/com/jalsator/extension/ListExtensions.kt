package com.jalsator.extension

/**
 * The element at [index], or null when the list has none there.
 */
fun <T> List<T>.getElement(index: Int): T? = getOrNull(index)
