/*
 * Hosts the privacy center web view. After dependency injection fills in the app data, it builds a
 * request from the legal privacy center value and hands it to the view, which loads it.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.AppData
import com.jalsator.ioc.Injection
import com.jalsator.widget.UIContainer
import javax.inject.Inject

class PrivacyCenterController @JvmOverloads constructor(
    p_context: Context,
    val p_attrs: AttributeSet? = null,
    val p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    @Inject
    lateinit var data: AppData

    private val ui = UIPrivacyCenter( p_context )

    init {
        // This must run before the request is built, because reading the lateinit data first would
        // throw.
        Injection.inject( p_context, this )

        // If either legal or privacyCenter is null, the factory gets an empty string instead.
        ui.request = PrivacyCenterRequestFactory.create( getContext(), data.legal?.privacyCenter ?: "" )

        addView( ui )
        ui.requestFocus()
    }
}
