/*
 * Connects the privacy settings view to Psm. It sets the opt-out button's visibility and state
 * from Psm, forwards section choices to the view, and on every opt-out change calls Psm and then
 * updates an Analytics persistent label.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.constants.SettingsSection
import com.comscore.Analytics
import com.jalsator.utils.StringResources
import com.jalsator.widget.UIContainer
import com.pelmera.psm.Psm

class PrivacySettingsController @JvmOverloads constructor(
    p_context: Context,
    val p_attrs: AttributeSet? = null,
    val p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private val ui = UIPrivacySettings( p_context )

    var sectionConsumer: ((SettingsSection) -> Unit)? = null
        set(p_value) {
            // The value is kept here and also handed to the view, so its buttons call whichever
            // consumer was assigned last.
            field = p_value
            ui.sectionConsumer = p_value
        }

    init {
        ui.optOutAvailable = Psm.isPrivacyFeatureEnabled()
        // The `== true` check turns a null result into off.
        ui.optOutState = Psm.getUspBoolean() == true
        // The label is read from Psm after the call, not taken from p_isOn. If getUspBoolean
        // returns true the label is "0"; if it returns false or null the label is "1".
        ui.optOutConsumer = { p_isOn ->
            if( p_isOn ) {
                Psm.ccpaDoNotShare()
            }
            else {
                Psm.ccpaShareData()
            }

            Analytics.getConfiguration().setPersistentLabel( "cs_ucfr", if( Psm.getUspBoolean() == true ) "0" else "1" )
        }

        ui.text = StringResources[ resources.getString( R.string.privacy_settings_text ) ]

        addView( ui )
        ui.requestFocus()
    }
}
