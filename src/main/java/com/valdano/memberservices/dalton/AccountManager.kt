/*
 * Runs a member's account session. Once configure supplies a base path, the class builds its
 * HTTP-backed services, and initialize restores a saved token. It then offers login, registration,
 * logout, password reset, verification resend and profile updates as RxJava observables. Tokens
 * returned by login or registration pass through validateToken before they are stored in the auth
 * token cookie and the user is reloaded. Each reload writes user, which keeps isAuthenticated and
 * userVariable in step. Calls must run in the order configure, then initialize, then the rest:
 * until initialize finishes, most operations reply with an Uninitialized error, and social login
 * and registration also need setActivity.
 */
package com.valdano.memberservices.dalton

import android.app.Activity
import android.content.Context
import com.jalsator.data.None
import com.jalsator.data.Optional
import com.jalsator.data.asOptional
import com.valdano.memberservices.dalton.config.data.AccountManagerConfig
import com.valdano.memberservices.dalton.constants.Authorization
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.ConflictingAccount
import com.valdano.memberservices.dalton.data.PendingRegistration
import com.valdano.memberservices.dalton.data.PendingVerification
import com.valdano.memberservices.dalton.data.User
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import com.valdano.memberservices.dalton.providers.SocialProvider
import com.valdano.memberservices.dalton.providers.apple.AppleProvider
import com.valdano.memberservices.dalton.providers.instagram.InstagramProvider
import com.valdano.memberservices.dalton.providers.twitter.TwitterProvider
import com.valdano.memberservices.dalton.services.CreateIdentitiesService
import com.valdano.memberservices.dalton.services.CreateIdentityService
import com.valdano.memberservices.dalton.services.CreateUserService
import com.valdano.memberservices.dalton.services.GetEmailsService
import com.valdano.memberservices.dalton.services.GetIdentitiesService
import com.valdano.memberservices.dalton.services.GetUserAccountService
import com.valdano.memberservices.dalton.services.GetUserService
import com.valdano.memberservices.dalton.services.LoginService
import com.valdano.memberservices.dalton.services.LogoutService
import com.valdano.memberservices.dalton.services.PasswordResetTokenService
import com.valdano.memberservices.dalton.services.RegenerateConfirmationCodeService
import com.valdano.memberservices.dalton.services.RegisterService
import com.valdano.memberservices.dalton.services.UpdateEmailService
import com.valdano.memberservices.dalton.services.params.GetEmailsParams
import com.valdano.memberservices.dalton.services.params.GetUserParams
import com.valdano.memberservices.dalton.services.params.LoginParams
import com.valdano.memberservices.dalton.services.params.PasswordResetTokenParams
import com.valdano.memberservices.dalton.services.params.RegenerateConfirmationCodeParams
import com.valdano.memberservices.dalton.services.params.RegisterParams
import com.valdano.memberservices.dalton.services.params.SocialLoginParams
import com.valdano.memberservices.dalton.services.params.UpdateEmailParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient

/**
 * providerAppIDs decides which social providers exist, because configure creates a provider only
 * for the identity types that have an entry in it.
 */
class AccountManager(
    private val authStrategy: AuthStrategy,
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val providerAppIDs: Map<IdentityType, String>,
    private val userProfileBroker: UserProfileBroker
) {
    /**
     * Held weakly so the manager does not keep an activity alive. Social login and registration
     * fail with Uninitialized when it was never set or has been collected.
     */
    private var activityRef:WeakReference<Activity>? = null
    /**
     * Set only by configure, which also creates every lateinit service below, so using any of them
     * before configure throws UninitializedPropertyAccessException.
     */
    private lateinit var config:AccountManagerConfig
    private lateinit var getEmailsService:GetEmailsService
    private lateinit var getUserService:GetUserService
    /**
     * Set by initialize, either at once when no token cookie exists or on the first notification
     * of the user load, whether that is a success or an error.
     */
    var initialized = false

    var isAuthenticated = false

    private lateinit var loginService: LoginService
    private lateinit var logoutService: LogoutService
    private lateinit var passwordRestTokenService: PasswordResetTokenService
    /**
     * Holds a token the server returned that is not yet registered or verified for this app.
     * resendVerification and updateUser prefer it over the cookie, so they can act on an account
     * that cannot log in yet.
     */
    private var pendingAuthToken:AuthToken? = null
    private lateinit var regenerateConfirmationCodeService:RegenerateConfirmationCodeService
    private lateinit var registerService: RegisterService
    private lateinit var socialProviders: Map<IdentityType, SocialProvider>
    private lateinit var updateEmailService:UpdateEmailService
    /**
     * Every assignment, including null on logout, updates isAuthenticated and pushes the new value
     * to userVariable, so subscribers see each sign-in and sign-out.
     */
    var user: User? = null
        set(value) {
            field = value
            isAuthenticated = value != null
            userVariable.onNext(asOptional(value))
        }
    private val authTokenCookie:AuthTokenCookie = AuthTokenCookie(context)
    /**
     * Starts out holding None, and as a BehaviorSubject it gives each new subscriber the latest
     * user, or None, at once.
     */
    var userVariable:BehaviorSubject<Optional<User>> = BehaviorSubject.createDefault(None)

    /**
     * Returns the raw token string from the cookie, or null when nothing is stored; a pending
     * token is never returned here.
     */
    val authToken:String?
        get() {
            val token: AuthToken = authTokenCookie.get() ?: return null
            return token.rawToken
        }

    // Keeps the token pending until it is both registered and verified for this app.
    private fun validateToken(token: AuthToken, identityType: IdentityType, principal: String?, credential: String?) {
        // Stored before the checks so that, when one of them throws, resendVerification and
        // updateUser can still reach the token.
        pendingAuthToken = token

        if (!token.hasAuthorization(Authorization.Registered, config.appID)) {
            val registration =
                PendingRegistration(token, principal, identityType, credential)

            // Thrown inside the flatMap of login or register, so it ends that observable with this
            // error and the cookie is never written. The PendingRegistration carries the principal
            // and credential needed to finish signup.
            throw AccountError(
                0,
                registration,
                "user",
                ErrorIdentifier.AccountPendingRegistration,
                ErrorIdentifier.AccountPendingRegistration.rawValue
            )
        }

        if (!token.hasAuthorization(Authorization.Verified, config.appID)) {
            val verification = PendingVerification(token, principal, identityType, credential)

            // Unlike the registration case, this error reaches subscribers wrapped in an
            // ErrorResponse list.
            throw ErrorResponse(listOf(AccountError(
                0,
                verification,
                "user",
                ErrorIdentifier.AccountPendingVerification,
                ErrorIdentifier.AccountPendingVerification.rawValue
            )))
        }

        // Reached only when both authorizations hold for config.appID, so the token is no longer
        // pending.
        pendingAuthToken = null
    }

    fun authenticate():Observable<Optional<String>> {
        // The strategy receives this manager and decides how authentication runs; its observable
        // yields an optional string.
        return authStrategy.create(this)
    }

    fun configure(config:AccountManagerConfig) {
        this.config = config

        // The same base path and HTTP client feed every service, so calling configure again
        // rebuilds them all against the new config.
        var path = config.basePath
        getEmailsService = GetEmailsService(httpClient, path)
        getUserService = GetUserService(
            userProfileBroker,
            GetIdentitiesService(httpClient, path),
            GetUserAccountService(httpClient, path)
        )
        loginService = LoginService(httpClient, path)
        logoutService = LogoutService(httpClient, path)
        passwordRestTokenService = PasswordResetTokenService(httpClient, path)
        registerService = RegisterService(
            CreateIdentitiesService(httpClient, path),
            CreateUserService(httpClient, path),
            CreateIdentityService(httpClient, path)
        )
        regenerateConfirmationCodeService = RegenerateConfirmationCodeService(httpClient, path)
        updateEmailService = UpdateEmailService(httpClient, path)

        // A provider is added only for identity types present in providerAppIDs. A social login
        // for any other type fails with Uninitialized, and registration gets a null provider.
        val providers = HashMap<IdentityType, SocialProvider>()
        providerAppIDs.get(IdentityType.Instagram)?.let {
            providers[IdentityType.Instagram] = InstagramProvider(it, config.basePath, config.callbackPath, httpClient)
        }
        providerAppIDs.get(IdentityType.Twitter)?.let {
            providers[IdentityType.Twitter] = TwitterProvider(it, config.basePath, config.callbackPath, httpClient)
        }
        providerAppIDs.get(IdentityType.Apple)?.let {
            // The Apple provider takes fixed literals in place of config.basePath and the HTTP
            // client that the other providers receive.
            providers[IdentityType.Apple] = AppleProvider(
                it,
                "APPLE_SERVICE_ID",
                "https://appleid.apple.com/auth/authorize",
                config.callbackPath
            )
        }
        socialProviders = providers
    }

    fun getConflictingAccount(regToken:String) : Observable<ConflictingAccount> {
        return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
    }

    fun initialize() : Observable<Boolean> {
        // Repeated calls return true without loading the user again.
        if (initialized) {
            return Observable.just(true)
        }

        val authToken = authTokenCookie.get()
        // With no saved token there is no session to restore, so the result is false and the
        // manager is ready for login.
        if (authToken == null) {
            initialized = true
            return Observable.just(false)
        }

        // With a saved token the user is loaded. onErrorReturn turns a failed load into true, so
        // the result is true whenever a token existed, whether or not the user could be loaded.
        return getUserService.load(GetUserParams(config.appID, authToken))
            .doOnNext {
                user = it
            }
            .doOnEach {
                initialized = true
            }
            .map {
                true
            }
            .onErrorReturn {
                true
            }
    }

    fun loadUser() : Observable<User> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // Reads only the cookie, never pendingAuthToken, so it cannot load an account that is
        // still pending registration or verification.
        val authToken = authTokenCookie.get()
                            ?: return Observable.error(AccountError.with(
                                ErrorIdentifier.NotAuthenticated))

        return getUserService.load(GetUserParams(config.appID, authToken))
            .doOnNext {
                user = it
            }
    }

    fun login(params:LoginParams) : Observable<User> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // Overwrites any appID the caller set with the configured one.
        params.appID = config.appID

        // For each token, validateToken may throw, ending the stream with the pending error.
        // Otherwise the cookie is saved before loadUser, which reads the token back from it. share
        // lets several subscribers reuse one login request rather than each sending its own.
        return loginService.execute(params)
            .flatMap { token ->
                validateToken(
                    token,
                    params.identityType,
                    if (params.identityType.isSite) params.principal else null,
                    if (params.identityType.isSite) params.credential else null
                )
                authTokenCookie.set(token)

                return@flatMap loadUser()
            }
            .share()
    }

    fun login(params:SocialLoginParams) : Observable<User> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // A missing activity and a missing provider are both reported as Uninitialized.
        val activity = (activityRef?.get()) ?: return Observable.error(AccountError.with(
            ErrorIdentifier.Uninitialized))

        val provider = socialProviders[params.identityType] ?: return Observable.error(AccountError.with(
            ErrorIdentifier.Uninitialized))

        // The provider builds LoginParams through its own flow with the activity, and each result
        // goes through the login above, including token validation.
        return provider.getLoginParams(activity)
            .flatMap { p ->
                login(p)
            }
    }

    fun logout() : Observable<Boolean> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // Clears only local state: the cookie, and the user, whose setter also emits None.
        // logoutService is not called here.
        authTokenCookie.set(null)
        user = null
        return Observable.just(true)
    }

    fun register(params:RegisterParams) : Observable<User> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        val activity = (activityRef?.get()) ?: return Observable.error(AccountError.with(
            ErrorIdentifier.Uninitialized))
        params.appID = config.appID
        // Null for identity types without a configured social provider.
        params.provider = socialProviders[params.identityType]
        params.viewController = activity

        // Uses the same token handling as login: validate, store the cookie, then reload the user.
        return registerService.load(params)
            .flatMap { token ->
                validateToken(
                    token,
                    params.identityType,
                    if (params.identityType.isSite) params.principal else null,
                    if (params.identityType.isSite) params.credential else null
                )
                authTokenCookie.set(token)

                return@flatMap loadUser()
            }
            .share()
    }

    fun requestPasswordReset(email:String): Observable<Boolean> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // Any failure of the reset request is turned into true, so the caller gets true whether or
        // not the request succeeded.
        return passwordRestTokenService.execute(PasswordResetTokenParams(email, IdentityType.Email, null))
            .onErrorReturn { true }
    }

    fun resendVerification(principal:String): Observable<Boolean> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // A pending token wins over the cookie, so verification can be resent for an account that
        // validateToken has just refused.
        val authToken = pendingAuthToken ?: authTokenCookie.get() ?: return Observable.error(AccountError.with(ErrorIdentifier.NotAuthenticated))

        if (principal.isNotEmpty() && principal.contains("@")) {
            return regenerateConfirmationCodeService.execute(RegenerateConfirmationCodeParams(authToken, principal))
        }
        else {
            // Not an email address: fall back to the account's first email
            return getEmailsService.execute(GetEmailsParams(authToken, null))
                .flatMap {
                    // Only the first returned email is used. An empty list, or an entry without an
                    // address, ends the stream with an Uninitialized error.
                    val email = it.firstOrNull()
                    val address = email?.emailAddress
                    if (email == null || address == null) {
                        throw AccountError.with(ErrorIdentifier.Uninitialized)
                    }

                    return@flatMap regenerateConfirmationCodeService.execute(RegenerateConfirmationCodeParams(authToken, address))
                }
        }
    }

    fun setActivity(p_activity:Activity):AccountManager {
        // Returns this so the call can be chained with the operation that needs the activity.
        activityRef = WeakReference(p_activity)
        return this
    }

    fun updateUser(user:User):Observable<Boolean> {
        if (!initialized) {
            return Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
        }

        // Like resendVerification, this prefers the pending token, so a user who is not yet
        // verified can still be updated.
        val authToken:AuthToken = pendingAuthToken ?: authTokenCookie.get() ?: return Observable.error(AccountError.with(ErrorIdentifier.NotAuthenticated))

        // Profile attributes are written only when present; otherwise the profile part counts as a
        // success.
        var request = if (user.attributes != null) {
            userProfileBroker.set(user.attributes!!, authToken.rawToken)
        }
        else {
            Observable.just(true)
        }

        // The email update runs only when the address differs from the cached one. When no user is
        // cached, that means any non-null new address.
        if (this.user?.emailAddress != user.emailAddress) {
            var params = UpdateEmailParams(
                authToken,
                user.emailAddress,
                true,
                false,
                null)

            // combineLatest emits once both requests have emitted and gives true only when both
            // report true; an error from either ends the combined request.
            request = Observable.combineLatest(
                updateEmailService.execute(params),
                request
            ){
                    emailUpdated, profileUpdated ->
                emailUpdated && profileUpdated
            }
        }

        // Reloads the user after the updates so the cached user matches what was just written.
        // A pending token has no stored cookie to reload with, so the reload is skipped then.
        return request.flatMap {
            if (authToken === pendingAuthToken) {
                return@flatMap Observable.just(true)
            }
            // loadUser refreshes user and its subscribers, and its User result is reduced to true.
            loadUser()
                .map {
                    true
                }
        }
    }
}
