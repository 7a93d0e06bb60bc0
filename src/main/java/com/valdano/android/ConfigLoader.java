/*
 * Holds process-wide static player configuration. The first setAppConfiguration call records the
 * context and brand, builds a default config URL from the brand, reads the app's version name and
 * label, and starts Aspen logging. Every call then selects a cached AppConfig, or creates one,
 * keyed by config URL and site, and makes it the current appConfig. updateConfig waits for an
 * ArmService callback, asks the current AppConfig to load, and reports the result through
 * ConfigLoaderCallback. The getters read from the current appConfig, and Aspen's config-loaded
 * event leads to a hello whose result sets a flag.
 */
package com.valdano.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valdano.android.analytics.AnalyticContext;
import com.valdano.android.arm.ArmService;
import com.valdano.android.aspen.AspenCallback;
import com.valdano.android.aspen.AspenHelloCallback;
import com.valdano.android.aspen.AspenLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Helper class to retrieve the runtime configuration settings
 */
public class ConfigLoader {
    /**
     * Stays "Unknown" until the first setAppConfiguration call reads the package info.
     */
    public static String appVersionName = "Unknown";
    public static String appLabel = "Unknown";
    /**
     * Assigned only by the first setAppConfiguration call, and a non-null value is never replaced
     * by later calls.
     */
    public static Context context;
    private static String turnerBrand;
    /**
     * The default URL is built from the first call's brand, and it is used whenever a caller
     * passes a null configUrl.
     */
    private static String configUrl;

    /**
     * Holds every AppConfig created, and the shown code never removes an entry, so a repeated URL
     * and site pair reuses its earlier entry.
     */
    private static List<AppConfig> appConfigs = new ArrayList<AppConfig>();
    /**
     * Set only by a successful hello, and never reset to false.
     */
    private static boolean aspenHelloSuccess = false;

    /**
     * app level config. it is the configuration determined by site and configUrl
     */
    static AppConfig appConfig;

    /**
     * The default URL is this prefix plus the lowercased brand plus "/mapping.xml", so brand "ABC"
     * gives the prefix followed by "abc/mapping.xml".
     */
    public static final String CONFIG_URL_PREFIX = "https://cdn.example/xslo/cvp/config/";

    /**
     * This single instance serves as both the config-loaded listener and the hello callback, so
     * one object receives the whole Aspen start-up sequence.
     */
    private static AspenEventListener aspenEventListener = new AspenEventListener();

    /**
     * set the app configurations. real config load from the url is done in the updateConfig method.
     *
     * @param context
     * @param site used for site config in appConfig
     * @param turnerBrand used for aspen init and the default config url
     * @param playerContext
     * @param configUrl used for url base config only
     */
    public static synchronized void setAppConfiguration(Context context, String site, String turnerBrand, String playerContext, String configUrl) {
        // Only the first call sets up these fields and Aspen. Later calls keep the original
        // context and brand, even if they pass different ones.
        if (ConfigLoader.context == null) {
            ConfigLoader.context = context;
            ConfigLoader.turnerBrand = turnerBrand;
            // Locale.US keeps the lowercased brand the same on every device locale. The first call
            // needs a non-null turnerBrand, because toLowerCase is called on it.
            ConfigLoader.configUrl = CONFIG_URL_PREFIX + turnerBrand.toLowerCase(Locale.US) + "/mapping.xml";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionName = packageInfo.versionName;
                appLabel = (String) context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
            }
            catch (PackageManager.NameNotFoundException e) {
                // On failure only the version name is replaced, and appLabel keeps its default.
                appVersionName = "Unkonwn";
                Log.e(PlayerConstants.TAG_PREFIX + ConfigLoader.class.getSimpleName(), "setAppConfiguration|NameNotFoundException", e);
            }
            // Aspen is given the listener here, so its later onConfigLoaded call is what triggers
            // sayHello.
            AspenLogger.initialize(context, turnerBrand, PlayerConstants.APPLICATION_NAME, aspenEventListener);
        }

        // Clearing the field first means the code below leaves either a cached match or a freshly
        // created entry as the current config.
        appConfig = null;

        // Matching ignores case. A null configUrl is matched as the default URL. equalsIgnoreCase(null)
        // is false, so a null site never matches a cached entry and always appends a new one.
        String lookupUrl = configUrl != null ? configUrl : ConfigLoader.configUrl;
        // For example, a first call with site "news" and a null URL creates an entry under the
        // default URL. A later call with "NEWS" and a null URL matches that same entry.
        for (AppConfig ac : appConfigs) {
            if (ac.getConfigUrl().equalsIgnoreCase(lookupUrl) && ac.getSiteName().equalsIgnoreCase(site)) {
                appConfig = ac;
                break;
            }
        }

        // if no found, create new one and add to the list.
        if (appConfig == null) {
            // it is url base, so will not use default url prefix.
            if (configUrl != null) {
                // The boolean is false for a caller-supplied URL and true for the default URL,
                // which marks which kind of source the entry uses.
                appConfig = new AppConfig(configUrl, false, site);
            }
            else {
                appConfig = new AppConfig(ConfigLoader.configUrl, true, site);
            }
            // An entry is added only after the lookup misses, so the next call with the same URL
            // and site reuses it.
            appConfigs.add(appConfig);
        }
    }

    /**
     * set the app configurations and call reload configuration
     *
     * @param context
     * @param site
     * @param turnerBrand
     * @param playerContext
     * @param configUrl
     * @param callback
     */
    public static void setAppConfiguration(Context context, String site, String turnerBrand, String playerContext, String configUrl, final ConfigLoaderCallback callback) {

        // Selection must come first, because updateConfig loads whichever appConfig is current.
        setAppConfiguration(context, site, turnerBrand, playerContext, configUrl);
        updateConfig(callback, playerContext);
    }

    /**
     * reload configurations
     *
     * @param callback
     * @param playerContext
     */
    public static void updateConfig(final ConfigLoaderCallback callback, final String playerContext) {
        if (appConfig == null) {
            if (callback != null) {
                // With no current config, failure is reported at once on the calling thread, and
                // nothing is loaded.
                callback.configLoaded(false);
            }
        }
        else {
            // Loading waits for ArmService's callback. The success value it passes is not checked,
            // so the config loads in either case.
            ArmService.notifyCallback(new ArmService.ArmResultCallback() {
                @Override
                public void onResult(boolean success) {
                    // appConfig is read when the callback runs, not when updateConfig was called.
                    // If another setAppConfiguration call runs in between, the newer selection is
                    // loaded.
                    appConfig.load(new AppConfig.AppConfigListener() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.configLoaded(true);
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (callback != null) {
                                callback.configLoaded(false);
                            }
                        }
                    }, playerContext);
                }
            });
        }
    }

    public static boolean isAspenHelloSuccess() {
        return aspenHelloSuccess;
    }

    public static String getTurnerBrand() {
        return turnerBrand;
    }

    public static String getPlayerContext() {
        return null;
    }

    public interface ConfigLoaderCallback {
        /**
         * send call back after load, tells if the config load is success or not
         *
         * @param success
         */
        public void configLoaded(boolean success);
    }

    /**
     * Returns true once a setAppConfiguration call has set the context, brand and current config.
     * It does not tell whether the config load succeeded.
     */
    public static boolean getAppConfiguration() {
        boolean ret = false;
        if (context != null && turnerBrand != null && appConfig != null) {
            ret = true;
        }
        return ret;
    }

    /**
     * Each getter from here on returns null, false or 0 while no config is selected, and otherwise
     * delegates to the current AppConfig.
     */
    public static AnalyticContext getAnalyticContext() {
        return appConfig == null ? null : appConfig.getAnalyticContext();
    }

    public static String getTokenizerSrc() {
        return appConfig == null ? null : appConfig.getTokenizerSrc();
    }

    public static String getMediaSrc() {
        return appConfig == null ? null : appConfig.getMediaSrc();
    }

    public static String getMediaSrcPath() {
        return appConfig == null ? null : appConfig.getMediaSrcPath();
    }

    public static String getDataSrc() {
        return appConfig == null ? null : appConfig.getDataSrc();
    }

    public static String getServiceUrl() {
        return appConfig == null ? null : appConfig.getServiceUrl();
    }

    public static String getFileSelection() {
        return appConfig == null ? null : appConfig.getFileSelection();
    }

    public static boolean isLoggingOff() {
        return appConfig == null ? false : appConfig.isLoggingOff();
    }

    public static String getFwAdApi() {
        return appConfig == null ? null : appConfig.getFwAdApi();
    }

    public static String getFwAdServerRootUrl() {
        return appConfig == null ? null : appConfig.getFwAdServerRootUrl();
    }

    public static String getFwAdSection() {
        return appConfig == null ? null : appConfig.getFwAdSection();
    }

    /**
     * Integer settings fall back to 0 when no config is selected.
     */
    public static int getFwAdNetworkId() {
        return appConfig == null ? 0 : appConfig.getFwAdNetworkId();
    }

    public static int getFwAdVideoNetworkId() {
        return appConfig == null ? 0 : appConfig.getFwAdVideoNetworkId();
    }

    public static String getFwAdVideoAssetId() {
        return appConfig == null ? null : appConfig.getFwAdVideoAssetId();
    }

    public static String getFwRenderersUrl() {
        return appConfig == null ? null : appConfig.getFwRenderersUrl();
    }

    public static String getFwAdPlayerProfile() {
        return appConfig == null ? null : appConfig.getFwAdPlayerProfile();
    }

    public static String getFwExternalSlots() {
        return appConfig == null ? null : appConfig.getFwExternalSlots();
    }

    public static int getFwSensitiveFallbackId() {
        return appConfig == null ? 0 : appConfig.getFwSensitiveFallbackId();
    }

    public static String getFwEnableDeviceId() {
        return appConfig == null ? null : appConfig.getFwEnableDeviceId();
    }

    public static boolean isDisableFW() {
        return appConfig == null ? false : appConfig.isDisableFW();
    }

    public static String getAuditudeDomain() {
        return appConfig == null ? null : appConfig.getAuditudeDomain();
    }

    public static String getAuditudeZone() {
        return appConfig == null ? null : appConfig.getAuditudeZone();
    }

    public static String getAuditudeMediaId() {
        return appConfig == null ? null : appConfig.getAuditudeMediaId();
    }

    public static String getAuditudeTargetingParameters() {
        return appConfig == null ? null : appConfig.getAuditudeTargetingParameters();
    }

    public static boolean isEnableAuditute() {
        return appConfig == null ? false : appConfig.isEnableAuditute();
    }

    public static String getCcPreviewCopy() {
        return appConfig == null ? null : appConfig.getCcPreviewCopy();
    }

    public static String getAppId() {
        return appConfig == null ? null : appConfig.getAppId();
    }

    public static boolean isOcrOn() {
        return appConfig == null ? false : appConfig.isOcrOn();
    }

    /**
     * Returned as a string, so callers must parse it themselves.
     */
    public static String getMaxBitrate() {
        return appConfig == null ? null : appConfig.getMaxBitrate();
    }

    /**
     * Receives the Aspen config load and hello results
     */
    private static final class AspenEventListener implements AspenCallback, AspenHelloCallback {
        @Override
        public void onHello(OnHelloStatusCode status) {
            // Only SUCCESS sets the flag and posts the event, and any other status is ignored.
            if (status == OnHelloStatusCode.SUCCESS) {
                aspenHelloSuccess = true;
                HashMap<String, String> metaInfo = new HashMap<String, String>();
                // Posts an empty meta map together with the "aspenConfigDetails" name under the
                // application name.
                AspenLogger.getInstance().postConfigEvent(PlayerConstants.APPLICATION_NAME, metaInfo, new String[] { "aspenConfigDetails" });
            }
            else if (status == OnHelloStatusCode.FAILED) {
                // failures are not reported
            }
        }

        /**
         * Sequence: Aspen config loads, then sayHello runs, then onHello reports the result.
         */
        @Override
        public void onConfigLoaded(boolean success) {
            if (success) {
                AspenLogger.getInstance().sayHello(PlayerConstants.APPLICATION_NAME, PlayerConstants.PLAYER_VERSION, aspenEventListener);
            }
        }
    };
}
