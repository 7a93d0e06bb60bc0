/*
 * Stand-in for Firebase Realtime Database's ServerValue (com.google.firebase:firebase-database), which
 * Maven Central does not serve (not the real SDK): the placeholder that a write replaces by its time.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
