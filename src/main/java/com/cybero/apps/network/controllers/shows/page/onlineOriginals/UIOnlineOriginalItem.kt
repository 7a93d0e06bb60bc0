/*
 * A tappable list item that shows a video's poster and upper-cased title. Assigning data draws
 * those views, and assigning videoConsumer installs a click listener that hands the current data
 * to it. baseColor is turned into a darker or lightened color that fills the background only while
 * the item is pressed, and the title turns black at the same time. setPressed redraws both colors
 * on each change of the pressed state.
 */
package com.cybero.apps.network.controllers.shows.page.onlineOriginals

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.cybero.apps.network.controllers.shows.common.IUIVideoItem
import com.cybero.apps.network.databinding.ShowDetailsOnlineoriginalItemBinding
import com.cybero.videos.data.Video
import com.jalsator.widget.UIContainer
import java.util.Locale

class UIOnlineOriginalItem @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): UIContainer(context, attrs, defStyle), IUIVideoItem {
    /// Interfaces
    override var videoConsumer: ((data: Video)->Unit)? = null
        set(value) {
            field = value
            // The listener reads data and the consumer when the click happens, so later
            // assignments are picked up, and a click with null data does nothing.
            setOnClickListener {
                val data = this.data
                if(data != null) {
                    videoConsumer?.invoke(data)
                }
            }
        }


    /// Views
    private val binding = ShowDetailsOnlineoriginalItemBinding.inflate(inflater, this, true)


    /// Properties
    var baseColor:Int = 0
        set(value) {
            // Every channel is first scaled to 60%, so for example rgb(200,100,50) becomes
            // rgb(120,60,30), whose average of 70 takes the final branch unchanged.
            val alphaModifier = 0.6
            val invertedScaler = 0.9
            var red = (Color.red(value) * alphaModifier).toInt()
            var green = (Color.green(value) * alphaModifier).toInt()
            var blue = (Color.blue(value) * alphaModifier).toInt()
            val average = (red + green + blue) / 3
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

            // The field holds the derived color rather than the assigned one, so the getter
            // returns the adjusted value, and the redraw updates an item that is already pressed.
            field = color
            setBaseColor()
        }
    var data: Video? = null
        set(value) {
            field = value

            // A null value leaves the previous poster and title on screen.
            if (value != null) {
                /// Draw
                binding.image.url = value.poster
                binding.titleTxt.text = value.title?.uppercase(Locale.getDefault())
            }
        }
    var textColor: Int = 0
        set(value) {
            field = value
            setTextColors()
        }


    /// Methods
    private fun setBaseColor() {
        // The background shows only while pressed and is transparent otherwise.
        val color = if(isPressed) baseColor else Color.TRANSPARENT
        binding.item.setBackgroundColor(color)
    }
    private fun setTextColors() {
        val color = if(isPressed) Color.BLACK else this.textColor
        binding.titleTxt.setTextColor(color)
    }


    /// Lifecycle
    override fun setPressed(value:Boolean) {
        // super runs first so that isPressed already reflects the new state when the colors are
        // redrawn.
        super.setPressed(value)
        setBaseColor()
        setTextColors()
    }
}
