/*
 * Renders a provider logo and an optional partnership line from a Provider, and opens the
 * provider's click-through URL when the logo is tapped. Assigning data drives all visibility: null
 * hides both views, while a non-null provider loads the logo and decides whether the text shows.
 * The visible and transparency flags act only on the inner binding view. The click handler reads
 * data at tap time, so reassigning data changes the link without rebinding the listener.
 */
package com.jalsator.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.CommonProviderBinding
import com.jalsator.intents.URLIntentFactory
import com.valdano.android.adobe.Provider
import kotlin.math.roundToInt

class UIProvider @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyle: Int = 0) : UIContainer(context, attrs, defStyle)
{
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // PROPERTIES
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private val binding = CommonProviderBinding.inflate(inflater, this, true)

    var data: Provider? = null
            set(value)
            {
                field = value

                if (value == null)
                {
                    binding.providerImg.visibility = View.GONE
                    binding.providerTxt.visibility = View.GONE
                }
                else
                {
                    // The logo is requested in its "white" variant, at a width and height taken
                    // from integer resources.
                    binding.providerImg.url = value.getCobrandingImageUrl("white", resources.getInteger(R.integer.show_provider_logo_request_width), resources.getInteger(R.integer.show_provider_logo_request_height).toDouble().roundToInt())
                    binding.providerImg.visibility = View.VISIBLE

                    // The partnership text is hidden for Xfinity / Comcast SSO providers.
                    if (value.displayName != resources.getString(R.string.xfinity) && value.mvpd != resources.getString(R.string.comcast_sso)) {
                        binding.providerTxt.visibility = View.VISIBLE
                        binding.providerTxt.text = resources.getString(R.string.partnership_txt)
                    }
                    else {
                        binding.providerTxt.visibility = View.GONE
                    }

                }
            }

    public var visible: Boolean = true
        set(value) {
            field = value
            // Only the inner binding view is toggled; this container keeps its own visibility.
            binding.view.visibility = if (value) View.VISIBLE else View.GONE
        }

    var transparency : Boolean = false
        set(value) {
            field = value
            // Only true changes the background; setting false afterwards leaves the transparent
            // color in place.
            if (value) {
                binding.view.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    /////////////////////////////////////////////////////////////////////////////////////////////////
    init
    {
        // Add click handler
        binding.providerImg.setOnClickListener {
            onProviderClicked()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // HANDLERS
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private fun onProviderClicked()
    {
        val data = this.data
        // Copied into a local first so the checks below apply to one value; a null provider, a
        // null URL or an empty URL makes the tap do nothing.
        val url = data?.clickThroughUrl

        if (url != null && url.isNotEmpty())
            URLIntentFactory.createAndStart(context, url)
    }
}
