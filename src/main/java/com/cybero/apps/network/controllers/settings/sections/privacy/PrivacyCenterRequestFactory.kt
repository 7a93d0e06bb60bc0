/*
 * Builds a privacy center request from three app string resources, the app's version code as text,
 * the device ID and the caller's URL. Each call reads these values again from the given context.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.content.Context

import com.cybero.apps.network.R
import com.jalsator.utils.AppInfo
import com.jalsator.utils.DeviceID
import com.valdano.legal.privacycenter.PrivacyCenterRequest

object PrivacyCenterRequestFactory {

    fun create(context: Context, url: String): PrivacyCenterRequest {
        // The arguments are positional, so their order must follow the request constructor's
        // parameter order.
        return PrivacyCenterRequest(
            context.getString(R.string.turner_prism_accesskey),
            context.getString(R.string.turner_prism_appid),
            context.getString(R.string.turner_prism_appname),
            AppInfo.get(context).versionCode.toString(),
            DeviceID.get(context),
            url
        )
    }

}
