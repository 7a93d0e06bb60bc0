/*
 * Shows the bump gallery: a ListView of bumps with a featured player and a sort bar stacked in a
 * header that floats over the top of the list. The list's first entry is an empty spacer as tall
 * as that header. onScroll moves the header up in step with the list until only the sort bar
 * remains, and keeps the status message just below the sort bar, stretched to fill the rest of the
 * container. Tapping a bump posts a ViewBumpEvent on a private bus that listeners join through
 * registerListener. setAd must be called before setBumps, because the adapter takes the ad when it
 * is built.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.sections.bumps.events.ViewBumpEvent;
import com.cybero.apps.network.sections.bumps.ui.common.UIBumpListItem;
import com.cybero.bumps.constants.BumpSortDirection;
import com.cybero.bumps.constants.BumpSortType;
import com.cybero.bumps.data.Bump;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.delegates.ChangeHandler;
import com.jalsator.net.LoadState;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class UIBumpList extends UIComponent implements AbsListView.OnScrollListener {

    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------

    protected Ad m_ad;
    /**
     * A new adapter is built on each setBumps call. It stays null until the first call, which is
     * why refresh and setLifeCycleState check it first.
     */
    protected BumpListAdapter m_adapter;
    /**
     * The same list handed to the adapter; it turns a tapped bump into its index for
     * ViewBumpEvent.
     */
    protected ArrayList<Bump> m_bumps;
    /**
     * A Bus created in init() for this view alone, so its events reach only objects registered
     * through registerListener.
     */
    protected Bus m_dispatcher;
    /**
     * Player height plus sort bar height, both taken from dimension resources; the spacer row at
     * the top of the list uses it to leave room under the floating header.
     */
    protected int m_spacerViewHeight;
    protected ListView m_uiBumpList;
    protected View m_uiContainer;
    protected UIFeaturedBump m_uiFeaturedPlayer;
    protected View m_uiHeader;
    protected UIBumpSortBar m_uiSortBar;
    protected UIMessage m_uiStatus;

    //--------------------------------------------------------------------------
    //
    //  Constructor
    //
    //--------------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param p_context
     */
    public UIBumpList(Context p_context) {

        super(p_context);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     */
    public UIBumpList(Context p_context, AttributeSet p_attrs) {

        this(p_context, p_attrs, 0);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UIBumpList(Context p_context, AttributeSet p_attrs, int p_defStyle) {

        super(p_context, p_attrs, p_defStyle);

    }

    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------

    /**
     * setAd
     *
     * @param p_value
     */
    public void setAd(Ad p_value) {

        // Read only when setBumps builds a new adapter, so changing it does not affect an adapter
        // already in place.
        m_ad = p_value;

    }

    /**
     * setBumps
     *
     * @param p_value
     */
    public void setBumps(ArrayList<Bump> p_value) {

        // adapter
        m_adapter = new BumpListAdapter(getContext(), p_value, m_ad);

        // set data
        m_bumps = p_value;

        // set adapter
        m_uiBumpList.setAdapter(m_adapter);

    }

    /**
     * setBumpsLoadState
     * 
     * @param p_value
     */
    public void setBumpsLoadState(LoadState p_value) {

        // LOADING drops the adapter so stale rows vanish, then locks sorting and shows the loader.
        // LOADED re-enables sorting and hides the status. FAILED re-enables sorting and switches
        // the status to a retry button; the status stays visible from the loading state. Any other
        // value changes nothing.
        switch (p_value) {
            case LOADED:
                m_uiSortBar.setEnabled(true);
                m_uiStatus.setVisibility(GONE);
                break;
            case LOADING:
                // With the adapter cleared, rows only come back through a later setBumps call.
                m_uiBumpList.setAdapter(null);
                m_uiSortBar.setEnabled(false);
                m_uiStatus.showLoading();
                m_uiStatus.setVisibility(VISIBLE);
                break;
            case FAILED:
                m_uiSortBar.setEnabled(true);
                m_uiStatus.showRetry();
                break;
        }
        
    }

    /**
     * setBumpsRetryOnClickListener
     * 
     * @param p_value
     */
    public void setBumpsRetryOnClickListener(OnClickListener p_value) {
        
        // The retry button belongs to the status view, which the FAILED state shows.
        m_uiStatus.setButtonClickedHandler(p_value);
        
    }

    /**
     * setBumpsSortChangeHandler
     *
     * @param p_value
     */
    public void setBumpsSortChangeHandler(ChangeHandler p_value) {

        // The sort bar calls this handler with the selected sort type after each click; the sort
        // direction has to be read back through getSortDirection.
        m_uiSortBar.setChangeHandler(p_value);

    }

    /**
     * Replaces the featured bump and starts loading it straight away.
     */
    public void setFeaturedBump(Bump p_value) {
        m_uiFeaturedPlayer.setData(p_value);
        m_uiFeaturedPlayer.load();
    }

    public void setFeaturedLoadState(LoadState p_value) {

        // Only LOADING and FAILED change the player here; a featured bump that has loaded is shown
        // through setFeaturedBump instead.
        switch (p_value) {
            case LOADING:
                m_uiFeaturedPlayer.showLoader();
                break;
            case FAILED:
                m_uiFeaturedPlayer.showError();
                break;
        }

    }

    /**
     * setFeaturedRetryOnClickListener
     *
     * @param p_value
     */
    public void setFeaturedRetryOnClickListener(OnClickListener p_value) {

        m_uiFeaturedPlayer.setRetryOnClickListener(p_value);

    }

    /**
     * setLifeCycleState
     *
     * @param p_value
     */
    public void setLifeCycleState(FragmentLifeCycleState p_value) {

        // With no adapter yet the state is dropped, and a later setBumps does not pass it on to
        // the new adapter.
        if (m_adapter != null) {

            // update state
            m_adapter.setLifeCycleState(p_value);

        }

    }

    /**
     * getSortDirection
     *
     * @return
     */
    public BumpSortDirection getSortDirection() {

        return m_uiSortBar.getSortDirection();

    }

    /**
     * getSortType
     *
     * @return
     */
    public BumpSortType getSortType() {

        return m_uiSortBar.getSortType();

    }

    //--------------------------------------------------------------------------
    //
    //  Public Methods
    //
    //--------------------------------------------------------------------------

    /**
     * pausePlayer
     */
    public void pausePlayer() {
        // The player is null until init() has found it.
        if (m_uiFeaturedPlayer != null) {
            m_uiFeaturedPlayer.pause();
        }
    }

    /**
     * refresh
     */
    public void refresh() {

        if (m_adapter != null) {

            // Rebinds the visible rows, which rewrites each row's view count through
            // UIBumpListItem.setData.
            m_adapter.notifyDataSetChanged();

        }

    }

    /**
     * registerListener
     *
     * @param p_value
     */
    public void registerListener(Object p_value) {

        // Registered objects receive the ViewBumpEvent posted on item clicks; remove them with
        // unregisterListener using the same object.
        m_dispatcher.register(p_value);

    }

    /**
     * resumePlayer
     */
    public void resumePlayer() {
        if (m_uiFeaturedPlayer != null) {
            m_uiFeaturedPlayer.play();
        }
    }

    /**
     * unregisterListener
     *
     * @param p_value
     */
    public void unregisterListener(Object p_value) {

        m_dispatcher.unregister(p_value);

    }

    //--------------------------------------------------------------------------
    //
    //  Private Methods
    //
    //--------------------------------------------------------------------------

    /**
     * getListScrollY
     *
     * @return
     */
    protected int getListScrollY() {

        // get item
        int listScrollY = 0;

        // get child
        if (m_uiBumpList.getChildCount() != 0) {

            // get child
            View view = m_uiBumpList.getChildAt(0);

            // get roughly scrolled y (will be wrong if item heights vary)
            int firstItem = m_uiBumpList.getFirstVisiblePosition();

            // Position 0 is the spacer row, so from position 1 on the full header height is
            // counted, using the measured player and sort bar heights.
            if (firstItem >= 1) {

                // featured player and sort bar are scrolled past
                listScrollY = m_uiFeaturedPlayer.getHeight() + m_uiSortBar.getHeight();

            }

            // Adds how far the first visible row is scrolled off, plus its height times its
            // position, as if every row had that height. Example: a 300 player and a 50 sort bar,
            // with first visible position 3 at top -20 and height 100, gives 350 + 20 + 300 = 670.
            listScrollY += -view.getTop() + view.getHeight() * firstItem;

        }

        // return
        return listScrollY;

    }

    /**
     * init
     *
     * This method sets up the initial display state for the component. The
     * base implementation loads the view layout by resource ID.
     */
    @Override()
    protected void init() {

        // init parent
        super.init();

        // spacer for the header area
        View spacerView = new View(getContext());

        // resources
        Resources res = getResources();

        // layout
        setContentView(R.layout.bumps_browser_list);

        // m_dispatcher
        m_dispatcher = new Bus();

        // m_spacerViewHeight
        m_spacerViewHeight  = (int) res.getDimension(R.dimen.bumps_list_player_height) +
                              (int) res.getDimension(R.dimen.bumps_sortbar_height);

        // The spacer is as wide as the list and as tall as the floating header, so the first real
        // row starts just below the sort bar.
        spacerView.setLayoutParams     (new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_spacerViewHeight));

        // m_uiBumpList
        m_uiBumpList = (ListView) findViewById(R.id.list);
        // The spacer and footer are added here, before setBumps sets any adapter. Neither is a
        // UIBumpListItem, so the click handler ignores them.
        m_uiBumpList.addHeaderView(spacerView);
        m_uiBumpList.addFooterView(new UIContentFooter(getContext()));

        // item click
        m_uiBumpList.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            // Only bump rows react to a click. The index comes from indexOf on m_bumps rather than
            // from position, because list positions are shifted by the spacer. With duplicate
            // entries, indexOf returns the first match.
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // check if bump item
                if (view instanceof UIBumpListItem) {

                    // get data
                    Bump bump = ((UIBumpListItem) view).getData();

                    // view
                    m_dispatcher.post(new ViewBumpEvent(m_bumps, m_bumps.indexOf(bump)));

                }

            }

        });

        // scroll listener
        m_uiBumpList.setOnScrollListener(this);

        // m_uiContainer
        m_uiContainer = findViewById(R.id.container);

        // m_uiFeaturedPlayer
        m_uiFeaturedPlayer = (UIFeaturedBump) findViewById(R.id.featured);

        // m_uiHeader
        m_uiHeader = findViewById(R.id.header);

        // m_uiSortBar
        m_uiSortBar = (UIBumpSortBar) findViewById(R.id.sortbar);

        // m_uiStatus
        m_uiStatus = (UIMessage) findViewById(R.id.status);

    }

    //--------------------------------------------------------------------------
    //
    //  OnScrollListener (AbsListView.OnScrollListener)
    //
    //--------------------------------------------------------------------------

    /**
     * onScrollStateChanged
     *
     * @param absListView
     * @param scrollState
     */
    @Override()
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * onScroll
     *
     * @param absListView
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override()
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // must be initialized
        if (m_uiHeader != null) {

            // get values
            int playerH = m_uiFeaturedPlayer.getHeight();

            // get y
            int playerY = Math.max(-getListScrollY(), -playerH);

            // set y
            m_uiHeader.setY(playerY);

            // only if not at top of list
            if (playerY != 0) {

                // pause
                m_uiFeaturedPlayer.pause();

            }

            // get sort bar y
            playerY += playerH + m_uiSortBar.getHeight();

            // get stage height
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) m_uiStatus.getLayoutParams();
            // playerY now holds the bottom edge of the sort bar, and the status view is sized to
            // cover the container from there down. Example: a scroll of 120 with a 300 player and
            // a 50 sort bar puts the header at -120 and the status at 230, with height equal to
            // the container height minus 230. Once the scroll passes 300, the header stops at -300
            // and the sort bar stays pinned at the top. Any non-zero header offset pauses the
            // player.
            layoutParams.height = m_uiContainer.getHeight() - playerY;
            m_uiStatus.setLayoutParams(layoutParams);

            // get status y
            m_uiStatus.setY(playerY);
            m_uiStatus.requestLayout();

        }

    }

}
