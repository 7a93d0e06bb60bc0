/*
 * Builds ad targeting settings from the app's ad configuration. getPlacement picks a display
 * placement by the lowercased AdPlacement name and fills in any parameters it lacks from the
 * config's shared defaults. It then fills the app version template and adds the encrypted
 * advertising ID. getPositionedPlacement and getShowPlacement work on clones, so they can fill the
 * ${INDEX} and ${SHOW_ID} templates. getSimpleAdPlacement and getStreamTarget are plain lookups by
 * placement name and by video type.
 */
package com.cybero.apps.network.ads;

import android.content.Context;

import com.cybero.dependencies.auditude.ssai.config.AuditudeStreamConfig;
import com.cybero.simulcast.utils.SimulcastUtil;
import com.cybero.videos.data.Video;
import com.jalsator.ads.common.data.AdTarget;
import com.jalsator.ads.simple.data.SimpleAd;
import com.jalsator.ads.simple.data.SimpleAdPlacements;
import com.jalsator.dependencies.google.ads.config.GoogleAdConfig;
import com.jalsator.utils.AppInfo;
import com.jalsator.utils.NumericStringUtil;
import com.valdano.ads.AdvertiserIDUtil;

import java.util.Set;

public class AdUtil {

    /**
     * Returns null when the config is null or has no display entry for the placement. Shared
     * config params only fill keys the placement does not already set, so placement-specific
     * values win.
     */
    public static AdTarget getPlacement(Context applicationContext, GoogleAdConfig config, String advertisingId, AdPlacement placement, boolean getPositioned) {
        if (config == null) {
            return null;
        }

        AdTarget retVal = config.placements.display.get(placement.name().toLowerCase());
        Set<String> keys = config.params.keySet();
        if (retVal != null) {
            for (String key : keys) {
                if (!retVal.params.containsKey(key)) {
                    retVal.params.putString(key, config.params.getString(key));
                }
            }
        } else {
            return null;
        }

        // A positioned placement is a clone with its "pos" template filled with index 1. The
        // version and ID edits below then go to that clone.
        if (getPositioned) {
            retVal = AdUtil.getPositionedPlacement(retVal, 1);
        }

        if (retVal != null) {
            // The "appvers" value is a template; every ${APP_VERSION} in it is replaced with the
            // installed app's versionName.
            if (retVal.params.containsKey("appvers")) {
                String appParam = retVal.params.getString("appvers");
                String appVers = AppInfo.get(applicationContext).versionName;
                retVal.params.putString("appvers", appParam.replace("${APP_VERSION}", appVers));
            }
            if (advertisingId != null) {
                String encryptedAdvertisingId = AdvertiserIDUtil.encrypt(advertisingId);
                retVal.params.putString("tdcidx", encryptedAdvertisingId);
            }
        }

        return retVal;
    }

    /**
     * Works on a clone and returns it unchanged when it has no params or no "pos" key. Each
     * ${INDEX} in "pos" becomes cnt, padded to width 2 with "0". A null placement gives null.
     */
    public static AdTarget getPositionedPlacement(AdTarget placement, int cnt) {
        AdTarget retVal = (placement == null) ? null : placement.clone();

        if (retVal == null || retVal.params == null || !retVal.params.containsKey("pos")) {
            return retVal;
        }

        String oldVal = retVal.params.getString("pos");
        String placementVal = oldVal.replace("${INDEX}", NumericStringUtil.pad(cnt, 2, "0"));

        retVal.params.putString("pos", placementVal);

        return retVal;
    }

    /**
     * Gets the plain placement without positioning, then clones it so the show substitution does
     * not alter the returned object.
     */
    public static AdTarget getShowPlacement(Context applicationContext, GoogleAdConfig config, String advertisingId, AdPlacement placement, String show) {
        if (config == null) {
            return null;
        }

        AdTarget retVal = AdUtil.getPlacement(applicationContext, config, advertisingId, placement, false);

        if (retVal == null) {
            return null;
        }
        retVal = retVal.clone();

        String placementVal;

        // Where the "show" param exists, it wins and its ${SHOW_ID} template is filled. Where it
        // is absent but the ID holds the template, the raw show value is added as the "show" param
        // instead. With a null show, neither branch runs.
        if (retVal.params.containsKey("show") && show != null) {
            String oldVal = retVal.params.getString("show");
            placementVal = oldVal.replace("${SHOW_ID}", show);
            retVal.params.putString("show", placementVal);
        } else if (retVal.ID != null && retVal.ID.contains("${SHOW_ID}") && show != null) {
            retVal.params.putString("show", show);
        }

        // A null show leaves ${SHOW_ID} in the ID. The ID is still stripped of all space
        // characters; replaceAll's single-space pattern does not touch tabs or other whitespace.
        if (retVal.ID != null) {
            if (show != null) {
                retVal.ID = retVal.ID.replace("${SHOW_ID}", show);
            }
            retVal.ID = retVal.ID.replaceAll(" ", "");
        }

        return retVal;
    }

    public static SimpleAd getSimpleAdPlacement(SimpleAdPlacements simpleAds, AdPlacement placement) {
        return simpleAds == null ? null : simpleAds.ads.get(placement.name().toLowerCase());
    }

    /**
     * STREAM videos whose slug counts as simulcast get the simulcast target, other STREAM videos
     * get the streams target, and every other video type gets the VOD target.
     */
    public static String getStreamTarget(Video video, AuditudeStreamConfig auditudeConfig) {
        String target;

        switch (video.getType()) {
            case STREAM:
                if (SimulcastUtil.isSimulcast(video.getSlug())) {
                    target = auditudeConfig.getSimulcast();
                }
                else {
                    target = auditudeConfig.getStreams();
                }
                break;
            default:
                target = auditudeConfig.getVod();
                break;
        }

        return target;
    }
}
