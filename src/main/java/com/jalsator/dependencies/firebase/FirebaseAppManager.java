/*
 * Holds a named Firebase app built from a FirebaseConfig and hands out a database manager tied to
 * that app. Calls must go setConfig, then init: init reads every config field, so calling it
 * without a config throws a NullPointerException. The database manager exists from construction,
 * but its factory only resolves a database once init has set the app, so database access before
 * init yields null.
 */
package com.jalsator.dependencies.firebase;

import android.content.Context;

import com.jalsator.dependencies.firebase.config.FirebaseConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseAppManager {
    protected FirebaseApp m_app;
    protected FirebaseConfig m_config;
    protected FirebaseDatabaseManager m_dbMgr;

    public FirebaseApp getApp() {
        return m_app;
    }

    public FirebaseAppManager() {
        m_dbMgr = new FirebaseDatabaseManager(new DatabaseFactory(this));
    }

    public FirebaseAppManager setConfig(FirebaseConfig config) {
        m_config = config;
        return this;
    }

    public FirebaseDatabaseManager getDatabaseManager() {
        return m_dbMgr;
    }

    public boolean isInitialized() {
        return m_app != null;
    }

    public FirebaseAppManager init(Context ctx, String name) {
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApiKey(m_config.apiKey)
                .setApplicationId(m_config.applicationId)
                .setDatabaseUrl(m_config.databaseUrl)
                .setGcmSenderId(m_config.gcmSenderId)
                .setStorageBucket(m_config.storageBucket)
                .build();
        // The named app replaces m_app, which isInitialized and the database factory check.
        m_app = FirebaseApp.initializeApp(ctx, options, name);
        return this;
    }

    /**
     * Lazily resolves and caches the database for the manager's app; a null result before init is
     * not cached, so a call after init tries again.
     */
    protected static class DatabaseFactory implements IFirebaseDatabaseFactory {
        protected FirebaseDatabase m_db;
        protected FirebaseAppManager m_appMgr;

        public DatabaseFactory(FirebaseAppManager app) {
            m_appMgr = app;
        }

        @Override
        public FirebaseDatabase get() {
            if (m_db == null) {
                m_db = m_appMgr.isInitialized() ? FirebaseDatabase.getInstance(m_appMgr.getApp()) : null;
            }
            return m_db;
        }
    }
}
