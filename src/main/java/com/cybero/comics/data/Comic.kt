/*
 * Holds one comic's id, title, artist and image list.
 */
package com.cybero.comics.data

data class Comic(
    val ID: String,
    val title: String,
    val images: List<ComicImage>,
    val thumbnailPath: String,
    val artistID: String,
    val artistName: String
)
