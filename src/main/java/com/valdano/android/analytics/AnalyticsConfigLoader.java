/*
 * Picks the active analytics context for a source, context and analytic triple, reusing a cached
 * context when all three match ignoring case and creating and caching one otherwise. load then
 * reports success at once for an initialized context, or downloads its config and reports the
 * outcome through the callback. The static getters read the selected context and give null or -1
 * until load has run.
 */
package com.valdano.android.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsConfigLoader {
    static private List<AnalyticContext> analyticContexts = new ArrayList<AnalyticContext>();
    static private AnalyticContext currentContext;
    public interface AnalyticsConfigLoaderCallback{
        public void configLoaded(boolean success);
    }
    public static void load(String trackingPolicySrc, String trackingPolicyContext, String trackingAnalytic, AnalyticsConfigLoaderCallback callback){
        // Cleared first so that a miss in the loop leaves it null, which is how the creation
        // branch below knows nothing matched.
        currentContext = null;
        for(AnalyticContext aContext: analyticContexts) {

            // A call with "Web","Main","X" reuses the context cached by an earlier
            // "web","main","x".
            if(aContext.getTrackingPolicySrc().equalsIgnoreCase(trackingPolicySrc)
                && aContext.getTrackingPolicyContext().equalsIgnoreCase(trackingPolicyContext)
                && aContext.getTrackingAnalytic().equalsIgnoreCase(trackingAnalytic)) {
                currentContext = aContext;
                break;
            }
        }

        if(currentContext == null) {
            currentContext = new AnalyticContext(trackingPolicySrc,trackingPolicyContext,trackingAnalytic);
            // Contexts are never removed, so the list grows by one for each distinct triple.
            analyticContexts.add(currentContext);
        }

        AnalyticEventPoster.setAnalyticName();
        //maybe analytic context already initialized
        if(currentContext.isInitialized()) {
            // In this case the callback runs before load returns.
            callback.configLoaded(true);
        } else {
            currentContext.downloadConfig(new AnalyticContext.AnalyticContextListener(){
                @Override
                public void onConfigLoadSuccess() {
                    Log.d("CVP_Analytics","Analytic Config loaded success");
                    callback.configLoaded(true);
                }

                @Override
                public void onConfigLoadFailure(Exception e) {
                    Log.d("CVP_Analytics","Analytic Config loaded failure");
                    // The exception reaches the caller only as false.
                    callback.configLoaded(false);
                }
            });
        }
    }

    public static AnalyticContext getCurrentAnalyticContexts(){
        return currentContext;
    }

    public static String getTrackingAnalytic(){
        return currentContext == null? null: currentContext.getTrackingAnalytic();
    }

    public static AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT getProgressIntevalFormat() {
        return currentContext == null? null: currentContext.getProgressIntevalFormat();
    }
    public static int getProgressInteval() {
        // With no context loaded this gives -1, as an int cannot be null.
        return currentContext == null? -1: currentContext.getProgressInteval();
    }

    public static Map<String,Map<String, Map<String,String>>> getAnalyticBrandMap(){
        return currentContext == null? null: currentContext.getAnalyticEventMap();
    }
}
