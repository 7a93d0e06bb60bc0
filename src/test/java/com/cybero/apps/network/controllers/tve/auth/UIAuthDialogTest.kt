/*
 * Runs the auth manager through its real dialog inside a test Application whose injector builds a
 * single AuthManager and sets the dialog's and provider list's fields. The test configures that
 * manager against the stub backend on a fixed port, calls login from a bare Activity, and then
 * works the dialog by view id. Each step waits with settle(), which idles the main looper between
 * checks so that posted work can run. Views are looked up again from the latest dialog at every
 * step instead of being kept, because the list's adapter changes between the primary grid and
 * search.
 */
package com.cybero.apps.network.controllers.tve.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListAdapter
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList_MembersInjector
import com.cybero.stubs.backend.StubBackend
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.BaseApplication
import com.jalsator.ioc.IInjector
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.valdano.android.adobe.Provider
import com.valdano.tve.managers.AuthManager
import com.valdano.tve.managers.nativesdk.AdobePassManager
import com.valdano.tve.managers.nativesdk.config.AdobePassConfig
import com.valdano.tve.providers.services.GetProviderManifestService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The TV-provider sign-in job through the real dialog: login opens it on the stub backend's
 * primary providers, search narrows the full list, a refused provider shows the error step, retry
 * goes back to the list, and a provider that signs in shows the success step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UIAuthDialogTest.TestApp::class)
class UIAuthDialogTest {

    /**
     * Started on PORT because every URL in config() is built from BASE, so the backend has to be
     * running before configure is called.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend.start(PORT)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun signInThroughTheDialog() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val authMgr = app.injector.authMgr
        // await returns the first value that configure emits. Its error handler is empty, so if
        // configure fails the test ends in settle's "timed out" assertion instead of the error.
        assertEquals(false, await { authMgr.configure(config()).subscribe(it::add, {}) })

        // setup() takes the Activity through its lifecycle so that it can host the dialog that
        // login opens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val login = ArrayList<Boolean>()
        // Each login result is collected for the final check; errors are dropped.
        authMgr.login(activity).subscribe({ login.add(it) }, {})
        // Waits until the latest dialog is the auth dialog and its list holds providers, since
        // dialog() and the lookups below rely on both.
        settle { ShadowDialog.getLatestDialog() is UIAuthDialog && primaryAdapter() != null }

        // the primary grid lists the stub's primary providers in their order, Harborline TV by the
        // second of its two countries (ca|us)
        assertEquals(listOf("Riverbend Cable", "Lanternfly Fiber", "Harborline TV"), names(primaryAdapter()!!))

        // the full list, narrowed by search
        dialog().findViewById<View>(R.id.viewAllBtn)!!.performClick()
        // Setting the text starts filtering, which finishes later, so settle waits until the list
        // shows only the one match.
        dialog().findViewById<EditText>(R.id.searchTxt)!!.setText("Bay")
        settle { names(searchAdapter()) == listOf("Bayside Cable") }

        // a provider the stand-in refuses: the error step
        click(shownList(), searchAdapter(), "Bayside Cable")
        // The retry button being shown marks the error step, and the manager must not count as
        // signed in at that point.
        settle { visible(R.id.retryBtn) }
        assertFalse(authMgr.isAuthenticated)

        // retry: back to the list; a provider that signs in: the success step
        dialog().findViewById<View>(R.id.retryBtn)!!.performClick()
        // After retry, the list must hold Providers again before a name can be clicked.
        settle { primaryAdapter() != null && visible(R.id.list) }
        click(shownList(), primaryAdapter()!!, "Riverbend Cable")
        // Waits for both the login emission and the success step's watch button. The result list
        // must then hold exactly one true.
        settle { login.isNotEmpty() && visible(R.id.watchBtn) }
        assertEquals(listOf(true), login)
        assertTrue(authMgr.isAuthenticated)
        assertEquals("riverbend", authMgr.selectedProvider?.mvpd)
    }

    /**
     * Casts the latest dialog, so it throws if any other dialog opened after the auth dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as UIAuthDialog

    /**
     * Returns false when the id is not in the dialog. isShown also needs every ancestor to be
     * visible, not only the view itself.
     */
    private fun visible(id: Int): Boolean {
        val view = dialog().findViewById<View>(id) ?: return false
        return view.isShown
    }

    /**
     * Returns null while the list is missing, empty, or starts with something other than a
     * Provider; this is how the test tells that the primary grid has loaded.
     */
    private fun primaryAdapter(): ListAdapter? =
        dialog().findViewById<AdapterView<ListAdapter>>(R.id.list)?.adapter?.takeIf { it.count > 0 && it.getItem(0) is Provider }

    /**
     * Returns whichever list the dialog holds at that moment, so searchAdapter() gives the search
     * results once text has been typed.
     */
    private fun shownList(): AdapterView<ListAdapter> = dialog().findViewById(R.id.list)!!

    private fun searchAdapter(): ListAdapter = shownList().adapter

    /**
     * Disabled positions are skipped. Every enabled item is cast to Provider, so an enabled item
     * of any other type would throw.
     */
    private fun names(adapter: ListAdapter): List<String> =
        (0 until adapter.count).filter { adapter.isEnabled(it) }.map { (adapter.getItem(it) as Provider).displayName }

    /**
     * Finds the first enabled Provider with that name and throws NoSuchElementException if there
     * is none. The click passes no view and uses the position as the row id.
     */
    private fun click(list: AdapterView<ListAdapter>, adapter: ListAdapter, name: String) {
        val position = (0 until adapter.count).first { adapter.isEnabled(it) && (adapter.getItem(it) as Provider).displayName == name }
        list.performItemClick(null, position, position.toLong())
    }

    /**
     * Hands a list to start, waits until something has been added to it, and returns the first
     * value.
     */
    private fun <T> await(start: (ArrayList<T>) -> Unit): T {
        val values = ArrayList<T>()
        start(values)
        settle { values.isNotEmpty() }
        return values[0]
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 5 ms each round. The
     * condition is checked once more at the end, so running out of time fails with "timed out".
     */
    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Both the service and the provider config URLs point at the stub backend. The requestor is
     * used both as the Config's first argument and inside the auth settings.
     */
    private fun config(): AuthManager.Config {
        val auth = AdobePassConfig()
        auth.requestor = "NETWORK"
        auth.service = "$BASE/tve/sp"
        auth.country = "us"
        auth.providers.brand = "network"
        auth.providers.config = "$BASE/tve/providers.json"
        auth.providers.os = "android"
        return AuthManager.Config(auth.requestor, auth)
    }

    /**
     * createInjector keeps the injector in a typed field, so the test can reach authMgr, and also
     * in the base class's m_injector.
     */
    class TestApp : BaseApplication() {
        lateinit var injector: TestInjector

        override fun createInjector() {
            injector = TestInjector(this)
            m_injector = injector
        }
    }

    /**
     * A single AuthManager for the whole app, whose dialog factory is UIAuthDialog.factory so that
     * login opens the real dialog. The dialog and the provider list share one tracking manager.
     */
    class TestInjector(app: BaseApplication) : IInjector {
        private val trackingMgr = TrackingManager()
        private val orientationMgr = ScreenOrientationManager()
        val authMgr = AuthManager(app, AdobePassManager(app).setAuthDialogFactory(UIAuthDialog.factory),
            GetProviderManifestService(OkHttpClient()))

        fun inject(target: UIAuthDialog) {
            UIAuthDialog_MembersInjector.injectM_authMgr(target, authMgr)
            UIAuthDialog_MembersInjector.injectM_orientationMgr(target, orientationMgr)
            UIAuthDialog_MembersInjector.injectM_trackingMgr(target, trackingMgr)
        }

        fun inject(target: UIProviderList) {
            UIProviderList_MembersInjector.injectM_trackingMgr(target, trackingMgr)
        }
    }

    companion object {
        /**
         * BASE is built from PORT, so the backend and the configured URLs always agree.
         */
        private const val PORT = 18094
        private const val BASE = "http://localhost:$PORT"
    }
}
