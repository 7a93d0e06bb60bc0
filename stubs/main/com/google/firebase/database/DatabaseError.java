/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database), which
 * Maven Central does not serve (not the real SDK).
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String m_message;

    DatabaseError(String message) {
        m_message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(m_message);
    }
}
