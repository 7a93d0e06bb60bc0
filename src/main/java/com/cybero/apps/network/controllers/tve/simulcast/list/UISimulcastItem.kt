/*
 * A selectable list cell that shows one Simulcast's poster and uppercased title and reports clicks
 * on itself to a callback. Setting data fills the inflated views, setting consumer installs the
 * click listener, and setSelected swaps the play icon and bottom spacer for the watching label.
 */
package com.cybero.apps.network.controllers.tve.simulcast.list

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.cybero.apps.network.databinding.SimulcastListChannelItemBinding
import com.cybero.simulcast.data.Simulcast
import com.jalsator.widget.UIContainer

class UISimulcastItem @JvmOverloads constructor(p_context:Context, p_attrs:AttributeSet? = null, p_defStyle:Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    //VARS
    var consumer:((Simulcast) -> Unit)? = null
        set(p_consumer) {
            field = p_consumer
            // The listener keeps the consumer just assigned but reads data at click time, so a
            // click before data is set, or after consumer is set to null, does nothing.
            this.setOnClickListener {
                if(data != null && p_consumer != null) {
                    p_consumer(data!!)
                }
            }
        }
    var data:Simulcast? = null
        set(p_data) {
            field = p_data
            //image
            binding.image.url = p_data?.listPoster
            //title
            binding.titleTxt.text = p_data?.title?.uppercase()
        }
    override fun setSelected(p_value:Boolean) {
        super.setSelected(p_value)
        //ui
        binding.bottomspace.visibility = if (p_value) View.GONE else View.VISIBLE
        binding.playicon.visibility = if (p_value) View.GONE else View.VISIBLE
        binding.watchingTxt.visibility = if (p_value) View.VISIBLE else View.GONE
    }

    //BINDING
    private val binding:SimulcastListChannelItemBinding
    //INIT
    init {
        // Property initializers store their null defaults without running the custom setters, so
        // the binding exists before any setter touches it.
        binding = SimulcastListChannelItemBinding.inflate(this.inflater, this, true)
    }
}
