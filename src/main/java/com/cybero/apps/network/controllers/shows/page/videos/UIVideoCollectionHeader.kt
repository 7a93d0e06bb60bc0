/*
 * A header for one season's group of videos that shows the season name in upper case. elementColor
 * fills the content area, and textColor tints the title. index picks the header height, so the
 * first header in a list can use its own dimension.
 */
package com.cybero.apps.network.controllers.shows.page.videos

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsVideocollectionHeaderBinding
import com.cybero.videos.data.Season
import com.jalsator.utils.ResourceUtil
import com.jalsator.widget.UIContainer

class UIVideoCollectionHeader @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): UIContainer(context, attrs, defStyle) {
    /// Views
    private val binding = ShowDetailsVideocollectionHeaderBinding.inflate(inflater, this, true)


    /// Properties
    var data: Season? = null
        set(value) {
            field = value
            // A null season or a null name clears the title.
            binding.titleTxt.text = value?.name?.uppercase()
        }
    var elementColor:Int = 0
        set(value) {
            field = value
            binding.contentDiv.setBackgroundColor(value)
        }
    var index:Int = -1
        set(value) {
            field = value
            // Only index 0 uses the first-header dimension, and any other index, including the
            // default -1, uses the shared header height. Replacing the layout params keeps the
            // full parent width.
            val height = ResourceUtil.getDimenAsInt(if(value == 0) R.dimen.show_details_first_videoheader_height else R.dimen.show_details_headers_height, context)
            binding.container.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height)
        }
    var textColor:Int = 0
        set(value) {
            field = value
            binding.titleTxt.setTextColor(value)
        }
}
