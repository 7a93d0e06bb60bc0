/*
 * Single activity that hosts the app. onCreate runs configure once, which injects dependencies,
 * builds the deeplink router, locks portrait and shows the bootstrap view. When the bootstrap
 * calls initUI, routes are registered, the start screen is pushed, any launch deeplink is followed
 * and orientation is unlocked. Lifecycle callbacks keep cast, soft input and tracking in step, and
 * destroying the activity ends the process.
 */
package com.cybero.apps.network;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cybero.apps.network.analytics.tracks.DeeplinkTrack;
import com.cybero.apps.network.analytics.tracks.LifecycleStateChangedTrack;
import com.cybero.apps.network.controllers.bootstrap.BootstrapController;
import com.cybero.apps.network.controllers.start.StartController;
import com.cybero.apps.network.routing.RouteConfigurator;
import com.cybero.apps.network.routing.utils.DeeplinkRouteUtil;
import com.braze.Braze;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.BaseAppCompatActivity;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.input.SoftInputManager;
import com.jalsator.ioc.Injection;
import com.jalsator.routing.Route;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import java.util.HashMap;

import javax.inject.Inject;

public class MainController extends BaseAppCompatActivity
{
    /** Injections */
    @Inject
    protected AppData m_appData;
    @Inject
    protected CastConnectionManager m_connMgr;
    @Inject
    protected GoogleAPIChecker m_googleAPIChecker;
    @Inject
    protected Router m_router;
    @Inject
    protected ScreenOrientationManager m_orientationMgr;
    @Inject
    protected TrackingManager m_trackingMgr;
    @Inject
    protected SoftInputManager m_softInputMgr;

    /** Properties */
    protected boolean m_started;
    protected DeeplinkRouteUtil m_deeplinkHelper;

    /** References */
    protected AppStack m_stack;

    @Override
    protected void setLifeCycleState(ActivityLifeCycleState state) {
        // Read before super updates the state, so the track reports the old and new states.
        ActivityLifeCycleState previousState = getLifeCycleState();
        super.setLifeCycleState(state);

        // Lifecycle changes can arrive before configure injects the fields, so tracking is skipped
        // while the manager is still null.
        if (m_trackingMgr != null) {
            m_trackingMgr.setActivityState(this, state);
            m_trackingMgr.track(new LifecycleStateChangedTrack(state, previousState));
        }
    }

    protected void configure()
    {
        if (m_started) return;
        // Must run before anything below reads an injected field such as m_orientationMgr.
        Injection.inject(this, this);

        // Maps each deeplink path resource to its prefix. If two path strings are equal, the later
        // put replaces the earlier prefix.
        HashMap<String, String> pathMap = new HashMap<>();
        pathMap.put(getString(R.string.app_deeplink_legacy_path), getString(R.string.app_deeplink_legacy_prefix));
        pathMap.put(getString(R.string.app_deeplink_comics_path), getString(R.string.app_deeplink_comics_prefix));
        pathMap.put(getString(R.string.app_deeplink_streams_path), getString(R.string.app_deeplink_streams_prefix));
        pathMap.put(getString(R.string.app_deeplink_schedule_path), getString(R.string.app_deeplink_schedule_prefix));
        pathMap.put(getString(R.string.app_deeplink_tve_path), getString(R.string.app_deeplink_tve_prefix));

        m_deeplinkHelper = new DeeplinkRouteUtil(pathMap);
        m_started = true;

        // Orientation
        m_orientationMgr.setActivity(this);
        // Any earlier lock is released before a new portrait lock is taken, and initUI releases
        // that lock once the UI is ready.
        m_orientationMgr.release();
        m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);

        // Stack
        m_stack = new AppStack(this);

        BootstrapController bootstrap = new BootstrapController(this);
        // initUI is passed as a callback, so routing and the start screen are set up when the
        // bootstrap invokes it, not here.
        setContentView(bootstrap.configure(this, this::initUI));
    }

    /**
     * The start controller has to be set before routeDeeplink, which returns early while the stack
     * is empty, so a launch deeplink opens on top of the start screen.
     */
    protected void initUI(AppData data)
    {
        // Setup routing
        RouteConfigurator.configure(m_router, this, m_stack, m_appData);

        // Start at the beginning
        m_stack.setController(new StartController(this));

        // Try deeplinking
        routeDeeplink();

        // Braze
        Braze.getInstance(this).logCustomEvent("launched");

        // Unlock orientation
        m_orientationMgr.release(this);
    }

    @Override
    protected void invalidateStyles()
    {
        // The route is captured before the stack is reset, then reopened with the same URL and
        // params.
        Route route = m_router.currentRoute;
        m_stack.setController(new StartController(this));
        m_router.open(route.getUrl(), route.getParams());
    }

    protected void routeDeeplink()
    {
        // Does nothing until initUI has given the stack a controller, so an intent that arrives
        // earlier is not routed.
        if (m_stack == null || !m_stack.hasController()) return;
        if (m_deeplinkHelper.route(m_router, getIntent()))
        {
            m_trackingMgr.track(new DeeplinkTrack(getIntent().getData().toString()));
        }
    }

    /** Overrides */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        m_googleAPIChecker.setResult(requestCode);
    }

    @Override
    public void onBackPressed()
    {
        // The stack handles back first, and the default behaviour runs only when goBack returns
        // false.
        if (!m_stack.goBack()) super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        m_orientationMgr.update(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        configure();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        m_connMgr.setActive(false);
        // Cast and the stack are shut down first, because nothing runs after killProcess.
        m_stack.destroy();

        // End the process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replacing the intent lets routeDeeplink read the new data through getIntent.
        setIntent(intent);
        routeDeeplink();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with register(this) in onResume, so soft input is tied to the activity only while
        // it is in the foreground.
        m_softInputMgr.register(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (m_started) Braze.getInstance(this).logCustomEvent("resume");
        m_connMgr.setActive(true);
        m_softInputMgr.register(this);

        // Reapplies portrait while the manager still counts a lock, for example before initUI has
        // released the bootstrap lock.
        if (m_orientationMgr.lockCount() > 0)
        {
            m_orientationMgr.set(ScreenOrientation.PORTRAIT);
        }
    }
}
