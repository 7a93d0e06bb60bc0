/*
 * Stand-in for Firebase Realtime Database's OnDisconnect (com.google.firebase:firebase-database), which
 * Maven Central does not serve (not the real SDK). The stand-in's database lives in the app's process
 * and has no connection to lose, so there is nothing to do on a disconnect.
 */
package com.google.firebase.database;

public class OnDisconnect {

    OnDisconnect() {}

    public void removeValue() {}

    public void cancel() {}
}
