/*
 * Stand-in for Firebase's FirebaseOptions (com.google.firebase:firebase-common), which Maven Central
 * does not serve (not the real SDK): the settings an app is made with, kept as given.
 */
package com.google.firebase;

public final class FirebaseOptions {

    public final String apiKey;
    public final String applicationId;
    public final String databaseUrl;
    public final String gcmSenderId;
    public final String storageBucket;

    private FirebaseOptions(Builder b) {
        apiKey = b.apiKey;
        applicationId = b.applicationId;
        databaseUrl = b.databaseUrl;
        gcmSenderId = b.gcmSenderId;
        storageBucket = b.storageBucket;
    }

    public static final class Builder {
        private String apiKey, applicationId, databaseUrl, gcmSenderId, storageBucket;

        public Builder setApiKey(String value) { apiKey = value; return this; }

        public Builder setApplicationId(String value) { applicationId = value; return this; }

        public Builder setDatabaseUrl(String value) { databaseUrl = value; return this; }

        public Builder setGcmSenderId(String value) { gcmSenderId = value; return this; }

        public Builder setStorageBucket(String value) { storageBucket = value; return this; }

        public FirebaseOptions build() { return new FirebaseOptions(this); }
    }
}
