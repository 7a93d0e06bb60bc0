/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth), which Maven
 * Central does not serve (not the real SDK): the signed-in user (the app reads none of its members).
 */
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {}
}
