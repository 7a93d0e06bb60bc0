package com.cybero.apps.network.controllers.shows.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spaces the show grid: p_padding at both outer edges, between the columns and below each show.
 * Full-span rows (provider, feature, watched, header, filters) get no spacing.
 */
class ShowItemDecoration(private val p_padding: Int, private val p_numColumns: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()

        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return

        // Each column gives up the same width, so the columns stay equal: with 2 columns and 16
        // padding, the left one gets 16 | 8 and the right one 8 | 16.
        val column = params.spanIndex
        outRect.left = p_padding - column * p_padding / p_numColumns
        outRect.right = (column + 1) * p_padding / p_numColumns
        outRect.bottom = p_padding
    }
}
