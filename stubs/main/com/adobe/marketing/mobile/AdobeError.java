/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the error handed to AdobeCallbackWithError.fail.
 */
package com.adobe.marketing.mobile;

public class AdobeError {

    static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected");

    private final String m_name;

    private AdobeError(String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
