/*
 * Fills a show page header from a Show: hero image, theme colors, a "next showing" line and an
 * info button. Assigning data does all the work in one pass. It picks the info text, works out
 * three colors from the theme, applies them to the bound views, then rebuilds the info button. The
 * action and tVRatingImageUrl properties are independent and can be set in any order relative to
 * data.
 */
package com.cybero.apps.network.controllers.shows.page.header

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.ShowDetailsHeaderBinding
import com.cybero.schedule.data.IAiring
import com.cybero.schedule.utils.ScheduleUtil
import com.cybero.shows.data.Show
import com.cybero.shows.utils.ShowThemeUtil
import com.jalsator.utils.ResourceUtil
import com.jalsator.widget.UIContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UIShowPageHeader
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    UIContainer(context, attrs, defStyle) {
        private val binding: ShowDetailsHeaderBinding = ShowDetailsHeaderBinding.inflate(inflater, this, true)
        var data: Show? = null
            set(data) {
                field = data
                // A null show is stored but changes nothing on screen, so the views keep showing
                // the previous show.
                data ?: return

                // A live show's blurb wins; the computed next airing is used only when there is no
                // blurb.
                var showInfo: String? = data.liveShow?.blurb
                if (showInfo == null) {
                    // Uses the live show's schedule, and falls back to the linear schedule only
                    // when the live show or its schedule is absent.
                    val schedule = data.liveShow?.schedule ?: data.linear
                    @Suppress("UNCHECKED_CAST")
                    val airing = schedule?.let { ScheduleUtil.getNextAiring(it as ArrayList<IAiring>) }
                    if (airing != null) {
                        airing.startTime?.let {
                            // Gives a full month name, a two-digit day, and a 12-hour time with
                            // AM/PM. The text is uppercased before the "NEXT SHOWING: " prefix is
                            // added.
                            val format = SimpleDateFormat("MMMM dd @ hh:mm a", Locale.US)
                            format.timeZone = TimeZone.getDefault()
                            showInfo = "NEXT SHOWING: " +
                                format.format(Date(it.timeInMillis + ScheduleUtil.getOffset())).uppercase(Locale.ROOT)
                        }
                    }
                }

                val theme = data.theme
                val headerColor: Int
                val dividerColor: Int
                val nextShowingColor: Int
                // Without a theme every color is 0, which Android treats as fully transparent, so
                // the header, the dividers and the text get no visible color.
                if (theme == null) {
                    headerColor = 0
                    nextShowingColor = 0
                    dividerColor = 0
                } else {
                    // The accent color is used only for a live show whose accent is non-null;
                    // otherwise the theme text color is used.
                    nextShowingColor =
                        (theme.mobileAccentColor.takeIf { data.liveShow != null && it != null } ?: theme.textColor)
                            .let { ShowThemeUtil.convert(it) }
                    headerColor = theme.backgroundColor.let { ShowThemeUtil.convert(it, Color.BLACK) }
                    dividerColor = theme.textColor.let { ShowThemeUtil.convert(it) }
                }

                // With no info text, both the content divider and the text are removed from
                // layout.
                binding.apply {
                    showInfo
                        ?.uppercase(Locale.ROOT)
                        ?.let { text ->
                            contentDiv.visibility = View.VISIBLE
                            nextShowingTxt.setTextColor(nextShowingColor)
                            nextShowingTxt.visibility = View.VISIBLE
                            nextShowingTxt.text = text
                        } ?: run {
                        contentDiv.visibility = View.GONE
                        nextShowingTxt.visibility = View.GONE
                    }

                    // Resolves to this header view, not to the binding, so it colors the whole
                    // container.
                    setBackgroundColor(headerColor)
                    bottomDiv.setBackgroundColor(dividerColor)
                    contentDiv.setBackgroundColor(dividerColor)
                    image.url = data.hero?.mobileImageURL
                }

                // Runs on every non-null assignment, so the button's look always follows the
                // latest show.
                createInfoButton(data)
            }

        var action: (() -> Unit)? = null
            set(value) {
                field = value
                binding.infoBtn.setOnClickListener {
                    value?.invoke()
                }
            }

        // A null URL makes the rating INVISIBLE, not GONE, so its space in the layout stays
        // reserved.
        var tVRatingImageUrl: String? = null
            set(value) {
                field = value

                if (field != null) {
                    binding.tvRating.visibility = View.VISIBLE
                    binding.tvRating.url = value
                } else {
                    binding.tvRating.visibility = View.INVISIBLE
                }
            }

        // Builds the info button only for shows with a live show and hides it otherwise. Pressed,
        // it shows an outline with a 1dp stroke in the theme text color and text in that same
        // color. In every other state it shows the black rectangle with white text.
        @Suppress("DEPRECATION")
        private fun createInfoButton(data: Show) {
            if (data.liveShow == null) {
                binding.infoBtn.visibility = View.GONE
                return
            }

            val selectedImageDrawable = this.resources.getDrawable(R.drawable.common_rect_black, null) as GradientDrawable
            val unselectedImageDrawable = this.resources.getDrawable(R.drawable.common_rect_outline, null) as GradientDrawable
            val background = StateListDrawable()

            val theme = data.theme
            val textColor = ShowThemeUtil.convert(theme?.textColor)

            unselectedImageDrawable.setStroke(ResourceUtil.convertDpToPixels(1f, context).toInt(), textColor)
            background.addState(intArrayOf(android.R.attr.state_pressed), unselectedImageDrawable)
            // The wildcard state matches every state, and a StateListDrawable uses the first
            // match. It therefore has to come after the pressed entry, or the pressed look would
            // never appear.
            background.addState(StateSet.WILD_CARD, selectedImageDrawable)

            binding.infoBtn.background = background
            binding.infoBtn.visibility = View.VISIBLE

            // The empty state array matches anything, so it is listed last as the default; the
            // pressed entry is checked first.
            val color = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        ),
        intArrayOf(
            textColor,
            Color.WHITE
        )
    )
    binding.infoBtn.setTextColor(color)
}
}
