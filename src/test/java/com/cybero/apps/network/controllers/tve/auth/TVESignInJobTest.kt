package com.cybero.apps.network.controllers.tve.auth

import android.widget.TextView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.R
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * TV-provider sign in from the settings menu: the stub's providers, search, a refused provider's
 * error step, a provider that signs in, the sign-in kept over a restart, and sign out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class TVESignInJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun signInFromSettingsKeptOverARestartThenSignOut() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.openSettings()
        val settings = ShadowDialog.getLatestDialog()

        // the provider list, narrowed by search
        app.tap("Sign In to TV Provider")
        assertTrue(app.waitFor("View All"))
        app.tap("View All")
        app.type("#searchTxt=Bay")
        assertTrue(app.texts().contains("BAYSIDE CABLE") && !app.texts().contains("RIVERBEND CABLE"))

        // a provider the sign-in refuses: the error step, retry goes back to the list
        app.tapItem("BAYSIDE CABLE")
        assertTrue(app.waitFor("Retry"))
        app.tap("Retry")

        // a provider that signs in: the success step, then settings offers sign out
        app.tap("View All")
        app.type("#searchTxt=River")
        app.tapItem("RIVERBEND CABLE")
        assertTrue(app.waitFor("Watch Now"))
        app.tap("Watch Now")
        assertEquals("Sign Out of TV Provider", settings.findViewById<TextView>(R.id.provider_btn).text.toString())

        // the sign-in is kept for the next start; sign out ends it
        app.relaunch()
        app.openSettings()
        assertTrue(app.texts().contains("Sign Out of TV Provider"))
        app.tap("Sign Out of TV Provider")
        assertTrue(app.waitFor("Sign In to TV Provider"))
    }
}
