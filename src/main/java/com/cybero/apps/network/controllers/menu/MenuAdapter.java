/*
 * Drives a RecyclerView navigation menu. Its rows are a featured item, an optional ad and one row
 * per manifest entry, with marathon shows listed under a header that expands and collapses.
 * setData builds a master list of every row and filters it into the displayed list, which drops
 * marathon items while the header is collapsed; update(boolean,int) redoes that filter with insert
 * or remove animations. Each row's selected state is worked out at bind time from the route last
 * given to setRoute. Taps and search submissions become IRoute objects handed to the route
 * consumer set by setRouteConsumer. setData must run before update and before any FEATURED row is
 * created, since both use the featured view it builds.
 */
package com.cybero.apps.network.controllers.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.menu.items.UIMenuChannelItem;
import com.cybero.apps.network.controllers.menu.items.UIMenuItem;
import com.cybero.apps.network.controllers.menu.items.featured.AbstractUIFeaturedItem;
import com.cybero.apps.network.controllers.menu.items.featured.FeaturedItem;
import com.cybero.apps.network.controllers.menu.items.featured.UIFeaturedAnimation;
import com.cybero.apps.network.controllers.menu.items.featured.UIFeaturedVideo;
import com.cybero.apps.network.controllers.menu.items.search.UIMenuSearchItem;
import com.cybero.apps.network.routing.routes.ComicsRoute;
import com.cybero.apps.network.routing.routes.ScheduleRoute;
import com.cybero.apps.network.routing.routes.SearchRoute;
import com.cybero.apps.network.routing.routes.ShowInfoRoute;
import com.cybero.apps.network.routing.routes.ShowRoute;
import com.cybero.apps.network.routing.routes.ShowsRoute;
import com.cybero.apps.network.routing.routes.SimulcastRoute;
import com.cybero.apps.network.routing.routes.StreamRoute;
import com.cybero.apps.network.routing.routes.VideoRoute;
import com.cybero.shows.data.Show;
import com.cybero.streams.data.IStream;
import com.cybero.streams.data.NavItem;
import com.cybero.streams.utils.NavUtil;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.jalsator.ads.simple.data.SimpleAd;
import com.jalsator.ads.simple.widget.UISimpleBannerAd;
import com.jalsator.routing.IRoute;
import com.jalsator.utils.InflateUtil;
import com.jalsator.utils.ObjectUtil;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuAdapter extends RecyclerView.Adapter<SimpleViewHolder>
{
    protected Context m_context;
    /**
     * Rows actually displayed. RecyclerView positions index this list, which is a filtered copy of
     * m_dataMaster.
     */
    protected ArrayList<Item> m_data;
    /**
     * Every possible row, including marathon items that are hidden while collapsed.
     */
    protected ArrayList<Item> m_dataMaster;
    protected HashMap<String, IStream> m_channels;
    protected Consumer<IStream> m_channelConsumer;
    /**
     * Created once and reached through the click handlers; setRouteConsumer replaces only its
     * inner consumer, so rows already created send routes to the new target.
     */
    protected NestedConsumer<IRoute> m_routeConsumer;
    protected Consumer<NavItem> m_navItemConsumer;
    /**
     * Handed to ad views when they are created; setSimpleAdConsumer replaces only its inner
     * consumer, so existing ad rows forward to the new one.
     */
    protected NestedConsumer<SimpleAd> m_simpleAdConsumer;
    private Consumer<TextView> m_searchQueryConsumer;
    protected ArrayList<NavItem> m_manifest;    
    /**
     * Holds marathonsExpanded. defineData and onBindViewHolder read it, and onNavItemClicked
     * toggles it.
     */
    protected MenuState m_state;
    /**
     * Position of the marathons header in m_dataMaster. update uses it as an m_data position,
     * which matches because no row before the header is ever filtered out. It stays 0 when there
     * is no marathons entry.
     */
    protected int m_marathonsIndex;
    protected SimpleAd m_ad;
    protected FeaturedItem m_featured;
    /**
     * The one featured view placed into the FEATURED row; each setData call rebuilds it.
     */
    protected AbstractUIFeaturedItem m_uiFeaturedItem;
    protected boolean m_authenticated;
    protected boolean m_simulcastOn;
    protected boolean m_embedded;
    protected IRoute m_route;





    public MenuAdapter(Context context)
    {
        m_context = context;
        m_data = new ArrayList<>();
        m_dataMaster = new ArrayList<>();
        m_channels = new HashMap<>();
        m_channelConsumer = c -> onChannelClicked(c);
        m_routeConsumer = new NestedConsumer();
        m_navItemConsumer = n -> onNavItemClicked(n);
        m_simpleAdConsumer = new NestedConsumer();
        m_searchQueryConsumer = t -> onSearchRequested(t);
        m_state = new MenuState();
        m_marathonsIndex = 0;
    }





    /**
     * Replaces the whole menu and redraws every row. The manifest must be non-null, because
     * defineDataMaster walks it.
     */
    public void setData(ArrayList<NavItem> manifest, SimpleAd ad, FeaturedItem featured, boolean authenticated, boolean simulcastOn, boolean embedded)
    {
        m_ad = ad;
        m_authenticated = authenticated;
        m_simulcastOn = simulcastOn;
        m_channels = NavUtil.getChannelMap(manifest);
        m_manifest = manifest;
        m_featured = featured;
        m_embedded = embedded;
        // Runs before the rows are rebuilt, so a FEATURED row created on the next layout takes the
        // new view.
        createFeaturedItem(embedded);
        // The master list must be built first, because defineData only filters it.
        defineDataMaster();
        defineData();
        notifyDataSetChanged();
        m_uiFeaturedItem.setData(featured);
    }

    /**
     * Routes are compared by their toString text, ignoring case, so an equal route causes no
     * redraw. The new route must be non-null; the current one may be null.
     */
    public void setRoute(IRoute route)
    {
        String routeCurrent = this.m_route != null ? this.m_route.toString() : null;
        String routeNext = route.toString();

        if (!StringUtil.equalsIgnoreCase(routeNext, routeCurrent))
        {
            m_route = route;
            // A stream route while collapsed rebuilds m_data from the master list. Every route
            // change then redraws so that the selected states follow m_route.
            if (m_route instanceof StreamRoute && !m_state.marathonsExpanded)
            {
                defineData();
            }
            notifyDataSetChanged();
        }
    }

    public void setRouteConsumer(Consumer<IRoute> consumer)
    {
        this.m_routeConsumer.consumer = consumer;
    }

    public void setSimpleAdConsumer(Consumer<SimpleAd> consumer)
    {
        this.m_simpleAdConsumer.consumer = consumer;
    }

    public void setState(MenuState state)
    {
        this.m_state = state;
    }

    public void destroy()
    {
        if (m_uiFeaturedItem != null)
        {
            m_uiFeaturedItem.close();
        }
    }
    /**
     * Applies changes without rebuilding the lists. A new featured item goes straight to the
     * featured view, while a change to either flag redraws all rows, since SHOWS and SIMULCAST
     * rows read the flags at bind time. A featured item that turns from null to non-null, or back,
     * adds or removes no FEATURED row, because only defineDataMaster decides that.
     */
    public void update(FeaturedItem featured, boolean authenticated, boolean simulcastOn)
    {
        boolean needsUpdate = false;
        if (!ObjectUtil.equals(featured, this.m_featured))
        {
            this.m_featured = featured;
            m_uiFeaturedItem.setData(featured);
        }        

        if (authenticated != this.m_authenticated)
        {
            this.m_authenticated = authenticated;
            needsUpdate = true;
        }

        if (simulcastOn != this.m_simulcastOn)
        {
            this.m_simulcastOn = simulcastOn;
            needsUpdate = true;
        }            

        // Without a manifest there are no rows yet, so the redraw is skipped.
        if (needsUpdate && m_manifest != null)
        {
            notifyDataSetChanged();
        }
    }   
    protected void bindChannelItem(UIMenuItem itemChannel, NavItem item)
    {
        itemChannel.setData(item);
    }

    protected void bindChannelState(View view, IStream stream)
    {
        // Selected only when the current route is a StreamRoute for this stream's slug, compared
        // ignoring case; any other route type leaves the row unselected.
        view.setSelected(m_route instanceof StreamRoute && StringUtil.equalsIgnoreCase(stream.getSlug(), ((StreamRoute)m_route).getStream()));
    }


    protected void createFeaturedItem(boolean embedded)
    {
        if (m_uiFeaturedItem != null)
        {
            m_uiFeaturedItem.close();
            m_uiFeaturedItem = null;
        }

        m_uiFeaturedItem = embedded ? new UIFeaturedAnimation(m_context) : new UIFeaturedVideo(m_context);
        // Reads the field m_embedded, which setData assigns just before calling this, so it
        // matches the parameter.
        m_uiFeaturedItem.setMargin(m_embedded ? ResourceUtil.getDimenAsInt(R.dimen.menu_featured_margin, m_context) : 0);
        m_uiFeaturedItem.setVideoConsumer(v -> onFeaturedClicked(v));
    }
    
    /**
     * Wraps each show in an Item of the given type, keeping their order; an empty list adds no
     * rows. onBindViewHolder later casts these payloads to IStream.
     */
    protected ArrayList<Item> defineChannels(int type, ArrayList<Show> shows)
    {                                                                                       
        ArrayList<Item> items = new ArrayList<>();

        for(int i = 0; i < shows.size(); i++)
        {
            items.add(new Item(type, shows.get(i)));
        }

        return items;
    }

    /**
     * Refills m_data in place, keeping master order and dropping MARATHONS_ITEM rows while
     * collapsed. For example, master [FEATURED, AD, MARATHONS_HEADER, M1, M2, SCHEDULE] gives
     * [FEATURED, AD, MARATHONS_HEADER, SCHEDULE] when collapsed and all six rows when expanded.
     */
    protected void defineData()
    {
        ArrayList<Item> data = m_data;

        data.clear();

        for(int i = 0; i < m_dataMaster.size(); i++)
        {
            Item item = m_dataMaster.get(i);

            if (item.type != ItemType.MARATHONS_ITEM)
            {
                data.add(item);
            }
            else if (m_state.marathonsExpanded)
            {
                data.add(item);
            }
        }
    }
    
    /**
     * Builds rows in a fixed order: featured, then ad, then manifest entries in manifest order.
     * Marathon shows come right after their header. Manifest types without a case add no row.
     */
    protected void defineDataMaster()
    {
        ArrayList<Item> items = m_dataMaster;
        ArrayList<NavItem> navItems = m_manifest;

        items.clear();

        // alway display featured first if available
        if (m_featured != null)
        {
            // The FEATURED row carries null data, because its content is the shared featured view.
            items.add(new Item(ItemType.FEATURED, null));
        }

        if (m_ad != null)
        {
            items.add(new Item(ItemType.AD, m_ad));
        }

        for(int i = 0; i < navItems.size(); i++)
        {
            NavItem item = navItems.get(i);

            switch (item.getType())
            {
                case MARATHONS:
                    items.add(new Item(ItemType.MARATHONS_HEADER, item));
                    // If the manifest has more than one MARATHONS entry, the last header's
                    // position is the one kept.
                    m_marathonsIndex = items.size() - 1; // set index for anim tracking
                    items.addAll(defineChannels(ItemType.MARATHONS_ITEM, (ArrayList<Show>)item.getData()));
                    break;

                case SCHEDULES:
                    items.add(new Item(ItemType.SCHEDULE, item));
                    break;
                case STREAM:
                    items.add(new Item(ItemType.CHANNEL_ITEM, item));
                    break;
                case SHOWS:
                    items.add(new Item(ItemType.SHOWS, item));
                    break;
                case SIMULCAST:
                    items.add(new Item(ItemType.SIMULCAST, item));
                    break;
                case SEARCH:
                    items.add(new Item(ItemType.SEARCH, item));
                    break;
                case COMICS:
                    items.add(new Item(ItemType.COMICS, item));
                    break;
            }

        }

    }

    @Override
    public int getItemCount()
    {
        return m_data.size();
    }

    /**
     * The ItemType constant doubles as the RecyclerView view type, so onCreateViewHolder switches
     * on the same numbers.
     */
    @Override
    public int getItemViewType(int position)
    {
        return m_data.get(position).type;
    }

    /**
     * Animates a marathons expand or collapse. It rebuilds m_data, counts the rows gained or lost,
     * refreshes the header so its selected state follows the flag, and inserts or removes that
     * many rows right after the header. Example: with the header at 2 and 3 marathon items,
     * expanding takes m_data from 4 to 7 rows, so delta is 3 and positions 3 to 5 are inserted.
     */
    protected void update(boolean expanding, int type)
    {
        int sizeOut = m_data.size();
        defineData();
        int sizeIn = m_data.size();
        // A master-list index used as a display position, valid because rows above the header are
        // never filtered out.
        int index = m_marathonsIndex;
        int delta = Math.abs(sizeOut - sizeIn);

        if (expanding)
        {
            notifyItemChanged(index);
            notifyItemRangeInserted(index + 1, delta);
        }
        else
        {
            notifyItemChanged(index);
            notifyItemRangeRemoved(index + 1, delta);
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        View view = holder.itemView;
        Object data = m_data.get(position).data;
        int type = getItemViewType(position);

        // Each case casts the view to the class onCreateViewHolder made for that type. FEATURED
        // has no case, since its content is set up when its view is created.
        switch (type)
        {
            // Binds the m_ad field, which is the same object setData stored in the AD row.
            case ItemType.AD:
                ((UISimpleBannerAd)view).setData(m_ad);
                break;
            case ItemType.CHANNEL_ITEM:
                ((UIMenuItem)view).setData((NavItem)data);
                bindChannelItem(((UIMenuItem)holder.itemView), (NavItem)m_data.get(position).data);
                // The row's NavItem carries the IStream whose slug is checked against the current
                // StreamRoute.
                bindChannelState(view, ((IStream)((NavItem)data).getData()));

                break;
            case ItemType.MARATHONS_HEADER:
                UIMenuItem itemHeader = (UIMenuItem)view;
                itemHeader.setDisclosureVisible(true);
                itemHeader.setData((NavItem)data);
                // The header shows as selected while expanded; update refreshes it through
                // notifyItemChanged.
                view.setSelected(m_state.marathonsExpanded);
                break;

            case ItemType.MARATHONS_ITEM:
                UIMenuChannelItem itemMarathon = (UIMenuChannelItem)view;
                IStream channel = (IStream)data;
                itemMarathon.setData(channel);
                bindChannelState(view, channel);
                break;
            case ItemType.SCHEDULE:
                ((UIMenuItem)view).setData((NavItem)data);
                view.setSelected(m_route instanceof ScheduleRoute);
                break;
            case ItemType.SHOWS:
                UIMenuItem itemShow = (UIMenuItem)view;
                itemShow.setAuthenticated(m_authenticated);
                itemShow.setData((NavItem)data);
                // The shows row stays highlighted on the shows list and also on any show, show
                // info or video route.
                view.setSelected(m_route instanceof ShowsRoute || m_route instanceof ShowRoute || m_route instanceof ShowInfoRoute || m_route instanceof VideoRoute);
                break;
            case ItemType.SIMULCAST:
                UIMenuItem itemSimulcast = (UIMenuItem)view;
                itemSimulcast.setAuthenticated(m_authenticated);
                itemSimulcast.setLive(m_simulcastOn);
                itemSimulcast.setData((NavItem)data);
                view.setSelected(m_route instanceof SimulcastRoute);
                break;
            case ItemType.SEARCH:
                ((UIMenuSearchItem)view).setData((NavItem)data);
                break;
            case ItemType.COMICS:
                ((UIMenuItem)view).setData((NavItem)data);
                view.setSelected(m_route instanceof ComicsRoute);
                break;
        }

    }

    protected void onChannelClicked(IStream channel)
    {
        m_routeConsumer.accept(new StreamRoute(channel));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        View view;
        SimpleViewHolder holder;

        switch (type)
        {
            case ItemType.AD:
                view = InflateUtil.inflate(m_context, R.layout.menu_item_ad, viewGroup, false);
                // The ad view is wired to the nested ad consumer, and the return value of
                // setSimpleAdConsumer becomes the holder's view.
                holder = new SimpleViewHolder(((UISimpleBannerAd)view).setSimpleAdConsumer(m_simpleAdConsumer));
                break;
            case ItemType.CHANNEL_ITEM:
            case ItemType.MARATHONS_HEADER:
            case ItemType.SCHEDULE:
            case ItemType.SHOWS:
            case ItemType.SIMULCAST:
            case ItemType.COMICS:
                // These types share UIMenuItem and one click consumer; onNavItemClicked tells them
                // apart by the NavItem's type.
                view = new UIMenuItem(m_context);
                ((UIMenuItem)view).setConsumer(m_navItemConsumer);
                holder = new SimpleViewHolder(view);
                break;
            case ItemType.FEATURED:
                // The single shared featured view is put inside a new wrapper, using the view
                // returned by remove().
                view = new UIComponent(m_context);
                ((UIComponent)view).addView(m_uiFeaturedItem.remove());
                holder = new SimpleViewHolder(view);
                break;
            case ItemType.SEARCH:
                view = new UIMenuSearchItem(m_context);
                ((UIMenuSearchItem)view).setQueryConsumer(m_searchQueryConsumer);
                holder = new SimpleViewHolder(view);
                break;
            // Covers MARATHONS_ITEM and any unlisted type with a channel row whose taps go to
            // onChannelClicked.
            default:
                view = new UIMenuChannelItem(m_context);
                ((UIMenuChannelItem)view).setConsumer(m_channelConsumer);
                holder = new SimpleViewHolder(view);
                break;
        }





        return holder;
    }


    protected void onFeaturedClicked(Video featured)
    {
        // A stream-type featured video opens its stream by slug. Any other video opens a video
        // route built from its collection slug and video slug.
        if (featured != null && featured.getType() == VideoType.STREAM)
        {
            m_routeConsumer.accept(new StreamRoute(featured.getSlug()));
        }
        else
        {
            m_routeConsumer.accept(new VideoRoute().setCollectionSlug(featured.getCollectionSlug()).setVideoSlug(featured.getSlug()));
        }
    }

    /**
     * Turns a tapped row into a route for m_routeConsumer. The marathons header instead flips the
     * shared expansion flag and animates the change without sending any route.
     */
    protected void onNavItemClicked(NavItem item)
    {
        switch (item.getType())
        {
            case STREAM:
                m_routeConsumer.accept(new StreamRoute((IStream)item.getData()));
                break;
            case MARATHONS:
                m_state.marathonsExpanded = !m_state.marathonsExpanded;
                update(m_state.marathonsExpanded, ItemType.MARATHONS_HEADER);
                break;
            case SIMULCAST:
                m_routeConsumer.accept(new SimulcastRoute());
                break;
            case SCHEDULES:
                m_routeConsumer.accept(new ScheduleRoute());
                break;
            case SHOWS:
                m_routeConsumer.accept(new ShowsRoute());
                break;
            case SEARCH:
                // The search row's NavItem carries the query text as its data.
                m_routeConsumer.accept(new SearchRoute((String)item.getData()));
                break;
            case COMICS:
                m_routeConsumer.accept(new ComicsRoute());
                break;
        }
    }

    protected void onSearchRequested(TextView edit)
    {
        String query = edit.getText().toString();

        // Only a zero-length query is ignored, and the field keeps its text and focus; a query of
        // spaces still passes.
        if (query.isEmpty())
        {
            return;
        }

        // The route is sent before the field is cleared, so the query is already read.
        m_routeConsumer.accept(new SearchRoute(query));
        edit.setText("");
        edit.clearFocus();
    }





    /**
     * One menu row: an ItemType constant plus a payload that is null for FEATURED, the ad for AD,
     * a show for marathon items and the NavItem for every other type.
     */
    protected class Item
    {
        public int type;
        public Object data;

        public Item(int type, Object data)
        {
            this.data = data;
            this.type = type;
        }

    }

    /**
     * The values also serve as RecyclerView view types, so they only need to be distinct; 3 is not
     * assigned.
     */
    protected static class ItemType
    {
        public static final int AD = 0;
        public static final int CHANNEL_ITEM = 1;
        public static final int FEATURED = 2;
        public static final int MARATHONS_HEADER = 4;
        public static final int MARATHONS_ITEM = 5;
        public static final int SCHEDULE = 6;
        public static final int SEARCH = 7;
        public static final int SHOWS = 8;
        public static final int SIMULCAST = 9;
        public static final int COMICS = 10;
    }




}
