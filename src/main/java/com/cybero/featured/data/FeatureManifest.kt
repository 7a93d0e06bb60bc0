package com.cybero.featured.data

import com.cybero.videos.data.Video

/**
 * The featured items: landing and nav are the videos the menu features (full and embedded menu),
 * shows is the Show or Video at the top of the shows list.
 */
class FeatureManifest {
    var landing: Video? = null
    var nav: Video? = null
    var shows: Any? = null
}
