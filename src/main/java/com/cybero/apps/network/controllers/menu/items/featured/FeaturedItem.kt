package com.cybero.apps.network.controllers.menu.items.featured

import com.cybero.videos.data.Video

/**
 * The video featured at the top of a menu, with the title shown for it. Both are null when no
 * video is featured.
 */
data class FeaturedItem(val title: String?, val video: Video?)
