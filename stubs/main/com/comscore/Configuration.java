/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK): the labels sent with every measurement, kept and logged here.
 */
package com.comscore;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Configuration {

    private final Map<String, String> m_persistentLabels = new HashMap<>();

    Configuration() {}

    public synchronized void setPersistentLabel(String name, String value) {
        m_persistentLabels.put(name, value);
        Log.d("comScore", "persistent label " + name + "=" + value);
    }
}
