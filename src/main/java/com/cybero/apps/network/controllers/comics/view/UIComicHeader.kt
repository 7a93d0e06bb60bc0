/*
 * Shows the selected comic's title and artist name in upper case, as the header row of
 * ComicsAdapter.
 */
package com.cybero.apps.network.controllers.comics.view

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.databinding.ComicHeaderBinding
import com.cybero.comics.data.Comic
import com.jalsator.widget.UIContainer
import java.util.Locale

class UIComicHeader(p_context: Context, val p_attrs: AttributeSet? = null, val p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    // MARK: - PUBLIC PROPERTIES

    var data : Comic? = null
        set(p_value) {
            // Setting null stores it but leaves the previous text on screen, because apply runs
            // only on a non-null comic. Equal values are skipped.
            if (p_value != field) {
                field = p_value

                p_value?.apply {
                    // Both texts are uppercased with the device's default locale.
                    binding.titleTextView.text = title.uppercase(Locale.getDefault())
                    binding.subtitleTextView.text = artistName.uppercase(Locale.getDefault())
                }
            }
        }

    // MARK: - PRIVATE PROPERTIES
    private val binding = ComicHeaderBinding.inflate(inflater, this, true)
}
