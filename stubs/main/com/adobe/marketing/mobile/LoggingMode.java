/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the log levels of MobileCore.setLogLevel.
 */
package com.adobe.marketing.mobile;

public enum LoggingMode {
    DEBUG
}
