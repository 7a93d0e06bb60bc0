package com.cybero.common.data

/**
 * A titled link.
 */
interface ILink {
    val title: String?
    val url: String?
}
