/*
 * Lays out a comics reader as one RecyclerView. Row 0 is a selector of all comics, row 1 is a
 * header for the selected comic, and rows 2 and on are that comic's images. The data and
 * selectedIndex setters derive selectedComic, which drives getItemCount and the header and image
 * rows, and each setter rebuilds all rows. A tap in the selector reaches consumer and then forces
 * a full refresh.
 */
package com.cybero.apps.network.controllers.comics.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.controllers.comics.selector.UIComicSelector
import com.cybero.comics.data.Comic
import com.jalsator.widget.recyclerView.SimpleViewHolder

class ComicsAdapter(val context: Context) : RecyclerView.Adapter<SimpleViewHolder>() {
    /**
     * View type ids returned by getItemViewType. Only their being distinct matters.
     */
    private object ItemType {
        const val COMIC_HEADER = 1
        const val COMIC_IMAGE = 2
        const val COMICS_SELECTOR = 3
    }

    // MARK: - PUBLIC PROPERTIES

    var data: List<Comic> = ArrayList()
        set(value) {
            // Resets the rows and recomputes selectedComic from the new list at the same index.
            field = value
            // With selectedIndex 2 and a new list of 2 comics, index 2 is out of range, so
            // selectedComic becomes null.
            selectedComic = if (selectedIndex > -1 && selectedIndex < value.size) value[selectedIndex] else null
            notifyDataSetChanged()
        }

    var selectedIndex = -1
        set(value) {
            if (value != field) {
                field = value
                // Any index outside data, including -1, clears the selection. getItemCount then
                // returns only the selector row, or 0 when data is empty.
                selectedComic = if (value > -1 && value < data.size) data[value] else null
                notifyDataSetChanged()
            }
        }

    /**
     * Gets the comic tapped in the selector. This adapter does not change selectedIndex itself, so
     * the caller must set it to move the selection.
     */
    var consumer: ((Comic) -> Unit)? = null

    // MARK: - PRIVATE PROPERTIES

    override fun getItemCount() = selectedComic?.let { (it.images?.size ?: 0) + 2 } ?: if (data.isEmpty()) 0 else 1

    /**
     * A single selector instance is made once and handed to every selector view holder, so its
     * list state lives here, not in the holder.
     */
    private val selector = UIComicSelector(context)
    private var selectedComic: Comic? = null

    // MARK: - INIT

    init {
        // Views inside a RecyclerView need RecyclerView.LayoutParams. This one is full width, with
        // height taken from its content.
        selector.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        selector.consumer = {
            consumer?.invoke(it)
            notifyDataSetChanged()
        }
    }

    // MARK: - LIFECYCLE

    override fun getItemViewType(p_position: Int): Int {
        // The type depends only on position. With a selected comic of 3 images, getItemCount is 5
        // and positions 2 to 4 are images. With no selected comic, only position 0 exists.
        return when (p_position) {
            0 -> ItemType.COMICS_SELECTOR
            1 -> ItemType.COMIC_HEADER
            else -> ItemType.COMIC_IMAGE
        }
    }

    override fun onCreateViewHolder(p_parent: ViewGroup, p_viewType: Int): SimpleViewHolder {
        return when (p_viewType) {
            ItemType.COMICS_SELECTOR -> SimpleViewHolder(selector.remove())
            ItemType.COMIC_HEADER -> SimpleViewHolder(UIComicHeader(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> SimpleViewHolder(UIComicImage(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
    }

    override fun onBindViewHolder(p_holder: SimpleViewHolder, p_position: Int) {
        when (getItemViewType(p_position)) {
            ItemType.COMIC_IMAGE -> {
                // Position 2 holds the first image, so p_position - 2 indexes into images.
                selectedComic?.let { (p_holder.itemView as UIComicImage).data = it.images[p_position - 2] }
            }
            ItemType.COMICS_SELECTOR -> {
                (p_holder.itemView as UIComicSelector).let {
                    it.data = data
                    // Both values pass through the selector's own change checks, so binding
                    // unchanged values again does no work.
                    it.selectedIndex = selectedIndex
                }
            }
            else -> (p_holder.itemView as UIComicHeader).data = selectedComic
        }
    }
}
