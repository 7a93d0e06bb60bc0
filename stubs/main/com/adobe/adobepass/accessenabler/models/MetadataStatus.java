/*
 * Stand-in for the Adobe Pass Authentication AccessEnabler SDK (com.adobe.adobepass.accessenabler),
 * which no public registry serves (not the real SDK): the answer to a metadata request, either a plain
 * string (such as the authentication TTL) or a user metadata value.
 */
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {

    private final String m_simpleResult;
    private final Object m_userMetadataResult;

    public MetadataStatus(String simpleResult, Object userMetadataResult) {
        m_simpleResult = simpleResult;
        m_userMetadataResult = userMetadataResult;
    }

    public String getSimpleResult() {
        return m_simpleResult;
    }

    public Object getUserMetadataResult() {
        return m_userMetadataResult;
    }
}
