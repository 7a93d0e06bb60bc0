/*
 * Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:firebase-database),
 * which Maven Central does not serve (not the real SDK).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
