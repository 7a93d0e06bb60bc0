/*
 * Base class for the analytics handlers, which send events through the shared ADMS_Measurement
 * instance. Each subclass calls getBaseParams for the common context data, adds its own keys, then
 * calls trackLink or trackAppState. m_authMgr is field-injected after construction, so
 * getBaseParams works only once injection has run.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;
import android.content.res.Configuration;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.ioc.Actor;
import com.google.inject.Inject;
import com.valdano.tve.AuthManager;

import java.util.Hashtable;

public abstract class AbstractOmnitureTrackHandler extends Actor implements ITrackHandler
{
    public AbstractOmnitureTrackHandler(Context p_context)
    {
        super(p_context);

        m_context = p_context;
    }

    /**
     * Always sets Orientation. When signed in, it adds the provider's MVPD in lowercase and adds
     * AdobeHashid only if a user ID exists; when not signed in, both keys get the placeholder "no
     * mvpd set".
     */
    protected Hashtable<String, Object> getBaseParams()
    {
        Hashtable<String, Object> data = new Hashtable<String, Object>();
        AuthManager authMgr = m_authMgr;

        // Add default data
        data.put("Orientation", m_context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");

        // Add authenticated values
        if (authMgr.isAuthenticated())
        {
            // Assumes a signed-in user always has a selected provider with a non-null MVPD;
            // otherwise this line throws.
            data.put("Mvpd", authMgr.getSelectedProvider().getMVPD().toLowerCase());

            if (authMgr.getUserID() != null)
            {
                data.put("AdobeHashid", authMgr.getUserID().toLowerCase());
            }
        }
        else
        {
            data.put("Mvpd", "no mvpd set");
            data.put("AdobeHashid", "no mvpd set");
        }

        return data;
    }

    protected void trackAppState(String p_appState, Hashtable<String, Object> p_ctxData)
    {
        ADMS_Measurement sharedMeasurement = ADMS_Measurement.sharedInstance();
        sharedMeasurement.trackAppState(p_appState, p_ctxData);
    }

    protected void trackLink(String p_linkURL, String p_linkType, String p_linkName, Hashtable<String, Object> p_ctxData, Hashtable<String, Object> p_variables)
    {
        ADMS_Measurement sharedMeasurement = ADMS_Measurement.sharedInstance();
        sharedMeasurement.trackLink(p_linkURL, p_linkType, p_linkName, p_ctxData, p_variables);
    }

    /**
     * Set by Guice after the constructor runs; it is null until then.
     */
    @Inject protected AuthManager m_authMgr;
    protected Context m_context;
}
