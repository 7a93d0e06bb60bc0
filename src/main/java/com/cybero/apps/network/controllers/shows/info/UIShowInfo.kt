/*
 * Renders a show's details: description, TV rating, links, email, telephone and title, coloured
 * from the show's theme. Assigning data refreshes every view in one pass, and each optional
 * section is hidden when its value is missing or blank. The email and telephone click handlers
 * read data when tapped, so they act on the latest show. Link taps are passed to linkConsumer,
 * which the owner sets.
 */
package com.cybero.apps.network.controllers.shows.info

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ShowInfoBinding
import com.cybero.shows.data.Show
import com.cybero.shows.utils.ShowThemeUtil
import com.jalsator.intents.CallIntentFactory
import com.jalsator.intents.EmailIntentFactory
import com.jalsator.text.method.CustomLinkMovementMethod
import com.jalsator.widget.UIContainer
import java.util.Locale

class UIShowInfo constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : UIContainer(context, attrs, defStyle) {

    /************************************************************************************************************
     * PUBLIC VARS
     ************************************************************************************************************/
    var linkConsumer: ((String) -> Unit)? = null

    var data: Show? = null
        set(value) {
            field = value

            // Null data leaves the previous show's content on screen, because nothing is cleared
            // here.
            value?.run {

                val theme = value.theme
                // The theme text colour tints most views and is the fallback colour for the title
                // below.
                val colorTxt: Int = ShowThemeUtil.convert(theme?.textColor)
                val liveShow = value.liveShow
                val contactInfo = liveShow?.contactInfo

                binding.content.setBackgroundColor(ShowThemeUtil.convert(theme?.backgroundColor, Color.BLACK))
                binding.descriptionTxt.setTextColor(colorTxt)
                // The live show's description is used first, then the collection's description,
                // then an empty string.
                binding.descriptionTxt.text = value.liveShow?.description ?: value.collection?.description ?: ""
                var rating = value.collection?.tvRating

                // isNullOrBlank smart-casts rating to non-null, which lets uppercase() be called
                // directly below.
                if (!rating.isNullOrBlank()) {
                    binding.ratingTxt.visibility = VISIBLE
                    binding.ratingTxt.setTextColor(colorTxt)
                    binding.ratingTxt.text = rating.uppercase()
                }else{
                    binding.ratingTxt.visibility = GONE
                }

                // A null links list counts as zero, so the links view is hidden unless there is at
                // least one link.
                if((liveShow?.links?.size ?: 0) > 0) {
                    binding.linksTxt.setTextColor(colorTxt)
                    binding.linksTxt.setLinkTextColor(colorTxt)
                    val _links = getLinks()
                    // getLinks reads the data field, which the setter has already assigned, so it
                    // builds from the new show.
                    binding.linksTxt.text = Html.fromHtml(_links)
                    binding.linksTxt.visibility = VISIBLE
                } else {
                    binding.linksTxt.visibility = GONE
                }

                // Both contact rows are reset to hidden first, so contact details from an earlier
                // show don't stay visible when the new show lacks them.
                binding.email.visibility = GONE
                binding.telephone.visibility = GONE

                if (contactInfo != null) {
                    contactInfo.email?.let { email ->
                        if(!email.isBlank()) {
                            binding.emailTxt.setTextColor(colorTxt)
                            binding.emailTxt.text = email.uppercase()
                            binding.email.visibility = VISIBLE
                        }

                    }

                    contactInfo.telephone?.let{ telephone ->
                        if(!telephone.isBlank()) {
                            binding.telephoneTxt.setTextColor(colorTxt)
                            // The email is shown in upper case, but the telephone number is shown
                            // exactly as given.
                            binding.telephoneTxt.text = contactInfo.telephone
                            binding.telephone.visibility = VISIBLE
                        }
                    }
                }

                // The title uses the theme's mobile accent colour and falls back to the text
                // colour when that is missing.
                binding.titleTxt.setTextColor(ShowThemeUtil.convert(theme?.mobileAccentColor, colorTxt))
                binding.titleTxt.text = value.title

            }
        }

    /************************************************************************************************************
     * PRIVATE VARS
     ************************************************************************************************************/

    private val binding: ShowInfoBinding = ShowInfoBinding.inflate(inflater, this, true)

    init {

        // The email is read from data at tap time, not when the row was filled in.
        binding.email.setOnClickListener {
            data?.let { show ->
                EmailIntentFactory.createAndStart(context, show.liveShow?.contactInfo?.email)
            }
        }

        // Tapped URLs go to linkConsumer, so a tap does nothing until the owner sets it.
        binding.linksTxt.movementMethod = CustomLinkMovementMethod(listener = { url ->
                linkConsumer?.invoke(url)
            })

        binding.telephone.setOnClickListener {
            data?.let { show ->
                CallIntentFactory.createAndStart(context, show.liveShow?.contactInfo?.telephone)
            }
        }
    }

    // Builds an HTML list of anchors for the live show's links that have a title
    private fun getLinks(): String{
        // For links titled "Site" and one with a null title, only one anchor results, with text
        // "SITE", followed by two breaks. When there is no links list, the result is "".
        data?.liveShow?.links?.run {
            var htmlLink = ""
            forEach {
                it.title?.run {
                    // Inside the run block, uppercase applies to the title string, while it still
                    // refers to the link, which supplies url.
                    htmlLink += "<a href=\"${it.url}\">${uppercase(Locale.getDefault())}</a><br/><br/>"
                }
            }
            return htmlLink
        }
        return ""
    }
}
