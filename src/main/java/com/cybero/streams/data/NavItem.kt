package com.cybero.streams.data

import com.cybero.streams.constants.NavItemType

/**
 * One row of the side menu. data is filled after decoding: the IStream of a STREAM item, the list
 * of marathons of the MARATHONS item, the query typed into the SEARCH item.
 */
data class NavItem(
    val description: String,
    val streamId: String?,
    val authedIcon: String?,
    val authRolloverIcon: String?,
    val icon: String,
    val rolloverIcon: String?,
    val title: String,
    val videoId: String?,
    val type: NavItemType,
    val order: Int = 0
) {
    var data: Any? = null
}
