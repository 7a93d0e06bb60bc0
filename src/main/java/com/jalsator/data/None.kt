package com.jalsator.data

/**
 * The absent [Optional].
 */
object None : Optional<Nothing>()
