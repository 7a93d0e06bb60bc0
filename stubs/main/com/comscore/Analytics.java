/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK). Holds the one Configuration; nothing is sent anywhere.
 */
package com.comscore;

public class Analytics {

    private static final Configuration s_configuration = new Configuration();

    private Analytics() {}

    public static Configuration getConfiguration() {
        return s_configuration;
    }
}
