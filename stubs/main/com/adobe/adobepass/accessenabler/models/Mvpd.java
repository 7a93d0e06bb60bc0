/*
 * Stand-in for the Adobe Pass Authentication AccessEnabler SDK (com.adobe.adobepass.accessenabler),
 * which no public registry serves (not the real SDK): a TV provider (MVPD) the requestor is
 * integrated with.
 */
package com.adobe.adobepass.accessenabler.models;

public class Mvpd {

    private final String m_id;
    private final String m_displayName;

    public Mvpd(String id, String displayName) {
        m_id = id;
        m_displayName = displayName;
    }

    public String getId() {
        return m_id;
    }

    public String getDisplayName() {
        return m_displayName;
    }
}
