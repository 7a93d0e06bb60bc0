package com.cybero.common.data

/**
 * A titled web link of a show or live show.
 */
interface ILink {
    val title: String?
    val url: String?
}
