/*
 * Mutable holder of the five Firebase app settings. Each setter assigns one field and returns
 * this, so a config can be built in one chained expression; FirebaseAppManager.init reads all five
 * fields when it builds the app options.
 */
package com.jalsator.dependencies.firebase.config;

public class FirebaseConfig {
    public String apiKey;
    public String applicationId;
    public String databaseUrl;
    public String gcmSenderId;
    public String storageBucket;

    public FirebaseConfig setApiKey(String key) {
        apiKey = key;
        return this;
    }

    public FirebaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public FirebaseConfig setDatabaseUrl(String databaseUrl) {
        this.databaseUrl = databaseUrl;
        return this;
    }

    public FirebaseConfig setGcmSenderId(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
        return this;
    }

    public FirebaseConfig setStorageBucket(String storageBucket) {
        this.storageBucket = storageBucket;
        return this;
    }
}
