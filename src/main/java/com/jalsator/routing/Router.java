/*
 * Maps URL patterns to handlers and dispatches URLs to them, either inside the app or as an
 * Android view intent. map stores a pattern with its RouteOptions. open cleans the URL, lets
 * paramsForURL pick the most specific pattern with the same segment count, merges path, query,
 * default and caller parameters, and runs the handler. Match results are cached per raw URL, and
 * the cache is dropped whenever the route table changes through map or clear. Exceptions from
 * opening are swallowed unless throwing is enabled, while a missing context is thrown either way.
 */
package com.jalsator.routing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Router
{
    /**
     * Default context for every open and openExternal overload that takes none; if it is null
     * those calls fail with ContextMissingException.
     */
    protected Context m_context;
    /**
     * When false, errors thrown while resolving, handling or launching a URL are swallowed.
     */
    protected boolean m_throwOpenExceptionsEnabled;

    /**
     * Match results keyed by the exact URL passed to open, query string included, so
     * users/42?tab=a and users/42 are cached separately.
     */
    protected final Map<String, RouterParams> m_cachedRoutes = new HashMap<>();
    /**
     * Patterns such as users/:id, split on '/', where a segment starting with ':' captures the URL
     * segment in the same position.
     */
    protected final Map<String, RouteOptions> m_routes = new HashMap<>();

    protected String m_rootURL = null;

    public Router()
    {
    }

    public Router(Context context)
    {
        setContext(context);
    }

    public Router(Context context, String rootURL)
    {
        setContext(context);
        setRootURL(rootURL);
    }

    public Router setContext(Context context)
    {
        m_context = context;
        return this;
    }

    public Context getContext()
    {
        return m_context;
    }

    public Router setRootURL(String rootURL)
    {
        m_rootURL = rootURL;
        return this;
    }

    public String getRootURL()
    {
        return m_rootURL;
    }

    public boolean getThrowOpenExceptionsEnabled()
    {
        return m_throwOpenExceptionsEnabled;
    }

    public Router setThrowOpenExceptionsEnabled(boolean enabled)
    {
        m_throwOpenExceptionsEnabled = enabled;
        return this;
    }

    public void clear()
    {
        m_routes.clear();
        m_cachedRoutes.clear();
    }

    public void map(String routeURL, IRouteHandler callback)
    {
        map(routeURL, callback, new RouteOptions());
    }

    public void map(String routeURL, IRouteHandler callback, RouteOptions options)
    {
        // The handler is stored on the options object itself, so the caller's RouteOptions
        // instance is changed; an existing entry for the same pattern is replaced.
        options.setHandler(callback);
        m_routes.put(routeURL, options);
        // A new pattern can be a better match than a cached one, so every cached result is
        // discarded.
        m_cachedRoutes.clear();
    }

    public void open(String url)
    {
        open(url, m_context);
    }

    public void open(IRoute route)
    {
        open(route.toString(), route.toBundle(), m_context);
    }

    public void open(String url, Bundle params)
    {
        open(url, params, m_context);
    }

    public void open(String url, Context context)
    {
        open(url, null, context);
    }

    public void open(String url, Bundle openParams, Context context)
    {
        // Checked outside the try, so this exception escapes even when throwing is disabled.
        if (context == null) {
            throw new ContextMissingException("You need to supply a context for Router " + this.toString());
        }

        try
        {
            // Throws RouteMissingException when nothing matches, which the catch below swallows
            // unless throwing is enabled.
            RouterParams routerParams = paramsForURL(url);
            Bundle mergedParams = new Bundle();
            RouteOptions options = routerParams.options;
            IRouteHandler handler = options.getHandler();

            // Without a handler the URL still resolves, but nothing runs and currentRoute is left
            // unchanged.
            if (handler != null) {

                currentRoute = new Route(url, openParams);

                // Later putAll calls overwrite earlier keys, so caller params beat default params,
                // which beat path and query params; e.g. a path capture id=42 with openParams id=7
                // runs the handler with id=7.
                mergedParams.putAll(routerParams.openParams);

                if (options.getDefaultParams() != null) {
                    mergedParams.putAll(options.getDefaultParams());
                }

                if (openParams != null) {
                    mergedParams.putAll(openParams);
                }

                handler.run(mergedParams);
            }
        }
        catch (Throwable exception)
        {
            if (m_throwOpenExceptionsEnabled) {
                throw exception;
            }
        }
    }

    public boolean open(Intent intent)
    {
        if (intent == null) return false;

        Uri data = intent.getData();

        if (data != null) {

            Bundle bundle = new Bundle();
            String baseStr = data.getScheme() + "://";
            bundle.putBoolean("external_route", true);

            try {

                // Uses the stored context; true is returned whenever this call does not throw, so
                // with throwing disabled an unmatched URL still returns true, while a missing
                // stored context returns false.
                open(data.toString().replaceFirst(baseStr, ""), bundle, m_context);

                return true;

            } catch (Throwable t) {}
        }

        return false;
    }

    public void openExternal(String url)
    {
        openExternal(url, m_context);
    }

    public void openExternal(String url, Context context)
    {
        openExternal(url, null, context);
    }

    public void openExternal(String url, Bundle openParams)
    {
        openExternal(url, openParams, m_context);
    }

    public void openExternal(String url, Bundle params, Context context)
    {
        if (context == null) {
            throw new ContextMissingException("You need to supply a context for Router " + this.toString());
        }

        Intent intentExternal = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        addFlagsToIntent(intentExternal, context);

        if (params != null) {
            intentExternal.putExtras(params);
        }

        try {

            context.startActivity(intentExternal);

        } catch (Throwable exception) {

            if (m_throwOpenExceptionsEnabled) {
                throw exception;
            }
        }
    }

    protected void addFlagsToIntent(Intent intent, Context context)
    {
        // Only the stored context gets FLAG_ACTIVITY_NEW_TASK, since it may be a non-Activity
        // context and Android requires that flag to start an activity from one; a context passed
        // in by the caller gets no flag.
        if (context == m_context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Cuts at the last '?' and removes one leading '/', so /users/42?tab=a becomes users/42.
     */
    protected String cleanUrl(String url)
    {
        String cleanedUrl = url;

        int index = cleanedUrl.lastIndexOf('?');

        if (index != -1) {
            cleanedUrl = cleanedUrl.substring(0, index);
        }

        if (cleanedUrl.startsWith("/")) {
            cleanedUrl = cleanedUrl.substring(1);
        }

        return cleanedUrl;
    }

    // True when the new route has a literal segment where the current best one has a placeholder
    protected boolean compareRoutersForBestMatch(String[] best, String[] restoreable)
    {
        // Both arrays have the same length because paramsForURL only compares routes with an equal
        // segment count.
        for (int x=0, xl=best.length; x<xl; x++)
        {
            String currentRouteKey = restoreable[x];
            String bestRouteKey = best[x];

            if (bestRouteKey.startsWith(":") && !currentRouteKey.startsWith(":")) {
                return true;
            }
        }

        return false;
    }

    protected Bundle getQueryParams(String url)
    {
        // Each name maps to its first value as a string; the query is read from the raw URL
        // because cleanUrl drops it.
        Uri uri = Uri.parse(url);
        Set<String> queryNames = uri.getQueryParameterNames();
        Bundle queryParams = new Bundle();

        for (String queryName : queryNames) {
            queryParams.putString(queryName, uri.getQueryParameter(queryName));
        }

        return queryParams;
    }

    /**
     * Picks, among routes with the URL's segment count whose literal segments all match, the most
     * specific one, and returns its captured params plus query params.
     */
    protected RouterParams paramsForURL(String url)
    {
        Bundle queryParams = getQueryParams(url);
        String cleanedUrl = cleanUrl(url);

        if (m_cachedRoutes.get(url) != null) {
            return m_cachedRoutes.get(url);
        }

        String[] urlComponents = cleanedUrl.split("/");

        RouteOptions foundOptions = null;
        RouterParams foundParamsAndOptions = null;
        String[] bestUrlComponents = null;

        for (HashMap.Entry<String, RouteOptions> entry : m_routes.entrySet())
        {
            String key = entry.getKey();
            RouteOptions options = entry.getValue();

            String[] routeComponents = key.split("/");

            // Segment counts must be equal, so users/:id never matches users/42/edit.
            if (routeComponents.length != urlComponents.length) {
                continue;
            }

            Bundle urlParams = urlToParamsMap(urlComponents, routeComponents);

            if (urlParams == null) {
                continue;
            }

            // A candidate replaces the current best only when it has a literal where the best has
            // a placeholder; for users/me, users/me wins over users/:id in either order, while of
            // two equally specific routes the one reached first in HashMap order is kept.
            if (bestUrlComponents != null && !compareRoutersForBestMatch(bestUrlComponents, routeComponents)) {
                continue;
            }

            RouterParams params = new RouterParams();
            params.openParams = urlParams;
            params.options = options;

            foundOptions = options;
            foundParamsAndOptions = params;
            bestUrlComponents = routeComponents;
        }

        if (foundOptions == null || foundParamsAndOptions == null) {
            throw new RouteMissingException("No route found for URL " + cleanedUrl);
        }

        // Query values are added after path captures, so users/42?id=7 against users/:id yields
        // id=7.
        foundParamsAndOptions.openParams.putAll(queryParams);

        m_cachedRoutes.put(url, foundParamsAndOptions);

        return foundParamsAndOptions;
    }

    /**
     * Returns the captured placeholder values, or null at the first literal mismatch; e.g.
     * users/:id with users/42 gives id=42. It indexes urlComponents by the route's length, so
     * callers pass arrays of equal length.
     */
    protected Bundle urlToParamsMap(String[] urlComponents, String[] routeComponents)
    {
        Bundle params = new Bundle();

        for (int x=0, xl=routeComponents.length; x<xl; x++)
        {
            String routeComponent = routeComponents[x];
            String urlComponent = urlComponents[x];

            if (routeComponent.startsWith(":"))
            {
                String paramKey = routeComponent.substring(1);
                String paramValue = urlComponent;

                params.putString(paramKey, paramValue);

            } else if (!routeComponent.equals(urlComponent)) {

                return null;
            }
        }

        return params;
    }

    protected static class RouterParams
    {
        public RouteOptions options;
        public Bundle openParams;

        public RouterParams()
        {
        }
    }

    /**
     * Built by open from the URL and the caller's openParams just before a handler runs.
     */
    public Route currentRoute;
}
