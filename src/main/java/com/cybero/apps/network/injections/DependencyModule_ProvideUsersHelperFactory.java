/*
 * Supplies UsersHelper instances for dependency injection by forwarding to
 * DependencyModule.provideUsersHelper. Each get() call pulls a value from all four providers and
 * passes them, with the module, to the static proxy, which rejects a null result from the module.
 * The factory keeps no built UsersHelper, so any reuse of one instance has to come from whatever
 * wraps this factory.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.session.SessionHelper;
import com.cybero.chat.channel.users.UsersHelper;
import com.cybero.chat.user.info.UserSource;
import com.cybero.chat.user.mutelist.MuteListSource;
import com.cybero.chat.wmst.WilliamStreetUsersSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideUsersHelperFactory implements Factory<UsersHelper> {
    private final DependencyModule module;

    private final Provider<MuteListSource> mutedUsersProvider;

    private final Provider<SessionHelper> sessionHelperProvider;

    private final Provider<UserSource> userProvider;

    private final Provider<WilliamStreetUsersSource> wmstUsersProvider;

    public DependencyModule_ProvideUsersHelperFactory(DependencyModule module, Provider<MuteListSource> mutedUsersProvider, Provider<SessionHelper> sessionHelperProvider, Provider<UserSource> userProvider, Provider<WilliamStreetUsersSource> wmstUsersProvider) {
        this.module = module;
        this.mutedUsersProvider = mutedUsersProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.userProvider = userProvider;
        this.wmstUsersProvider = wmstUsersProvider;
    }

    @Override
    public UsersHelper get() {
        // Providers are resolved again on every call, in the parameter order of
        // provideUsersHelper: mute list, session helper, user source, then William Street users
        // source.
        return proxyProvideUsersHelper(module, mutedUsersProvider.get(), sessionHelperProvider.get(), userProvider.get(), wmstUsersProvider.get());
    }

    public static DependencyModule_ProvideUsersHelperFactory create(DependencyModule module, Provider<MuteListSource> mutedUsersProvider, Provider<SessionHelper> sessionHelperProvider, Provider<UserSource> userProvider, Provider<WilliamStreetUsersSource> wmstUsersProvider) {
        return new DependencyModule_ProvideUsersHelperFactory(module, mutedUsersProvider, sessionHelperProvider, userProvider, wmstUsersProvider);
    }

    /**
     * Being static, this lets callers that already hold resolved dependencies call the module
     * method directly. Preconditions.checkNotNull throws NullPointerException with the quoted
     * message if the module returns null.
     */
    public static UsersHelper proxyProvideUsersHelper(DependencyModule instance, MuteListSource mutedUsers, SessionHelper sessionHelper, UserSource user, WilliamStreetUsersSource wmstUsers) {
        return Preconditions.checkNotNull(instance.provideUsersHelper(mutedUsers, sessionHelper, user, wmstUsers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
