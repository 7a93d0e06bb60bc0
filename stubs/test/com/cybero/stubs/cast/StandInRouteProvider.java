package com.cybero.stubs.cast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the cast stand-in (see CastStandIn): finds the stand-in device on the network, as Play
 * services' cast route provider does, and publishes it as a remote-playback route in the receiver's
 * cast category, with the CastDevice in the route extras. Choosing the route starts a cast session
 * with the device; leaving it ends the session.
 */
class StandInRouteProvider extends MediaRouteProvider
{
    static final String ROUTE_ID = "stand-in-cast-device";

    private final MediaRouteSelector m_selector;
    private final StandInSessionManager m_sessionManager;

    StandInRouteProvider(Context context, MediaRouteSelector selector, StandInSessionManager sessionManager)
    {
        super(context);

        m_selector = selector;
        m_sessionManager = sessionManager;
    }

    void publish(boolean present)
    {
        MediaRouteProviderDescriptor.Builder descriptor = new MediaRouteProviderDescriptor.Builder();

        if (present)
        {
            StandInCastDevice device = CastStandIn.device();
            List<IntentFilter> filters = new ArrayList<>();
            Bundle extras = new Bundle();

            for (String category : m_selector.getControlCategories())
            {
                IntentFilter filter = new IntentFilter();
                filter.addCategory(category);
                filters.add(filter);
            }

            device.getCastDevice().putInBundle(extras);

            descriptor.addRoute(new MediaRouteDescriptor.Builder(ROUTE_ID, device.getCastDevice().getFriendlyName())
                    .setDescription(device.getCastDevice().getModelName())
                    .addControlFilters(filters)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                    .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                    .setExtras(extras)
                    .build());
        }

        setDescriptor(descriptor.build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId)
    {
        if (!ROUTE_ID.equals(routeId)) return null;

        return new RouteController()
        {
            @Override
            public void onSelect()
            {
                m_sessionManager.start(CastStandIn.device());
            }

            @Override
            public void onUnselect(int reason)
            {
                m_sessionManager.end(reason == MediaRouter.UNSELECT_REASON_STOPPED);
            }
        };
    }
}
