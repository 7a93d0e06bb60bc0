package com.cybero.apps.network.controllers.settings

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.cybero.apps.network.AppDriver
import com.cybero.stubs.backend.StubBackend
import com.pelmera.psm.Psm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings dialog from the navbar: the menu with the app's version, an info page loading the
 * config's page, report a problem writing a mail, and the do-not-sell choice kept over a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SettingsJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun settingsMenuInfoPageReportAndDoNotSellKeptOverARestart() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.openSettings()
        assertTrue(app.find("#version_txt")?.visibility == View.VISIBLE)
        assertTrue(app.texts().containsAll(listOf("SETTINGS", "Version 1.0", "Sign In to TV Provider")))

        // an info page: the FAQ page of the config, from the stub
        app.tap("FAQ")
        assertTrue(app.texts().contains("FAQ"))
        val page = app.views().filterIsInstance<WebView>().single()
        assertEquals("http://localhost:18080/legal/faq.html", shadowOf(page).lastLoadedUrl)
        app.tap("#back_btn")

        // report a problem: a mail to the config's address with the device details
        app.tap("Report a Problem")
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("help@network-site.example", mail.data!!.schemeSpecificPart)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version: 1.0"))

        // do not sell: opting out applies at once and is kept for the next start
        assertFalse(app.find("#dontsell_btn")!!.isSelected)
        app.tap("#dontsell_btn")
        assertEquals(true, Psm.getUspBoolean())

        app.tap("#close_btn")
        app.relaunch()
        app.openSettings()
        assertTrue(app.find("#version_txt")?.visibility == View.VISIBLE)
        assertTrue(app.find("#dontsell_btn")!!.isSelected)
        assertEquals(true, Psm.getUspBoolean())
    }
}
