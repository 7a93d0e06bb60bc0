/*
 * Stand-in for the Adobe Pass Authentication AccessEnabler SDK (com.adobe.adobepass.accessenabler),
 * which no public registry serves (not the real SDK): a tracking event passed to onSendTrackingData
 * (type 0 authentication status, 1 authorization status).
 */
package com.adobe.adobepass.accessenabler.models;

public class Event {

    private final int m_type;

    public Event(int type) {
        m_type = type;
    }

    public int getType() {
        return m_type;
    }
}
