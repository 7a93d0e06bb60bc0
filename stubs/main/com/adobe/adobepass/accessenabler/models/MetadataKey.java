/*
 * Stand-in for the Adobe Pass Authentication AccessEnabler SDK (com.adobe.adobepass.accessenabler),
 * which no public registry serves (not the real SDK): names the metadata asked for with getMetadata
 * (for example 0 for the authentication TTL, 3 for a user attribute) and the arguments of the
 * request, which the code that asks the SDK reads back with getArguments.
 */
package com.adobe.adobepass.accessenabler.models;

import android.util.Pair;

import java.util.ArrayList;

public class MetadataKey {

    private final int m_key;
    private final ArrayList<Pair<String, String>> m_arguments = new ArrayList<>();

    public MetadataKey(int key) {
        m_key = key;
    }

    public int getKey() {
        return m_key;
    }

    public void addArgument(Pair<String, String> argument) {
        m_arguments.add(argument);
    }

    public ArrayList<Pair<String, String>> getArguments() {
        return m_arguments;
    }

    @Override
    public String toString() {
        return "MetadataKey{" + m_key + ", " + m_arguments + "}";
    }
}
