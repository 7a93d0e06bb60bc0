/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): the Identity extension. The Experience Cloud ID
 * is made here once, 38 random digits, and kept in the app's SharedPreferences.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class Identity {

    private static final String k_PREFS_NAME = "AdobeMobile_Identity";
    private static final String k_ECID = "ecid";

    private static String s_ecid;

    private Identity() {}

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }

    /** Gives the Experience Cloud ID; fails when MobileCore has no application. */
    public static void getExperienceCloudId(AdobeCallbackWithError<String> callback) {
        String ecid;
        synchronized (Identity.class) {
            if (s_ecid == null) {
                Application application = MobileCore.getApplication();
                if (application != null) {
                    SharedPreferences prefs = application.getSharedPreferences(k_PREFS_NAME, Context.MODE_PRIVATE);
                    s_ecid = prefs.getString(k_ECID, null);
                    if (s_ecid == null) {
                        s_ecid = newEcid();
                        prefs.edit().putString(k_ECID, s_ecid).apply();
                    }
                }
            }
            ecid = s_ecid;
        }
        if (ecid != null)
            callback.call(ecid);
        else
            callback.fail(AdobeError.UNEXPECTED_ERROR);
    }

    private static String newEcid() {
        SecureRandom random = new SecureRandom();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 38; i++)
            digits.append(random.nextInt(10));
        return digits.toString();
    }
}
