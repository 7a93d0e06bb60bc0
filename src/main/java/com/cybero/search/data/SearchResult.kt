/*
 * Holds one search hit: its score, its kind and an untyped payload object.
 */
package com.cybero.search.data

import com.cybero.search.constants.SearchResultType

data class SearchResult(
    val score: Double,
    val type: SearchResultType,
    val data: Any
)
