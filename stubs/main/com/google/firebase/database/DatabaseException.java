/*
 * Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase:firebase-database),
 * which Maven Central does not serve (not the real SDK).
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
