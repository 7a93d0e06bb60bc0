/*
 * Checks the sign-in lifecycle end to end against a local StubBackend that is restarted for each
 * test. Each AuthManager comes from create(), whose pass manager always shows the same FakeDialog,
 * so the test can read the provider list it received and pick providers through its listener. The
 * answers arrive asynchronously, so settle and await keep idling the Robolectric main looper until
 * they come. Several AuthManager instances share the application context, and a sign-in made by
 * one is seen by the next. configure must finish before login is called.
 */
package com.valdano.tve.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cybero.stubs.backend.StubBackend;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.managers.nativesdk.AdobePassManager;
import com.valdano.tve.managers.nativesdk.config.AdobePassConfig;
import com.valdano.tve.managers.nativesdk.dialog.AuthDialogHandler;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialog;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialogFactory;
import com.valdano.tve.providers.data.ProviderManifest;
import com.valdano.tve.providers.services.GetProviderManifestService;
import com.valdano.tve.providers.utils.ProviderUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-in state changes, through AuthManager, AdobePassManager and the AccessEnabler stand-in,
 * with the providers of the stub backend's manifest: a provider not enabled on this platform is
 * refused, an enabled one signs in, the sign-in survives a restart, and logout ends it for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthManagerTest
{
    /**
     * The backend listens on this fixed port, and config() builds both its service URL and its
     * providers URL from BASE.
     */
    private static final int PORT = 18093;
    private static final String BASE = "http://localhost:" + PORT;

    private StubBackend m_backend;

    @Before
    public void setUp()
    {
        m_backend = StubBackend.start(PORT);
    }

    @After
    public void tearDown()
    {
        m_backend.stop();
    }

    @Test
    public void signInFailsForARefusedProviderSucceedsForAnotherSurvivesARestartAndEndsWithLogout() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();

        // first start: nobody is signed in
        FakeDialog dialog = new FakeDialog();
        AuthManager authMgr = create(dialog);
        // await takes only the first value, and configure's first value tells whether a stored
        // sign-in was found, so it is false on a fresh start.
        assertFalse(await(authMgr.configure(config())));
        assertFalse(authMgr.isAuthenticated());
        assertTrue(authMgr.isInitialized());

        // login shows the manifest's visible providers
        List<Boolean> login = new ArrayList<>();
        // The login result comes only after a provider succeeds, so this subscribes without
        // waiting; the empty error handler keeps an error from being rethrown.
        authMgr.login(context).subscribe(login::add, error -> { });
        // Waits until the pass manager has handed the dialog the manifest it fetched from the
        // backend.
        settle(() -> dialog.manifest != null);
        Provider bayside = ProviderUtil.getProviderByID(dialog.manifest.all, "bayside");
        Provider riverbend = ProviderUtil.getProviderByID(dialog.manifest.all, "riverbend");
        assertNotNull(bayside);
        assertNotNull(riverbend);
        assertEquals(null, ProviderUtil.getProviderByID(dialog.manifest.all, "tidewater-hidden"));
        assertEquals("riverbend", dialog.manifest.primary.get(0).getMvpd());

        // a provider not enabled on Android is refused
        dialog.listener.onAuthDialogMvpdSelected(bayside);
        // A refused provider reports false to the dialog but does not end login, so this waits on
        // dialog.results and not on the login list.
        settle(() -> dialog.results.size() == 1);
        assertEquals(false, dialog.results.get(0));
        assertFalse(authMgr.isAuthenticated());

        // an enabled provider signs in
        dialog.listener.onAuthDialogMvpdSelected(riverbend);
        // The same login subscription now emits true, and the dialog's second result is true.
        settle(() -> login.size() == 1);
        assertEquals(true, login.get(0));
        assertEquals(true, dialog.results.get(1));
        assertTrue(authMgr.isAuthenticated());
        assertEquals("riverbend", authMgr.getSelectedProvider().getMvpd());
        assertNotNull(authMgr.getUser().getUserId());

        // a restart finds the sign-in
        AuthManager restarted = create(new FakeDialog());
        assertTrue(await(restarted.configure(config())));
        assertTrue(restarted.isAuthenticated());
        assertEquals("riverbend", restarted.getSelectedProvider().getMvpd());

        // logout ends it, also after the next restart
        assertTrue(await(restarted.logout()));
        assertFalse(restarted.isAuthenticated());
        assertEquals(null, restarted.getSelectedProvider());
        // A third instance still finds nobody signed in, which shows the logout was stored and not
        // only applied in memory.
        assertFalse(await(create(new FakeDialog()).configure(config())));
    }

    private AuthManager create(FakeDialog dialog)
    {
        Context context = RuntimeEnvironment.getApplication();
        // The factory ignores its context and config arguments and returns the given dialog, which
        // gives the test the listener the manager installs.
        AdobePassManager passMgr = new AdobePassManager(context).setAuthDialogFactory((ctx, cfg) -> dialog);
        return new AuthManager(context, passMgr, new GetProviderManifestService(new OkHttpClient(), ""));
    }

    private static AuthManager.Config config()
    {
        AdobePassConfig auth = new AdobePassConfig();
        auth.requestor = "NETWORK";
        auth.service = BASE + "/tve/sp";
        auth.country = "us";
        auth.providers.brand = "network";
        auth.providers.config = BASE + "/tve/providers.json";
        auth.providers.os = "android";
        // The requestor is passed both directly and inside the AdobePassConfig.
        return new AuthManager.Config(auth.requestor, auth);
    }

    private interface Condition
    {
        boolean met();
    }

    private static void settle(Condition condition) throws InterruptedException
    {
        // The deadline is 10 seconds. Each pass runs the callbacks posted to the main looper, then
        // sleeps 5 ms so that work on other threads can move on.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.met());
    }

    private static <T> T await(Observable<T> observable) throws Exception
    {
        List<T> values = new ArrayList<>();
        // This is a one-element array because the error lambda cannot assign a local variable.
        Throwable[] error = {null};
        observable.subscribe(values::add, e -> error[0] = e);
        settle(() -> !values.isEmpty() || error[0] != null);
        if (error[0] != null) throw new AssertionError(error[0]);
        return values.get(0);
    }

    /** Records what the pass manager shows; the test picks providers through its listener. */
    private static class FakeDialog implements IAuthDialog
    {
        AuthDialogHandler listener;
        ProviderManifest manifest;
        final List<Boolean> results = new ArrayList<>();

        /**
         * A null listener is ignored, so the handler the test calls stays in place.
         */
        @Override public void setListener(AuthDialogHandler listener) { if (listener != null) this.listener = listener; }
        @Override public void show() { }
        @Override public void showMvpdList(ProviderManifest manifest) { this.manifest = manifest; }
        /**
         * Only the authenticated flag is recorded, in call order, so results.get(1) is the second
         * login result.
         */
        @Override public void showMvpdLoginResult(boolean authenticated, boolean confirm) { results.add(authenticated); }
    }
}
