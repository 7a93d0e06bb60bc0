/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the Analytics extension, which here only registers its name with MobileCore.
 */
package com.adobe.marketing.mobile;

public class Analytics {

    private Analytics() {}

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }
}
