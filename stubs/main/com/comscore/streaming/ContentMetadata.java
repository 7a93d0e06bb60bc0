/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK): the metadata of a content (programme) asset, built with its Builder.
 */
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class ContentMetadata {

    private final int m_mediaType;
    private final Map<String, String> m_customLabels;

    private ContentMetadata(Builder builder) {
        m_mediaType = builder.m_mediaType;
        m_customLabels = new HashMap<>(builder.m_customLabels);
    }

    @Override
    public String toString() {
        return "ContentMetadata{mediaType=" + m_mediaType + ", labels=" + m_customLabels + "}";
    }

    public static class Builder {

        private int m_mediaType;
        private final Map<String, String> m_customLabels = new HashMap<>();

        public Builder() {}

        public Builder mediaType(int mediaType) {
            m_mediaType = mediaType;
            return this;
        }

        public Builder customLabels(Map<String, String> labels) {
            if (labels != null)
                m_customLabels.putAll(labels);
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(this);
        }
    }
}
