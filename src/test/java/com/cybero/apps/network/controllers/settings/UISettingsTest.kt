/*
 * Builds UISettings views directly on the test application, drives them through setSection and
 * goBack, and counts calls to the close and report actions. assertState checks each step. It reads
 * the current controller and depth of the content UIViewStack, plus the titlebar's title text and
 * back-button visibility. The test application's injector fills the menu, info and privacy-center
 * controllers, sharing one AppData and one TrackingManager among them.
 */
package com.cybero.apps.network.controllers.settings

import android.view.View
import android.widget.TextView
import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.controllers.settings.menu.SettingsMenuController
import com.cybero.apps.network.controllers.settings.sections.info.AbstractInfoController
import com.cybero.apps.network.controllers.settings.sections.info.AbstractInfoController_MembersInjector
import com.cybero.apps.network.controllers.settings.sections.info.FAQController
import com.cybero.apps.network.controllers.settings.sections.info.PrivacyController
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacyCenterController
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.BaseApplication
import com.jalsator.ioc.IInjector
import com.jalsator.widget.UIViewStack
import com.valdano.tve.managers.AuthManager
import com.valdano.tve.managers.nativesdk.AdobePassManager
import com.valdano.tve.providers.services.GetProviderManifestService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings container: sections stack up under the menu and back walks them down, then closes;
 * in single-section mode the section is shown alone and back closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UISettingsTest.TestApp::class)
class UISettingsTest {

    @Test
    fun sectionsStackAndSingleSectionModeShowsOneSectionAlone() {
        // Both settings instances share these counters, so the second instance's close raises
        // closed to 2.
        var closed = 0
        var reported = 0

        // normal mode: menu, then a section on top of it
        val settings = create({ closed++ }, { reported++ })
        settings.setSection(SettingsSection.MENU)
        assertState(settings, SettingsMenuController::class.java, 1, R.string.settings_menu_title, false)

        settings.setSection(SettingsSection.FAQ)
        assertState(settings, FAQController::class.java, 2, R.string.settings_faq_title, true)

        // Report a problem pushes nothing: it only calls the report action, leaving FAQ on top at
        // depth 2.
        settings.setSection(SettingsSection.REPORT_PROBLEM)
        assertEquals(1, reported)
        assertState(settings, FAQController::class.java, 2, R.string.settings_faq_title, true)

        // Back pops one section while more than one is stacked; at depth 1 it calls the close
        // action instead.
        settings.goBack()
        assertState(settings, SettingsMenuController::class.java, 1, R.string.settings_menu_title, false)
        assertEquals(0, closed)
        settings.goBack()
        assertEquals(1, closed)

        // single-section mode, as the legal terms' links open it (the dialog sets MENU first)
        val single = create({ closed++ }, { reported++ })
        single.setSection(SettingsSection.MENU)
        // The order matters. MENU is set first, as the dialog does, and single-section mode then
        // makes the next section replace it. The stack ends up holding only the privacy page, with
        // the back button hidden.
        single.setSingleSection(true)
        single.setSection(SettingsSection.PRIVACY_POLICY)
        assertState(single, PrivacyController::class.java, 1, R.string.settings_privacypolicy_title, false)

        // In single-section mode back closes at once rather than returning to the menu.
        single.goBack()
        assertEquals(2, closed)
    }

    /**
     * Wraps the plain lambdas as the view's close and report actions.
     */
    private fun create(close: () -> Unit, report: () -> Unit) =
        UISettings(RuntimeEnvironment.getApplication()).apply {
            setCloseAction { close() }
            setReportAction { report() }
        }

    private fun assertState(settings: UISettings, current: Class<*>, length: Int, title: Int, backVisible: Boolean) {
        val stack = settings.findViewById<UIViewStack>(R.id.content)
        assertTrue(current.isInstance(stack.current()))
        assertEquals(length, stack.length())
        val titlebar = settings.findViewById<View>(R.id.titlebar)
        assertEquals(settings.resources.getString(title), titlebar.findViewById<TextView>(R.id.title_txt).text.toString())
        // A hidden back button must be GONE, not merely INVISIBLE.
        assertEquals(if (backVisible) View.VISIBLE else View.GONE, titlebar.findViewById<View>(R.id.back_btn).visibility)
    }

    class TestApp : BaseApplication() {
        override fun createInjector() {
            m_injector = TestInjector(this)
        }
    }

    /**
     * Every controller this injector fills receives the same AppData and TrackingManager
     * instances.
     */
    class TestInjector(private val app: BaseApplication) : IInjector {
        private val appData = AppData()
        private val trackingMgr = TrackingManager()

        fun inject(target: SettingsMenuController) {
            target.trackingMgr = trackingMgr
            // The auth manager is built from the application and a plain OkHttpClient.
            target.tveAuthMgr = AuthManager(app, AdobePassManager(app), GetProviderManifestService(OkHttpClient()))
        }

        fun inject(target: AbstractInfoController) {
            // Unlike the other inject methods, these fields are set through
            // AbstractInfoController_MembersInjector's helpers rather than assigned directly.
            AbstractInfoController_MembersInjector.injectM_appData(target, appData)
            AbstractInfoController_MembersInjector.injectM_trackingMgr(target, trackingMgr)
        }

        fun inject(target: PrivacyCenterController) {
            target.data = appData
        }
    }
}
