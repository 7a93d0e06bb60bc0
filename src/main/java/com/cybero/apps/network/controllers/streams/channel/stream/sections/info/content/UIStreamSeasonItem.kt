/*
 * Header for a season in a list. It shows the season name in upper case, and its height is set by
 * its position through index.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsVideocollectionHeaderBinding
import com.cybero.videos.data.Season
import com.jalsator.utils.ResourceUtil
import com.jalsator.widget.UIContainer

class UIStreamSeasonItem(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle)
{
    /**
     * Properties
     */

    private val binding = ShowDetailsVideocollectionHeaderBinding.inflate(inflater, this, true)

    var data: Season? = null
        set(p_value)
        {
            field = p_value
            binding.titleTxt.text = p_value?.name?.uppercase()
        }

    var index = -1
        set(p_value)
        {
            field = p_value

            // Only index 0 wraps its content. Every other index, including the default -1, gets
            // the fixed show_details_headers_height. The layout params are replaced, not edited.
            binding.container.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if(p_value == 0) ViewGroup.LayoutParams.WRAP_CONTENT
                else ResourceUtil.getDimenAsInt(R.dimen.show_details_headers_height, context)
            )
        }
}
