/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which Maven Central does
 * not serve (not the real SDK): a named app with its options; no Google server is reached.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private final String m_name;
    private final FirebaseOptions m_options;

    private FirebaseApp(String name, FirebaseOptions options) {
        m_name = name;
        m_options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        return new FirebaseApp(name, options);
    }

    public String getName() {
        return m_name;
    }

    public FirebaseOptions getOptions() {
        return m_options;
    }
}
