/*
 * Fragment that shows one schedule block of airings. On first view creation it builds the UI and
 * loads the show list, which fills m_showLookup before loadBlock requests airings for the day
 * picked in the menu. onBlockLoaded then either fetches the show behind the remaining airings or
 * shows the airings directly. m_uiStatus covers the content with loading, message or retry states
 * in between.
 */
package com.cybero.apps.network.sections.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.sections.schedule.block.UIScheduleBlock;
import com.cybero.apps.network.sections.schedule.block.UIScheduleBlockHeader;
import com.cybero.apps.network.sections.schedule.menu.UIScheduleMenu;
import com.cybero.schedule.constants.ScheduleTimeZone;
import com.cybero.schedule.data.Airing;
import com.cybero.schedule.services.GetBlockAiringsService;
import com.cybero.schedule.services.params.GetBlockAiringsParams;
import com.cybero.schedule.utils.ScheduleUtil;
import com.cybero.shows.ShowUtil;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowList;
import com.cybero.shows.data.ShowSection;
import com.cybero.shows.services.GetShowListService;
import com.cybero.shows.services.GetShowSectionService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class ScheduleController extends BaseFragment {

    /// MEMBERS ///

    protected UIComponent m_uiContainer;
    protected UIComponent m_uiContent;

    protected UIScheduleBlockHeader m_uiBlockHeader;
    protected UIScheduleMenu m_uiMenu;
    protected UIScheduleBlock m_uiAirings;
    protected UIMessage m_uiStatus;

    /**
     * Maps an airing's showID to its Show. It starts empty and is replaced when the show list
     * loads, so after a failed load every lookup misses.
     */
    protected HashMap<String, Show> m_showLookup = new HashMap<String, Show>();

    @Inject protected GetBlockAiringsService m_scheduleService;
    @Inject protected GetShowListService m_showListService;
    @Inject protected GetShowSectionService m_showService;
    @Inject protected TrackingManager m_trackingMgr;

    /// CONSTRUCTION ///

    public static ScheduleController newInstance() {
        return new ScheduleController();
    }

    protected void init(LayoutInflater p_inflater) {

        Context ctx = getActivity();
        // The layout root must be a UIComponent. It is kept as m_uiContainer and reused across
        // onCreateView calls.
        final UIComponent c = (UIComponent) p_inflater.inflate(R.layout.schedule, null, false);
        m_uiContainer = c;
        m_uiAirings = new UIScheduleBlock(ctx);

        m_uiBlockHeader = (UIScheduleBlockHeader) c.findViewById(R.id.header);
        m_uiBlockHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is refreshed and then added to the root on each header tap; its close
                // and selection handlers take it away again.
                m_uiMenu.refresh();
                c.addView(m_uiMenu);
            }
        });

        m_uiMenu = new UIScheduleMenu(ctx);
        m_uiMenu.setDays(7);
        m_uiMenu.setCloseOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_uiMenu.remove();
            }
        });
        m_uiMenu.setBlockSelectedHandler(new UIScheduleMenu.BlockSelectedHandler() {
            @Override
            public void onScheduleBlockSelected(Calendar p_time) {
                m_uiMenu.remove();

                loadBlock();
            }
        });

        m_uiStatus = new UIMessage(ctx);
        m_uiStatus.setButtonClickedHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns only the block load, not the show list.
                loadBlock();
            }
        });

        m_uiContent = (UIComponent) c.findViewById(R.id.content);
    }

    protected void loadBlock() {
        // Uses the short standard-time name of the device's default zone, so America/New_York
        // gives "EST" even during daylight time.
        ScheduleTimeZone timeZone = ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT));
        Calendar date = m_uiMenu.getSelectedDate();
        // Only the day of the month is sent to the service, not the month or year.
        int day = date.get(Calendar.DATE);

        m_uiBlockHeader.setDate(date);

        m_uiStatus.showLoading();
        m_uiContent.removeAllViews();
        m_uiContent.addView(m_uiStatus);

        m_scheduleService.loadBlock(new GetBlockAiringsParams(day, timeZone), new AsyncDataHandler() {
            @Override
            public void onFinished() {
                onBlockLoaded(this);
            }
        });
    }

    protected void loadShow(final ArrayList<Airing> p_airings) {
        // Expects p_airings to be non-empty and the first airing's showID to be in m_showLookup,
        // as onBlockLoaded checks. A failed show load still shows the airings, with a null show.
        m_showService.load(m_showLookup.get(p_airings.get(0).showID).ID, new AsyncDataHandler() {
            @Override
            public void onSucceeded(Object p_response) {
                showAirings(p_airings, ((ShowSection)p_response).info);
            }

            @Override
            public void onFailed(Throwable p_e) {
                showAirings(p_airings, null);
            }
        });
    }

    protected void loadShowList() {
        m_showListService.get(new AsyncDataHandler() {
            @Override
            public void onFinished() {
                if(this.succeeded && this.data != null) {
                    // On failure or null data the previous lookup is kept. loadBlock runs either
                    // way, so the schedule still loads without show details.
                    m_showLookup = ShowUtil.getScheduleShowLookup(((ShowList)this.data).shows);
                }

                loadBlock();
            }
        });
    }

    protected void showAirings(ArrayList<Airing> p_airings, Show p_show) {
        // Takes the header's measured height, which is 0 if layout has not happened yet.
        m_uiAirings.setHeaderHeight(m_uiBlockHeader.getHeight());
        m_uiAirings.setData(p_airings, p_show);

        m_uiStatus.remove();
        m_uiContent.addView(m_uiAirings);
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
        super.onCreateView(p_inflater, p_container, p_savedInstanceState);

        // The view tree and the data load are built only on the first call; later calls return the
        // same container.
        if(m_uiContainer == null) {
            init(p_inflater);
            loadShowList();
        }

        m_uiContainer.remove();
        return m_uiContainer;
    }

    /// HANDLERS ///

    protected void onBlockLoaded(AsyncDataHandler p_dataHandler) {
        if(p_dataHandler.succeeded && p_dataHandler.data != null) {
            ArrayList<Airing> airings = (ArrayList<Airing>)p_dataHandler.data;

            if(airings.size() == 0) {
                m_uiStatus.showMessage("no results found");
            }
            else {
                // Example: if 10 airings arrive and 4 are kept, those 4 go to loadShow when their
                // first show is known. If none are dropped or the show is unknown, all 10 are
                // shown without a show.
                ArrayList<Airing> availableAirings = ScheduleUtil.getLastAndFutureAirings(airings);

                if(availableAirings.size() < airings.size() && m_showLookup.containsKey(availableAirings.get(0).showID)) {
                    loadShow(availableAirings);
                }
                else {
                    showAirings(airings, null);
                }
            }
        }
        else {
            // A failed request or null data shows the retry state, whose button calls loadBlock
            // again.
            m_uiStatus.showRetry();
        }
    }

    /// INHERITED ///

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, not only on first creation.
        m_trackingMgr.track(new PageViewedTrack("schedule", "home", "schedule"));
    }

}
