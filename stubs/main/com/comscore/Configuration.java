/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK): the publishers, the application name and the labels sent
 * with every measurement, kept and logged here.
 */
package com.comscore;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Configuration {

    private final Map<String, String> m_persistentLabels = new HashMap<>();
    private final List<PublisherConfiguration> m_clients = new ArrayList<>();
    private String m_applicationName;

    Configuration() {}

    public synchronized void setPersistentLabel(String name, String value) {
        m_persistentLabels.put(name, value);
        Log.d("comScore", "persistent label " + name + "=" + value);
    }

    public synchronized void addClient(PublisherConfiguration client) {
        m_clients.add(client);
        Log.d("comScore", "client " + client);
    }

    public synchronized void setApplicationName(String name) {
        m_applicationName = name;
        Log.d("comScore", "application name " + name);
    }
}
