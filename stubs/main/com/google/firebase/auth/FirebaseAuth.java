/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not
 * serve (not the real SDK; no Google sign-in server). A custom token (issued by the app's own account
 * service) signs a user in on this device; signing out forgets them. Auth-state listeners hear the state
 * when they are added and at each change, on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> s_instances = new HashMap<>();

    private final List<AuthStateListener> m_listeners = new CopyOnWriteArrayList<>();
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private FirebaseUser m_user;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = s_instances.get(app);
        if (auth == null) {
            s_instances.put(app, auth = new FirebaseAuth());
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return m_user;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        m_listeners.add(listener);
        m_handler.post(() -> listener.onAuthStateChanged(this));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("the custom token is empty"));
        }
        FirebaseUser user = new FirebaseUser();
        m_user = user;
        changed();
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        m_user = null;
        changed();
    }

    private void changed() {
        for (AuthStateListener l : m_listeners) {
            m_handler.post(() -> l.onAuthStateChanged(this));
        }
    }
}
