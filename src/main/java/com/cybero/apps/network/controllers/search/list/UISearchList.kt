/*
 * A search screen component that joins a SearchView, a result list and a load-status view. The
 * init block assigns every lateinit view field, so it must complete before any other method runs.
 * Each text change goes to the query consumer, and the caller returns results through setData and
 * progress through setLoadState. Click consumers and the provider are passed on to the
 * SearchAdapter.
 */
package com.cybero.apps.network.controllers.search.list

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cybero.apps.network.R
import com.cybero.apps.network.widgets.UILoadState
import com.cybero.search.data.SearchResult
import com.cybero.shows.data.Show
import com.cybero.streams.data.Marathon
import com.cybero.videos.data.Video
import com.jalsator.net.LoadState
import com.jalsator.utils.InputUtil
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIProvider
import com.jalsator.widget.UIRecyclerList
import com.valdano.android.adobe.Provider

class UISearchList(context: Context) : UIComponent(context) {
    private lateinit var listContainer: ViewGroup
    private lateinit var resultList: UIRecyclerList
    private lateinit var adapter: SearchAdapter
    private lateinit var listDividerDecoration: DividerItemDecoration
    private lateinit var uiProvder: UIProvider
    private lateinit var uiSearch: SearchView
    private lateinit var uiStatus: UILoadState
    private var _data: List<SearchResult>? = null

    override fun destroy() {
        super.destroy()
        adapter.destroy()
    }

    fun setData(p_value: List<SearchResult>): UISearchList {
        // Removed first so each call adds the divider at most once; it comes back only when there
        // are results.
        resultList.removeItemDecoration(listDividerDecoration)
        _data = p_value; val query = uiSearch.query
        // With an empty query the list is cleared even when results are given, so results that
        // arrive after the box is emptied stay hidden.
        if (query.isEmpty()) { adapter.reset() } else { adapter.setData(p_value)
            if (p_value.isNotEmpty()) { resultList.addItemDecoration(listDividerDecoration) }
        }
        resultList.layoutManager?.scrollToPosition(0)
        return this
    }

    var marathonConsumer: ((Marathon) -> Unit)? = null
        set(value) {
            field = value
            // The adapter reads this value at click time, so changing it also affects rows already
            // shown.
            this.adapter.marathonConsumer = value
        }

    fun setShowConsumer(p_value: Consumer<Show>): UISearchList { adapter.setShowConsumer(p_value); return this }
    fun setVideoConsumer(p_value: Consumer<Video>): UISearchList { adapter.setVideoConsumer(p_value); return this }

    var query: String? = null
        set(value) {
            field = value
            // Passing true submits the query, which hides the keyboard when a listener is set; the
            // text change also reaches the query consumer.
            uiSearch.setQuery(value, true)
        }

    fun setQueryConsumer(p_value: Consumer<String>): UISearchList {
        uiSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Searching is driven by text changes, so submitting only hides the keyboard.
                InputUtil.hideSoftInput(this@UISearchList)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { p_value.accept(it) }
                return true
            }
        })
        return this
    }

    /**
     * The status view's action resends the current query text, letting the caller retry a load.
     */
    fun setLoadConsumer(p_value: Consumer<String>) { uiStatus.setAction { p_value.accept(uiSearch.query.toString()) } }

    fun setLoadState(state: LoadState) {
        (context as Activity).runOnUiThread {
            uiStatus.setLoadState(state)
            // The parent check stops a second addView, which Android rejects for a view that
            // already has a parent; any other state removes the status view.
            when(state) { LoadState.LOADING, LoadState.FAILED -> { if (uiStatus.parent == null) { listContainer.addView(uiStatus) } } else -> { listContainer.removeView(uiStatus) } }
        }
    }

    fun setProvider(p_value: Provider?) { adapter.setProvider(p_value); uiProvder.data = p_value; uiProvder.visibility = if (p_value == null) View.GONE else View.VISIBLE }

    init {
        listDividerDecoration = DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        setContentView(R.layout.search_list)
        uiSearch = findViewById(R.id.query_txt)
        listContainer = findViewById(R.id.list_container)
        resultList = findViewById(R.id.result_list)
        uiProvder = findViewById(R.id.provider_view)
        uiStatus = findViewById(R.id.state)
        uiStatus.setTheme(UILoadState.Theme.WHITE)
        adapter = SearchAdapter(this.context)
        val manager = LinearLayoutManager(this.context)
        manager.orientation = LinearLayoutManager.VERTICAL
        resultList.layoutManager = manager
        resultList.adapter = adapter
        // Keeps the field expanded and focused so typing can begin at once.
        uiSearch.isIconifiedByDefault = false
        uiSearch.requestFocus()
    }
}
