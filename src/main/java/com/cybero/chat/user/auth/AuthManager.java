/*
 * Tracks sign-in status and the current User, and posts changes on the RxBus it extends. init
 * waits for the account manager, then checks Firebase auth; authenticate(Context) runs the
 * strategy, whose broker sends any token back to authenticate(String) for exchange and Firebase
 * login. Those paths and logout all record their result through setAuthenticated, which rebuilds
 * the User from the account manager and posts AuthStateChangedEvent. setAuthStrategy must be
 * called before authenticate(Context).
 */
package com.cybero.chat.user.auth;

import android.content.Context;

import com.cybero.account.data.ManagedUser;
import com.cybero.account.data.User;
import com.cybero.chat.user.auth.token.GetAuthTokenParams;
import com.cybero.chat.user.auth.token.GetAuthTokenService;
import com.jalsator.events.RxBus;
import com.valdano.memberservices.dalton.AccountManager;

import io.reactivex.Observable;

public class AuthManager extends RxBus {

    protected AccountManager m_accountMgr;
    protected IAuthStrategy m_authStrategy;
    protected GetAuthTokenService m_tokenService;
    protected IAuthBroker m_loginBroker;
    protected com.jalsator.dependencies.firebase.auth.AuthManager m_authMgr;

    protected boolean m_authenticated;
    protected User m_user;

    public boolean isAuthenticated() {
        return m_authenticated;
    }

    public AuthManager setAuthStrategy(IAuthStrategy strategy) {
        m_authStrategy = strategy;
        return this;
    }

    public User getUser() {
        return m_user;
    }

    public Observable<String> authenticate(Context context) {
        return m_authStrategy.create(context, m_loginBroker);
    }

    public Observable<Boolean> init() {
        // Firebase auth is checked only after the account manager initializes. Either way the
        // result goes through setAuthenticated, so listeners hear of changes.
        // The account manager is RxJava 3: handed over as a publisher.
        return Observable.fromPublisher(m_accountMgr.initialize().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)).flatMap(inited -> {
            // A failed account init skips the Firebase check and reports signed out.
            return inited ? m_authMgr.check() : Observable.just(false);

        }).doOnNext(this::setAuthenticated);
    }

    public Observable<Boolean> logout()
    {
        // With no account session nothing needs ending, so success is emitted without touching
        // Firebase or local state.
        if (m_accountMgr.isAuthenticated()) {
            return Observable.fromPublisher(m_accountMgr.logout().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)).doOnNext(loggedOut -> {
                // Firebase and local state are cleared only after the account logout reports
                // success; false leaves both as they were.
                if (loggedOut) {
                    m_authMgr.logout();
                    setAuthenticated(false);
                }
            });
        } else {
            return Observable.just(true);
        }
     }

     public Observable<Boolean> setProfile(ManagedUser profile) {
        com.valdano.memberservices.dalton.data.User daltonUser = m_accountMgr.getUser();

        // Without an account user nothing is sent and false is emitted.
        if (daltonUser != null) {
            daltonUser = daltonUser.clone();

            daltonUser.setAttributes(profile);

             // Email is also stored at the root level of the dalton user object
            daltonUser.setEmailAddress(profile.email);

            return Observable.fromPublisher(m_accountMgr.updateUser(daltonUser).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)).doOnNext(updated -> {
                // Only the email is copied into the cached User here.
                if (updated && m_user != null) {
                    m_user.email = profile.email;
                }
            });
        }

        return Observable.just(false);
     }

    public AuthManager(AccountManager accountMgr, com.jalsator.dependencies.firebase.auth.AuthManager authMgr, GetAuthTokenService tokenService) {
        m_accountMgr = accountMgr;
        m_authMgr = authMgr;
        m_loginBroker = new AuthLoginBroker(this);
        m_tokenService = tokenService;
    }

    public Observable<AuthState> authenticate(String token) {

        // The token service's result feeds the Firebase login, whose boolean is then recorded
        // through setAuthenticated.
        return m_tokenService.execute(new GetAuthTokenParams(token)).flatMap(m_authMgr::loginWithToken).flatMap(this::setAuthenticated);
    }

    protected Observable<AuthState> setAuthenticated(boolean authenticated) {

        AuthState state = new AuthState(m_user, authenticated);

        // Nothing to change: same flag and, when signed in, a user already present; no event is
        // posted. Example: true with m_user null falls through, so the user lookup is retried.
        if (authenticated == m_authenticated && (!authenticated || m_user != null)) {
            return Observable.just(state);
        }

        m_authenticated = authenticated;
        m_user = null;

        if (m_authenticated) {
            com.valdano.memberservices.dalton.data.User user = m_accountMgr.getUser();

            if (user != null) {
                setUser(user);
            }
        }
        // A sign-in without an account user is downgraded to signed out, so listeners never see
        // authenticated with a null user.
        m_authenticated = authenticated && m_user != null;

        state = new AuthState(m_user, authenticated && m_user != null);

        post(new AuthStateChangedEvent(state));

        return Observable.just(state);
    }

    /**
     * Prefers the User stored as the account's attributes, otherwise builds one from its uid,
     * username, email and first name; last name is copied from the account in both branches.
     */
    private void setUser(com.valdano.memberservices.dalton.data.User user) {
        if (user.getAttributes() instanceof com.cybero.account.data.User) {
            m_user = (com.cybero.account.data.User)user.getAttributes();
        } else {
            m_user = new com.cybero.account.data.User("", user.getUID(), user.getUsername());
            m_user.email = user.getEmailAddress();
            m_user.firstName = user.getFirstName();
        }
        m_user.lastName = user.getLastName();
    }

    /**
     * Exposes only token sign-in to strategies, forwarding it to the owning manager.
     */
    static class AuthLoginBroker implements IAuthBroker {

        protected AuthManager m_authMgr;

        public AuthLoginBroker(AuthManager authMgr) {
            m_authMgr = authMgr;
        }

        @Override
        public Observable<AuthState> authenticate(String token) {
            return m_authMgr.authenticate(token);
        }
    }


}
