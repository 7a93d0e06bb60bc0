/*
 * Lists the kinds of item a search hit can be: clip, episode, marathon or show.
 */
package com.cybero.search.constants

enum class SearchResultType {
    CLIP, EPISODE, MARATHON, SHOW
}
