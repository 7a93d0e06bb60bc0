/*
 * Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth), which Maven
 * Central does not serve (not the real SDK).
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
