/*
 * Web view that loads a privacy center request. Assigning request resets the load state and posts
 * the request right away.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.widgets.UIWebView
import com.valdano.legal.privacycenter.PrivacyCenterRequest

class UIPrivacyCenter @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIWebView( p_context, p_attrs, p_defStyle ){

    var request: PrivacyCenterRequest? = null
        set(p_value) {
            field = p_value

            setupLoadState()
            doLoad()
        }

    override fun doLoad() {
        request?.also {
            // Sends the request's JSON text as the POST body, as UTF-8 bytes. While request is
            // null, nothing is loaded.
            uiContent.postUrl( it.url, it.toJSONString().toByteArray() )
        }
    }
}
