/*
 * A two-slot container that places Simulcast feeds into its two item views, highlights the one
 * whose slug matches selectedID, and sends clicks from either item to one shared consumer. Setting
 * data routes each feed by title, while selectedID compares against whatever data the slots hold
 * at that moment, so data needs to be set first for the highlight to match.
 */
package com.cybero.apps.network.controllers.tve.simulcast.list

import android.content.Context
import android.util.AttributeSet

import com.cybero.apps.network.databinding.SimulcastListBinding
import com.cybero.simulcast.data.Simulcast
import com.jalsator.widget.UIContainer

import java.util.ArrayList

class UISimulcastList @JvmOverloads constructor(p_context:Context, p_attrs:AttributeSet? = null, p_defStyle:Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    //VARS
    var consumer:((Simulcast) -> Unit)? = null
    var data:ArrayList<Simulcast>? = null
        set(p_data) {
            field = p_data
            if(p_data != null) {
                for(item in p_data) {
                    // the east feed goes in the first slot, anything else in the second
                    if(item.title.uppercase().contains("EAST")) {
                        binding.video0.data = item
                    }
                    else {
                        binding.video1.data = item
                    }
                }
            }
        }
    var selectedID:String? = null
        set(p_ID) {
            field = p_ID
            //items
            binding.video0.setSelected(binding.video0.data?.slug == p_ID)
            binding.video1.setSelected(binding.video1.data?.slug == p_ID)
        }

    //BINDING
    private val binding:SimulcastListBinding
    //INIT
    init {
        binding = SimulcastListBinding.inflate(this.inflater, this, true)
        // The lambdas read this list's consumer when clicked, so it can be assigned or replaced
        // after construction without touching the items.
        binding.video0.consumer = { p_data -> consumer?.invoke(p_data) }
        binding.video1.consumer = { p_data -> consumer?.invoke(p_data) }
    }
}
