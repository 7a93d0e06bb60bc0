/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the Signal extension, which here only registers its name with MobileCore.
 */
package com.adobe.marketing.mobile;

public class Signal {

    private Signal() {}

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Signal");
    }
}
