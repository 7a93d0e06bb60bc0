/*
 * Displays a StreamInfo as a details panel: setting data fills the description, title, email,
 * telephone, rating, link list and the current and next airings. Rows whose value is missing or
 * blank are hidden, so one view can be refilled with different data. Links are built as HTML
 * anchors, and a tap on one is passed to linkConsumer. The email and telephone rows start an email
 * or call intent using the data held at the time of the tap.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import com.cybero.apps.network.databinding.StreamInfoDetailsBinding
import com.cybero.schedule.data.MarathonAiring
import com.jalsator.intents.CallIntentFactory
import com.jalsator.intents.EmailIntentFactory
import com.jalsator.text.method.CustomLinkMovementMethod
import com.jalsator.widget.UIContainer

class UIStreamDetails(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle)
{
    /**
     * Properties
     */

    private val binding = StreamInfoDetailsBinding.inflate(inflater, this, true)

    var linkConsumer: ((String) -> Unit)? = null

    /**
     * Each assignment sets every row's visibility again. A null description or title leaves the
     * previous text in place rather than clearing it.
     */
    var data: StreamInfo? = null
        set(p_value)
        {
            // The field is stored first because the links getter reads this.data while the links
            // row is built below.
            field = p_value

            p_value?.description?.apply { binding.descriptionTxt.text = this }

            val email = p_value?.email?.uppercase()
            if(!email.isNullOrBlank())
            {
                binding.emailTxt.text = email
                binding.email.visibility = VISIBLE
            }
            else binding.email.visibility = GONE

            val rating = p_value?.tvRating?.uppercase()
            if(!rating.isNullOrBlank())
            {
                binding.ratingTxt.text = rating
                binding.ratingTxt.visibility = VISIBLE
            }
            else binding.ratingTxt.visibility = GONE

            // The row is shown whenever the list is non-empty, even if no link has a title and the
            // built HTML is empty.
            if((p_value?.links?.size ?: 0) > 0)
            {
                binding.linksTxt.text = Html.fromHtml(links)
                binding.linksTxt.visibility = VISIBLE
            }
            else binding.linksTxt.visibility = GONE

            val telephone = p_value?.telephone
            if(!telephone.isNullOrBlank())
            {
                binding.telephoneTxt.text = telephone
                binding.telephone.visibility = VISIBLE
            }
            else binding.telephone.visibility = GONE

            // A null schedule is treated as empty. Entry 0 is shown as the current airing and
            // entry 1 as "up next". For example, with one airing only the "on now" row is visible.
            val marathons = p_value?.schedule ?: ArrayList()

            if(marathons.size > 0)
            {
                binding.onnowTxt.text = marathons[0].formatAiring
                binding.onnowTxt.visibility = VISIBLE
            }
            else binding.onnowTxt.visibility = GONE

            if(marathons.size > 1)
            {
                binding.upnextTxt.text = Html.fromHtml("<i>UP NEXT:</i> " + marathons[1].formatAiring)
                binding.upnextTxt.visibility = VISIBLE
            }
            else binding.upnextTxt.visibility = GONE

            p_value?.title?.apply {
                // The title is bold only while at least one airing exists.
                binding.titleTxt.text = if (marathons.size > 0) Html.fromHtml("<b>$this</b>") else this
            }
        }

    /**
     * Lifecycle
     */

    init
    {
        binding.email.setOnClickListener {
            // Reads data when the tap happens, so the listener never needs replacing when data
            // changes. Nothing happens if there is no email.
            data?.email?.apply { EmailIntentFactory.createAndStart(context, this) }
        }

        // Link taps go to linkConsumer with the link's URL; they do nothing while it is null.
        binding.linksTxt.movementMethod = CustomLinkMovementMethod { p_link -> linkConsumer?.invoke(p_link) }

        binding.telephone.setOnClickListener {
            data?.telephone?.apply { CallIntentFactory.createAndStart(context, this) }
        }
    }

    /**
     * Private API
     */

    private val MarathonAiring.formatAiring: String
        get() = when
        {
            (this.season != 0) && (this.episodeNumber != 0) -> "S${this.season}, E${this.episodeNumber} ${this.name}"
            else -> this.name
        }

    /**
     * Concatenates one uppercased anchor per link, each followed by two breaks, and skips links
     * with a null title. For example, titles "Site" and null give a single SITE anchor.
     */
    private val links: String
        get()
        {
            return this.data?.links?.fold("") { accumulator, link ->
                val title = link.title?.uppercase() ?: return@fold accumulator
                "$accumulator<a href=\"${link.url}\">$title</a><br/><br/>"
            } ?: ""
        }
}
