package com.cybero.apps.network.controllers.streams.channel.stream.menu

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.StreamMenuBinding
import com.jalsator.widget.UIContainer
import java.util.Locale

/**
 * The button row above a stream's sections. The info section is the only one, so the row holds
 * only its button, labelled like the button's description.
 */
class UIStreamMenu @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private val binding = StreamMenuBinding.inflate(inflater, this, true)

    /**
     * Run on a tap on the info button or its label; read at tap time.
     */
    var infoAction: (() -> Unit)? = null

    init {
        binding.infoTitle.text = binding.infoBtn.contentDescription?.toString()?.uppercase(Locale.getDefault())
        binding.info.setOnClickListener { infoAction?.invoke() }
        binding.infoBtn.setOnClickListener { infoAction?.invoke() }
    }
}
