/*
 * Screen component that loads a comic list from ComicsService and switches between a load-state
 * view and the comics view. init injects dependencies, builds both views and starts the first
 * load; on failure the load-state view stays up, and its action retries through loadData. The
 * selected comic is held as an ID in selectedId and mapped onto the view's index whenever the ID
 * or the data changes. Resuming locks the screen to portrait and records a page view, and pausing
 * releases the lock.
 */
package com.cybero.apps.network.controllers.comics

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.controllers.comics.view.UIComics
import com.cybero.apps.network.widgets.UILoadState
import com.cybero.comics.data.Comic
import com.cybero.comics.services.ComicsService
import com.jalsator.analytics.TrackingManager
import com.jalsator.interfaces.IDestroyable
import com.jalsator.ioc.Injection
import com.jalsator.net.LoadState
import com.jalsator.rx.NestedDisposable
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.widget.UIComponent
import javax.inject.Inject

class ComicsController(val p_context: Context): UIComponent(p_context), IDestroyable {
    private lateinit var uiComics: UIComics
    private lateinit var uiLoadState: UILoadState

    private lateinit var disposable : NestedDisposable

    /**
     * The ID outlives reloads, because showComics maps it onto each newly loaded list.
     */
    var selectedId: String? = null
        set(value) {
            field = value
            invalidateSelection()
        }

    @Inject
    lateinit var service: ComicsService

    @Inject
    lateinit var orientationMgr: ScreenOrientationManager

    @Inject
    lateinit var trackingMgr: TrackingManager

    /**
     * Depends on init having run, since disposable is a lateinit field.
     */
    override fun destroy() {
        disposable.dispose()
    }

    override fun init() {
        super.init()

        Injection.inject(context, this)

        disposable = NestedDisposable()

        uiComics = UIComics(context)
        // A pick in the view comes back through selectedId, so the view's index is always
        // re-derived from the ID.
        uiComics.consumer = { selectedId = it.ID }

        uiLoadState = UILoadState(context)
        uiLoadState.setText(R.string.common_error_generic)
        uiLoadState.setAction { loadData() }

        addView(uiComics)

        loadData()
    }

    private fun invalidateSelection() {
        val data = uiComics.data

        if (!data.isNullOrEmpty()) {
            // Example: with IDs [a, b, c] and selectedId "b", the index becomes 1; with an unknown
            // ID and no selection yet (-1), the first comic is chosen; otherwise the current index
            // is kept.
            val index = data.indexOfFirst { it.ID == selectedId }

            if (index != -1)
                uiComics.selectedIndex = index
            else if (uiComics.selectedIndex == -1)
                uiComics.selectedIndex = 0
        }
    }

    private fun loadData() {
        // The comics view is taken out and the loading state shown before the request, so a retry
        // from the failure view starts from the same layout.
        uiComics.remove()
        uiLoadState.loadState = LoadState.LOADING
        addView(uiLoadState)

        // The request's subscription is held in the shared NestedDisposable, which destroy
        // disposes.
        disposable.setDisposable(
            service.execute()
                .subscribe(
                    { showComics(it) },
                    { uiLoadState.loadState = LoadState.FAILED }
                )

        )
    }

    private fun showComics(p_value: List<Comic>) {
        uiComics.data = p_value
        uiLoadState.remove()

        // Selection is applied after the new data is set, so a stored ID resolves against the
        // fresh list.
        invalidateSelection()

        addView(uiComics)
    }

    override fun onPause() {
        super.onPause()

        orientationMgr.release(this)
    }

    override fun onResume() {
        super.onResume()

        // The lock is keyed on this component, and onPause releases it with the same key.
        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)

        trackingMgr.track(PageViewedTrack("comics", "comics", ""))
    }
}
