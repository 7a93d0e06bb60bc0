/*
 * Shows one comic's uppercased title, its artist name and its thumbnail. A click anywhere on the
 * row sends the shown comic to consumer.
 */
package com.cybero.apps.network.controllers.comics.selector

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.cybero.apps.network.databinding.ComicSelectorItemBinding
import com.cybero.comics.data.Comic
import com.jalsator.widget.UIContainer
import java.util.Locale

class UIComicSelectorItem @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, @AttrRes p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    // MARK: - PUBLIC PROPERTIES

    var consumer : ((Comic) -> Unit)? = null
    var data : Comic? = null
        set(p_value) {
            // Null and equal values are skipped, so a row bound to null keeps showing its last
            // comic.
            if (p_value != null && p_value != field) {
                field = p_value
                // Uppercasing uses the device's default locale, so the shown title can differ by
                // language setting.
                binding.titleTextView.text = p_value.title.uppercase(Locale.getDefault())
                binding.authorTextView.text = p_value.artistName
                binding.imageView.url = p_value.thumbnailPath
            }
        }

    // MARK: - PRIVATE PROPERTIES

    private val binding = ComicSelectorItemBinding.inflate(inflater, this, true)

    // MARK: - INIT

    init {
        // A click before any comic is bound does nothing.
        setOnClickListener { data?.let { consumer?.invoke(it) } }
    }
}
