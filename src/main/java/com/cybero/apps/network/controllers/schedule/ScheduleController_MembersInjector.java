/*
 * Dagger field injector for ScheduleController: it holds one provider for each of four
 * dependencies, the app data, the orientation manager, the linear schedule service and the
 * tracking manager. injectMembers asks every provider for a value and writes it straight into the
 * matching field of the controller. The static inject methods each set a single field, so they can
 * also be called on their own. Those fields must be visible from this package, because they are
 * assigned directly.
 */
package com.cybero.apps.network.controllers.schedule;

import com.cybero.apps.network.AppData;
import com.cybero.schedule.services.GetScheduleForLinearService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleController_MembersInjector implements MembersInjector<ScheduleController> {
    private final Provider<AppData> m_appDataProvider;

    private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

    private final Provider<GetScheduleForLinearService> m_scheduleServiceProvider;

    private final Provider<TrackingManager> m_trackingMgrProvider;

    /**
     * Stores the providers only; nothing is fetched until injectMembers runs.
     */
    public ScheduleController_MembersInjector(Provider<AppData> m_appDataProvider, Provider<ScreenOrientationManager> m_orientationMgrProvider, Provider<GetScheduleForLinearService> m_scheduleServiceProvider, Provider<TrackingManager> m_trackingMgrProvider) {
        this.m_appDataProvider = m_appDataProvider;
        this.m_orientationMgrProvider = m_orientationMgrProvider;
        this.m_scheduleServiceProvider = m_scheduleServiceProvider;
        this.m_trackingMgrProvider = m_trackingMgrProvider;
    }

    /**
     * Static factory that the generated component uses; it does the same as calling the
     * constructor.
     */
    public static MembersInjector<ScheduleController> create(Provider<AppData> m_appDataProvider, Provider<ScreenOrientationManager> m_orientationMgrProvider, Provider<GetScheduleForLinearService> m_scheduleServiceProvider, Provider<TrackingManager> m_trackingMgrProvider) {
        return new ScheduleController_MembersInjector(m_appDataProvider, m_orientationMgrProvider, m_scheduleServiceProvider, m_trackingMgrProvider);
    }

    @Override
    public void injectMembers(ScheduleController instance) {
        // Each call asks every provider again, so injecting a second controller gets whatever
        // those providers return at that time.
        injectM_appData(instance, m_appDataProvider.get());
        injectM_orientationMgr(instance, m_orientationMgrProvider.get());
        injectM_scheduleService(instance, m_scheduleServiceProvider.get());
        injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    }

    /**
     * Plain field assignment: it does no null check and overwrites any earlier value.
     */
    public static void injectM_appData(ScheduleController instance, AppData m_appData) {
        instance.m_appData = m_appData;
    }

    public static void injectM_orientationMgr(ScheduleController instance,
                                              ScreenOrientationManager m_orientationMgr) {
        instance.m_orientationMgr = m_orientationMgr;
    }

    public static void injectM_scheduleService(ScheduleController instance,
                                               GetScheduleForLinearService m_scheduleService) {
        instance.m_scheduleService = m_scheduleService;
    }

    public static void injectM_trackingMgr(ScheduleController instance,
                                           TrackingManager m_trackingMgr) {
        instance.m_trackingMgr = m_trackingMgr;
    }
}
