/*
 * Exercises ShowListAdapter without a RecyclerView. Each view holder is created and bound by hand,
 * its title read back, and the filters row taken from the position just before firstShowIndex.
 * Letters are chosen through the filters' consumer. The selection is cleared by clicking a row in
 * the filters' own letter list.
 */
package com.cybero.apps.network.controllers.shows.list

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.shows.list.filters.UIFilters
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowsManifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowListFiltersTest {

    @Test
    fun lettersIgnoreArticlesDigitsGoUnderHashAndALetterNarrowsTheShowsUntilTappedAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adapter = ShowListAdapter(activity)

        adapter.manifest = ShowsManifest().apply {
            feature = Show(title = "Featured")
            shows = arrayListOf(
                Show(slug = "robo", title = "The Robo Ranch"),
                Show(slug = "24", title = "24 Hours"),
                Show(slug = "moon", title = "Moon Diner"),
                Show(slug = "mole", title = "A Mole Story"),
                Show(slug = "pixel", title = "pixel pals")
            )
        }

        // Rebinds every show position from firstShowIndex on, so the result reflects the current
        // filter.
        fun titles(): List<String> = (adapter.firstShowIndex until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.title_txt).text.toString()
        }

        // Sorted without their articles, ignoring case.
        assertEquals(listOf("24 Hours", "A Mole Story", "Moon Diner", "pixel pals", "The Robo Ranch"), titles())

        val filters = adapter.onCreateViewHolder(parent, adapter.getItemViewType(adapter.firstShowIndex - 1)).itemView as UIFilters
        // A and T are absent because letters come from titles without their articles. "24" gives
        // '#', and lower-case "pixel" gives 'P'.
        assertEquals(listOf('#', 'M', 'P', 'R'), filters.items)

        filters.consumer!!.invoke('M')
        assertEquals(listOf("A Mole Story", "Moon Diner"), titles())
        assertEquals('M', filters.selection)

        filters.consumer!!.invoke('#')
        assertEquals(listOf("24 Hours"), titles())

        // Tapping the selected letter again shows every show.
        val letters = filters.findViewById<RecyclerView>(R.id.list).adapter!!
        // Position 0 of the letters list is '#', the letter selected just before, so this click
        // deselects it.
        val hash = letters.onCreateViewHolder(parent, 0)
        letters.onBindViewHolder(hash, 0)
        hash.itemView.performClick()
        assertEquals(null, filters.selection)
        assertEquals(5, titles().size)
    }
}
