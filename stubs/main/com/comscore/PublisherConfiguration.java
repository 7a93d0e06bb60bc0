/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK): a publisher the measurements are made for, built
 * with its Builder and added to the Configuration.
 */
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public class PublisherConfiguration {

    private final String m_publisherId;
    private final Map<String, String> m_persistentLabels;

    private PublisherConfiguration(Builder builder) {
        m_publisherId = builder.m_publisherId;
        m_persistentLabels = new HashMap<>(builder.m_persistentLabels);
    }

    @Override
    public String toString() {
        return "PublisherConfiguration{publisherId=" + m_publisherId + ", persistentLabels=" + m_persistentLabels + "}";
    }

    public static class Builder {

        private String m_publisherId;
        private final Map<String, String> m_persistentLabels = new HashMap<>();

        public Builder() {}

        public Builder publisherId(String publisherId) {
            m_publisherId = publisherId;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            if (labels != null)
                m_persistentLabels.putAll(labels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
