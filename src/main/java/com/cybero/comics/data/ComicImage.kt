/*
 * Holds one comic image's URL with its width and height.
 */
package com.cybero.comics.data

data class ComicImage(
    val height: Int,
    val url: String,
    val width: Int
)
