package com.cybero.apps.network.controllers.settings.sections.privacy

import android.app.Activity
import android.app.Application
import android.view.View
import com.cybero.apps.network.R
import com.pelmera.psm.Psm
import com.pelmera.psm.PsmApp
import com.pelmera.psm.PsmEnvironment
import com.pelmera.psm.PsmInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The "do not sell" choice: opting out applies at once, opting back in only once confirmed, and
 * the choice is kept for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacySettingsControllerTest {

    @Test
    fun optOutAppliesAtOnceOptInNeedsConfirmationAndTheChoiceIsKept() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        startPsm(activity)

        var button = dontSellButton(activity)
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(button.isSelected)

        button.performClick()
        assertTrue(button.isSelected)
        assertEquals(true, Psm.getUspBoolean())

        // the next start shows the choice kept
        startPsm(activity)
        button = dontSellButton(activity)
        assertTrue(button.isSelected)

        // opting back in asks first: No keeps the opt-out
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no_btn).performClick()
        assertTrue(button.isSelected)
        assertEquals(true, Psm.getUspBoolean())

        // Yes opts back in
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        assertFalse(button.isSelected)
        assertEquals(false, Psm.getUspBoolean())
    }

    private fun startPsm(activity: Activity) =
        PsmInitializer.initialize(activity, PsmApp("app", "brand", PsmEnvironment.PROD)) { }

    private fun dontSellButton(activity: Activity): View {
        val controller = PrivacySettingsController(activity)
        activity.setContentView(controller)
        return controller.findViewById(R.id.dontsell_btn)
    }
}
