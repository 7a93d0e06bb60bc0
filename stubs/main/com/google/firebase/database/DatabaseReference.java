/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database),
 * which Maven Central does not serve (not the real SDK): a path in the stand-in's tree that can be
 * written.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    public String getKey() {
        List<String> parts = FirebaseDatabase.segments(m_path);
        return parts.isEmpty() ? null : parts.get(parts.size() - 1);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(m_db, m_path + "/" + path);
    }

    public DatabaseReference push() {
        return child(m_db.nextPushKey());
    }

    public void setValue(Object value) {
        m_db.write(m_path, DataSnapshot.encode(value));
    }

    public void updateChildren(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            child(e.getKey()).setValue(e.getValue());
        }
    }

    public void removeValue() {
        m_db.write(m_path, null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }
}
