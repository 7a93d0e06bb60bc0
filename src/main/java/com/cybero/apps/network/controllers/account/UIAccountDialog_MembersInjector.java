/*
 * Fills the four @Inject fields of UIAccountDialog from providers. The constructor or create
 * stores one provider per field. injectMembers asks each provider for an instance at call time and
 * writes it straight into the protected field, in the order account manager, auth manager,
 * orientation manager, app data. The static per-field methods do the same for a single field and
 * rely on package access to the dialog.
 */
package com.cybero.apps.network.controllers.account;

import com.cybero.apps.network.AppData;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.memberservices.dalton.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIAccountDialog_MembersInjector implements MembersInjector<UIAccountDialog> {

    /**
     * Providers are kept rather than instances, so each injectMembers call gets whatever each
     * provider returns at that moment.
     */
    private final Provider<AccountManager> m_accountMgrProvider;
    private final Provider<AuthManager> m_authManagerProvider;
    private final Provider<ScreenOrientationManager> m_orientationMgrProvider;
    private final Provider<AppData> m_appDataProvider;

    public UIAccountDialog_MembersInjector(Provider<AccountManager> accountMgrProvider,
                                           Provider<AuthManager> authManagerProvider,
                                           Provider<ScreenOrientationManager> orientationMgrProvider,
                                           Provider<AppData> appDataProvider) {
        this.m_accountMgrProvider = accountMgrProvider;
        this.m_authManagerProvider = authManagerProvider;
        this.m_orientationMgrProvider = orientationMgrProvider;
        this.m_appDataProvider = appDataProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<UIAccountDialog> create(
        Provider<AccountManager> accountMgrProvider,
        Provider<AuthManager> authManagerProvider,
        Provider<ScreenOrientationManager> orientationMgrProvider,
        Provider<AppData> appDataProvider
    ) {
        return new UIAccountDialog_MembersInjector(accountMgrProvider,
            authManagerProvider,
            orientationMgrProvider,
            appDataProvider);
    }

    /**
     * Each call overwrites every field, so injecting the same dialog twice replaces the earlier
     * instances.
     */
    @Override
    public void injectMembers(UIAccountDialog instance) {
        injectM_accountMgr(instance, m_accountMgrProvider.get());
        injectM_authManager(instance, m_authManagerProvider.get());
        injectM_orientationMgr(instance, m_orientationMgrProvider.get());
        injectM_appData(instance, m_appDataProvider.get());
    }

    public static void injectM_accountMgr(UIAccountDialog instance, AccountManager m_accountMgr) {
        instance.m_accountMgr = m_accountMgr;
    }

    public static void injectM_authManager(UIAccountDialog instance, AuthManager m_authManager) {
        instance.m_authManager = m_authManager;
    }

    public static void injectM_orientationMgr(UIAccountDialog instance, ScreenOrientationManager m_orientationMgr) {
        instance.m_orientationMgr = m_orientationMgr;
    }

    public static void injectM_appData(UIAccountDialog instance, AppData m_appData) {
        instance.m_appData = m_appData;
    }
}
