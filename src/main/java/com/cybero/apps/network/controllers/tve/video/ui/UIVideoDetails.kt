/*
 * A detail panel for one Video: assigning data fills the collection, episode label, duration,
 * rating, title, description and more-button text, hiding pieces whose values are missing.
 * moreVisible and moreAction drive the more button apart from data, so they can be set before or
 * after it. Assigning null data leaves the previous content on screen.
 */
package com.cybero.apps.network.controllers.tve.video.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View

import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.TveVideoDetailsBinding
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.utils.function.Action
import com.jalsator.widget.UIContainer

class UIVideoDetails @JvmOverloads constructor(p_context:Context, p_attrs:AttributeSet? = null, p_defStyle:Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    //VARS
    var data:Video? = null
        set(p_data) {
            field = p_data
            if(p_data != null) {
                //collection
                val collection = p_data.collectionTitle?.uppercase() ?: ""
                binding.collectionTxt.text = collection

                //season + episode
                val season = p_data.seasonNumber ?: 0
                val episode = p_data.episodeNumber ?: 0
                // The label shows only for episodes with nonzero season and episode, so season 2
                // episode 5 gives "S2 EP5", and a missing number counts as 0 and hides it.
                if(p_data.type === VideoType.EPISODE && season != 0 && episode != 0) {
                    binding.episodeInfoTxt.visibility = View.VISIBLE
                    binding.episodeInfoTxt.text = "S$season EP$episode"
                }
                else {
                    binding.episodeInfoTxt.visibility = View.GONE
                }

                //duration
                val duration = p_data.duration?.toLong() ?: 0L
                if(duration != 0L) {
                    binding.durationTxt.visibility = View.VISIBLE
                    // formatElapsedTime reads the value as seconds, so 125 shows as "02:05" and
                    // 3725 as "1:02:05".
                    binding.durationTxt.text = DateUtils.formatElapsedTime(duration)
                }
                else {
                    binding.durationTxt.visibility = View.GONE
                }

                //rating
                if(p_data.tvRating != null && !p_data.tvRating!!.isBlank()) {
                    binding.ratingDiv.visibility = View.VISIBLE
                    binding.ratingTxt.visibility = View.VISIBLE
                    binding.ratingTxt.text = p_data.tvRating?.uppercase() ?: ""
                }
                else {
                    binding.ratingDiv.visibility = View.GONE
                    binding.ratingTxt.visibility = View.GONE
                }

                //title
                binding.titleTxt.text = p_data.title?.uppercase() ?: ""

                //description
                binding.descriptionTxt.text = p_data.description

                //button
                binding.moreBtn.text = context.resources.getString(R.string.tve_video_details_more) + " " + collection
            }
        }
    var moreVisible:Boolean = false
        set(p_visible) {
            field = p_visible
            binding.moreBtn.visibility = if(p_visible) View.VISIBLE else View.GONE
        }
    var moreAction:Action? = null
        set(p_action) {
            field = p_action
            // Each assignment replaces the click listener, and a null action leaves a listener
            // that does nothing.
            binding.moreBtn.setOnClickListener { p_action?.perform() }
        }

    //BINDING
    private val binding:TveVideoDetailsBinding
    //INIT
    init {
        binding = TveVideoDetailsBinding.inflate(this.inflater, this, true)
    }
}
