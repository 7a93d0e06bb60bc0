/*
 * A list item for a video that shows the episode number, title, watch progress and lock icons, and
 * passes its data to videoConsumer when tapped. Background, element and text colors are drawn by
 * three open methods that subclasses can override, and drawColors runs all of them when the
 * pressed state changes and when the view becomes shown and attached. baseColor also tints the
 * progress bar through a separately derived color.
 */
package com.cybero.apps.network.controllers.shows.page.videos

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import com.cybero.apps.network.controllers.shows.common.IUIVideoItem
import com.cybero.apps.network.databinding.CommonVideoItemBinding
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer
import java.util.Locale

open class UIVideoItem @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): UIContainer(context, attrs, defStyle),
    IUIVideoItem {
    /// Interfaces
    override var videoConsumer: ((data: Video)->Unit)? = null
        set(value) {
            field = value
            setOnClickListener {
                val data = this.data
                if(data != null) {
                    // This invokes the consumer that was passed to this setter, captured when the
                    // listener was created, and skips clicks while data is null.
                    value?.invoke(data)
                }
            }
        }


    /// Views
    protected val binding = CommonVideoItemBinding.inflate(inflater, this, true)


    /// Properties
    var baseColor:Int = 0
        set(value) {
            // Worked example: rgb(40,40,40) scales to 24 per channel with an average of 24, so
            // progressColor is inverted to rgb(231,231,231) and the background becomes 0.9 * (24 +
            // 255) = 251 per channel.
            val secondaryAlphaModifier = 0.6
            val invertedScaler = 0.9
            var red = (Color.red(value) * secondaryAlphaModifier).toInt()
            var green = (Color.green(value) * secondaryAlphaModifier).toInt()
            var blue = (Color.blue(value) * secondaryAlphaModifier).toInt()
            var average = (red + green + blue) / 3
            // An average of exactly 30 keeps the scaled color for the progress bar, and it also
            // falls to the final background branch.
            val progressColor = if(average > 30) Color.rgb(red, green, blue) else Color.rgb(255 - red, 255 - green, 255 - blue)
            val color: Int
            if (average > 180) {
                red = (invertedScaler * (255 - red)).toInt()
                green = (invertedScaler * (255 - green)).toInt()
                blue = (invertedScaler * (255 - blue)).toInt()
                color = Color.rgb(red, green, blue)
            } else if (average < 30) {
                red = (invertedScaler * (red + 255)).toInt()
                green = (invertedScaler * (green + 255)).toInt()
                blue = (invertedScaler * (blue + 255)).toInt()
                color = Color.rgb(red, green, blue)
            } else {
                color = Color.rgb(red, green, blue)
            }

            // The getter returns the adjusted color, while the progress bar uses the separate
            // progressColor value.
            field = color
            // SRC mode paints the filter color in place of the drawable's own pixels.
            binding.progressBar.progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC)
            setBaseColor()
        }
    var authenticated: Boolean = false
        set(value) {
            field = value
            // This redraws the lock icons at once, using the current data.
            drawAuthIcons()
        }
    var data: Video? = null
        set(value) {
            field = value

            if (value != null) {
                /// Data
                val progress = (value.duration?.takeIf { it > 0 }?.let { value.lastViewedTime / it * 100 } ?: 0.0).toInt()
                // White overwrites any earlier textColor, so set textColor after data.
                textColor = Color.WHITE

                // The lock icons read data, so they are drawn after the field is assigned.
                drawAuthIcons()


                /// Views
                val numberVisible = value.type == VideoType.EPISODE && (value.episodeNumber ?: 0) > 0
                binding.numberTxt.text = value.episodeNumber?.toString()
                binding.numberTxt.visibility = if(numberVisible) VISIBLE else GONE
                binding.progressBar.progress = progress
                // A bar above 97% is dimmed further, to 0.3 alpha.
                binding.progressBar.alpha = if(progress > 97) 0.3f else 0.5f
                binding.separator1.visibility = if(numberVisible) VISIBLE else GONE


                /// Draw
                binding.titleTxt.text = value.title?.uppercase(Locale.getDefault())
            }
        }
    var elementColor:Int = 0
        set(value) {
            field = value
            setElementColors()
        }
    var textColor: Int = 0
        set(value) {
            field = value
            setTextColors()
        }


    /// Methods
    private fun drawAuthIcons() {
        // The lock container appears only when the data's auth flag is true, and null data hides
        // it.
        binding.authContainer.visibility = if(data?.auth == true) VISIBLE else GONE
        // Exactly one of the two lock icons is visible, chosen by authenticated.
        binding.unauthorizedIcon.visibility = if(authenticated) GONE else VISIBLE
        binding.authorizedIcon.visibility = if(authenticated) VISIBLE else GONE
    }

    private fun drawColors() {
        setBaseColor()
        setElementColors()
        setTextColors()
    }

    protected open fun setBaseColor() {
        // The background color is shown only while pressed and is transparent otherwise.
        val color = if(isPressed) baseColor else Color.TRANSPARENT
        binding.item.setBackgroundColor(color)
    }

    protected open fun setElementColors() {
        // While pressed, the play icon and all three separators turn black, and otherwise they use
        // elementColor.
        val color = if(isPressed) Color.BLACK else this.elementColor
        binding.playIcon.setColorFilter(color)
        binding.separator1.setBackgroundColor(color)
        binding.separator2.setBackgroundColor(color)
        binding.separator3.setBackgroundColor(color)
    }

    protected open fun setTextColors() {
        // The unauthorized icon is tinted with the same color as the text, black while pressed.
        val color = if(isPressed) Color.BLACK else this.textColor
        binding.numberTxt.setTextColor(color)
        binding.titleTxt.setTextColor(color)
        binding.unauthorizedIcon.setColorFilter(color)
    }


    /// Lifecycle
    override fun setPressed(value:Boolean) {
        super.setPressed(value)
        drawColors()
    }

    /**
     * Colors are reapplied only when the view becomes shown and attached, and becoming hidden or
     * detached changes nothing.
     */
    override fun onShownAndAttachedChanged(value:Boolean) {
        super.onShownAndAttachedChanged(value)
        if(value) {
            drawColors()
        }
    }
}
