/*
 * Base class for the Adobe analytics handlers. The constructor injects the auth manager and app
 * data and stores parameters that are sent with every event: app name, business unit, and SDK plus
 * app version. getBaseParams builds a new table for each event with device and user context.
 * trackAppState and trackAction merge the fixed parameters into a subclass's table and send it
 * through MobileCore as a state or an action.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;
import android.content.res.Configuration;

import com.adobe.marketing.mobile.MobileCore;
import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.AppInfo;
import com.valdano.ads.AdvertiserIDUtil;
import com.valdano.tve.managers.AuthManager;

import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

public abstract class AbstractOmnitureHandler implements ITrackHandler {
    @Inject
    protected AuthManager m_authMgr;

    @Inject
    protected AppData m_appData;

    protected Context m_context;

    protected HashMap<String, String> m_persistentParams;

    public AbstractOmnitureHandler(Context context) {
        super();
        m_context = context;
        // Injection has to come before any getBaseParams call, because that method reads m_authMgr
        // and m_appData.
        Injection.inject(context, this);

        m_persistentParams = new HashMap<>();
        m_persistentParams.put("AppName", context.getString(R.string.omniture_app_name));
        m_persistentParams.put("BusinessUnit", context.getString(R.string.omniture_business_unit));
        m_persistentParams.put("SdkVersion", MobileCore.extensionVersion() + ":" + AppInfo.get(context).versionName);
    }

    protected Hashtable<String, String> getBaseParams() {
        Hashtable<String, String> retVal = new Hashtable<>();
        String advertisingId = m_appData.getAds().userID;

        retVal.put("Orientation", m_context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
        retVal.put("Platform", "android");

        // Signed-in users report their provider and user ID in lowercase; if there is no user
        // object, AdobeHashid is omitted. Signed-out users get the placeholder "no mvpd set" for
        // both keys.
        if (m_authMgr.isAuthenticated()) {
            retVal.put("Mvpd", m_authMgr.getSelectedProvider().getMvpd().toLowerCase());

            if (m_authMgr.getUser() != null) {
                retVal.put("AdobeHashid", m_authMgr.getUser().getUserId().toLowerCase());
            }
        } else {
            retVal.put("Mvpd", "no mvpd set");
            retVal.put("AdobeHashid", "no mvpd set");
        }
        // KruxID appears only when an advertising ID is known, and it holds the encrypted form.
        if (advertisingId != null) {
            retVal.put("KruxID", AdvertiserIDUtil.encrypt(advertisingId));
        }

        return retVal;
    }

    protected void trackAppState(String name, Hashtable<String, String> data) {
        // putAll overwrites any keys in the event table that share a name with the fixed
        // parameters.
        data.putAll(m_persistentParams);
        MobileCore.trackState(name, data);
    }

    protected void trackAction(String name, Hashtable<String, String> data) {
        data.putAll(m_persistentParams);
        MobileCore.trackAction(name, data);
    }
}
