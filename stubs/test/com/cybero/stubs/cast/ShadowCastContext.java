/*
 * Stands in for the Cast framework's CastContext under Robolectric. The first
 * getSharedInstance(Context) reads the OptionsProvider that the manifest names and builds the
 * instance through its hidden constructor, passing null collaborators. It then fills the shadow
 * with the options, a StandInSessionManager and a cast-category selector, which the getters
 * return, and registers the device's route provider with the MediaRouter. The instance is kept in
 * a static field until reset() clears it.
 */
package com.cybero.stubs.cast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Part of the cast stand-in (see CastStandIn): the CastContext without Play services. It is made
 * once, with the options of the OptionsProvider the manifest names (meta-data
 * CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY); its session manager is a StandInSessionManager and
 * its route selector the cast category of the options' receiver. Making it adds the device's route
 * provider to the MediaRouter.
 */
@Implements(value = CastContext.class, isInAndroidSdk = false)
public class ShadowCastContext
{
    private static CastContext s_instance;

    private CastOptions m_options;
    private StandInSessionManager m_sessionManager;
    private MediaRouteSelector m_selector;

    static void reset()
    {
        s_instance = null;
    }

    @Implementation
    protected void __constructor__(Context context, CastOptions options, List<SessionProvider> providers,
                                   com.google.android.gms.internal.cast.zzbd router, com.google.android.gms.cast.internal.zzn client)
    {
        // Nothing of the real constructor: it loads the Play services module.
    }

    @Implementation
    protected static CastContext getSharedInstance()
    {
        return s_instance;
    }

    @Implementation
    protected static CastContext getSharedInstance(Context context)
    {
        if (s_instance == null)
        {
            CastOptions options = readOptions(context);
            CastContext instance = construct(context, options);
            ShadowCastContext shadow = Shadow.extract(instance);
            Context application = context.getApplicationContext();

            shadow.m_options = options;
            shadow.m_sessionManager = new StandInSessionManager(application, options);
            shadow.m_selector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()))
                    .build();

            StandInRouteProvider provider = new StandInRouteProvider(application, shadow.m_selector, shadow.m_sessionManager);
            MediaRouter.getInstance(application).addProvider(provider);
            CastStandIn.setProvider(provider);

            s_instance = instance;
        }

        return s_instance;
    }

    @Implementation
    protected static Task<CastContext> getSharedInstance(Context context, Executor executor)
    {
        // The returned task is already complete and the executor is ignored, unlike the library,
        // which initializes the context on that executor and completes the task later.
        return Tasks.forResult(getSharedInstance(context));
    }

    /**
     * The shared instance once made, else null (CastButtonFactory asks this way).
     */
    @Implementation
    protected static CastContext zza(Context context)
    {
        return s_instance;
    }

    @Implementation
    protected CastOptions getCastOptions()
    {
        return m_options;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector()
    {
        return m_selector;
    }

    @Implementation
    protected com.google.android.gms.cast.framework.SessionManager getSessionManager()
    {
        return m_sessionManager;
    }

    private static CastOptions readOptions(Context context)
    {
        try
        {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            OptionsProvider provider = (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();

            return provider.getCastOptions(context);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("The manifest names no usable OptionsProvider", e);
        }
    }

    private static CastContext construct(Context context, CastOptions options)
    {
        try
        {
            Constructor<CastContext> constructor = CastContext.class.getDeclaredConstructor(Context.class, CastOptions.class, List.class,
                    com.google.android.gms.internal.cast.zzbd.class, com.google.android.gms.cast.internal.zzn.class);
            constructor.setAccessible(true);

            return constructor.newInstance(context, options, null, null, null);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
