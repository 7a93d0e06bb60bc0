/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the Lifecycle extension, which here only registers its name with MobileCore.
 */
package com.adobe.marketing.mobile;

public class Lifecycle {

    private Lifecycle() {}

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
