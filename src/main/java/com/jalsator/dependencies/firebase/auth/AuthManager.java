/*
 * Tracks Firebase sign-in state for the manager's app and broadcasts changes through the RxBus
 * base. The auth client is created lazily and registers an auth state listener; the listener's
 * first callback marks the manager initialized, records the current user, posts an
 * AuthStateChangedEvent and completes any pending check stream. Before that, check returns a
 * pending stream; afterwards it answers at once from the cached user.
 */
package com.jalsator.dependencies.firebase.auth;

import com.jalsator.dependencies.firebase.FirebaseAppManager;
import com.jalsator.events.RxBus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public class AuthManager extends RxBus {
    protected FirebaseAuth m_authClient;
    protected PublishProcessor<Boolean> m_initSubject;
    protected boolean m_initialized;
    protected FirebaseAppManager m_appMgr;
    protected FirebaseUser m_user;

    public AuthManager(FirebaseAppManager appMgr) {
        m_appMgr = appMgr;
    }

    public boolean isAuthenticated() {
        return m_user != null;
    }

    public Observable<Boolean> check() {
        if (m_initialized) {
            return Observable.just(isAuthenticated());
        }
        // Creating the client attaches the listener whose first callback completes the pending
        // subject.
        getAuthClient();
        // Calls made before initialization share one processor, so all of them receive the same
        // first answer.
        if (m_initSubject == null) {
            m_initSubject = PublishProcessor.create();
        }
        return m_initSubject.toObservable();
    }

    public Observable<Boolean> loginWithToken(String token) {
        // Each subscription starts a fresh sign-in request.
        return Observable.create(emitter -> {
            getAuthClient().signInWithCustomToken(token)
                    .addOnCompleteListener(task -> {
                        // On success the user is cached right away, before the listener reports
                        // it; a task carrying an exception errors the stream instead.
                        if (task.getException() == null) {
                            m_user = task.getResult().getUser();
                            emitter.onNext(task.isSuccessful());
                            emitter.onComplete();
                        }
                        else {
                            emitter.onError(task.getException());
                        }
                    })
                    .addOnFailureListener(e -> {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    });
        });
    }

    public Observable<Boolean> logout() {
        // Sign-out only runs when a user is cached; the listener then clears m_user. The stream
        // emits true either way.
        if (isAuthenticated()) {
            getAuthClient().signOut();
        }
        return Observable.just(true);
    }

    protected FirebaseAuth getAuthClient() {
        if (m_authClient == null) {
            m_authClient = FirebaseAuth.getInstance(m_appMgr.getApp());
            m_authClient.addAuthStateListener(this::onAuthStateChanged);
        }
        return m_authClient;
    }

    protected void onAuthStateChanged(FirebaseAuth auth) {
        m_initialized = true;
        // m_user is assigned inside the event constructor call, so the event and the cached user
        // always match.
        post(new AuthStateChangedEvent(m_user = auth.getCurrentUser()));
        if (m_initSubject != null) {
            m_initSubject.onNext(isAuthenticated());
            m_initSubject.onComplete();
            // Dropping the subject, together with m_initialized, makes later check calls answer
            // immediately.
            m_initSubject = null;
        }
    }
}
