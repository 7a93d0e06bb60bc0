/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): thrown when an extension is registered before MobileCore has its application.
 */
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {

    InvalidInitException() {
        super("MobileCore.setApplication was not called");
    }
}
