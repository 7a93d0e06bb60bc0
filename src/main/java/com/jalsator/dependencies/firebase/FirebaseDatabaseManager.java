package com.jalsator.dependencies.firebase;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseDatabaseManager {
    protected DatabaseReference m_dbRef;
    protected IFirebaseDatabaseFactory m_dbFactory;

    public FirebaseDatabaseManager(IFirebaseDatabaseFactory factory) {
        m_dbFactory = factory;
    }

    public FirebaseDatabase get() {
        return m_dbFactory.get();
    }

    public DatabaseReference getReference() {
        FirebaseDatabase db = get();
        // The root reference is cached once a database is available; while the factory returns
        // null this stays null and is retried on each call.
        if (m_dbRef == null) {
            m_dbRef = db == null ? null : db.getReference();
        }
        return m_dbRef;
    }
}
