/*
 * Shows one show's videos in a list under a header that shrinks as the list scrolls, while
 * background and text colors blend from the show's own colors toward fixed ones. It also shows a
 * login prompt or a provider co-branding image, depending on whether the user is signed in. init
 * inflates the views, installs the click and scroll listeners and reads the base dimensions.
 * setData builds the adapter and adjusts those dimensions for whether the show has a next airing.
 * On each scroll, the listener measures the list through getListScrollY and getSecondHeaderY, then
 * sizes and shifts the header and drives setTweenValue and setProviderHeight.
 */
package com.cybero.apps.network.sections.shows.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.apps.network.sections.shows.details.header.UIShowDetailsHeader;
import com.cybero.apps.network.sections.shows.details.onlineOriginals.UIOnlineOriginalItem;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.apps.network.sections.shows.details.utils.ShowDataUtil;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoCollectionHeader;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoItem;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoNoItems;
import com.cybero.shows.data.ShowSection;
import com.cybero.videos.data.Video;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.ProviderUtil;

public class UIShowDetails extends UIComponent
{
    /**
     * Background tween runs from the show's highlight color (set in setData) to the fixed dark
     * color chosen in init; the text tween is rebuilt per show.
     */
    protected ColorTween m_bgrndColorTween;
    protected ColorTween m_txtColorTween;

    protected View m_uiBgrnd;

    protected View m_uiLogin;
    protected ImageView m_uiLoginIcon;
    protected TextView m_uiLoginTxt;

    protected UIImage m_uiProviderImg;
    protected View m_uiProviderContainer;

    protected UIShowDetailsHeader m_uiHeader;
    protected View m_uiListSpacingHeader;
    protected View m_uiListSpacingView;
    protected UIVideoNoItems m_uiNoEpisodes;

    protected ListView m_uiList;
    protected ShowDetailsAdapter m_adapter;

    protected Ad m_ad;
    protected boolean m_authenticated;
    protected ShowSection m_data;

    /**
     * Boxed flag that init sets to false, so layoutSpacingView can unbox it even before any data
     * arrives.
     */
    protected Boolean m_hasNextShowing;

    protected VideoClickedHandler m_videoClickedHandler;

    /**
     * Header sizes in pixels read in init; setData lowers the first three by m_nextShowingHeight
     * when the show has no next airing.
     */
    protected int m_minHeaderHeight;
    protected int m_headerHeight;
    protected int m_fakeHeaderHeight;
    protected int m_nextShowingHeight;

    public UIShowDetails(Context p_context)
    {
        super(p_context);
    }

    // Public

    public void setAd(Ad p_value)
    {
        // Must be set before setData, because setData hands the current ad to the new adapter.
        m_ad = p_value;
    }

    public void setAuthState(boolean p_value, Provider p_provider)
    {
        // Work runs only on a real change, so repeated calls with the same state leave the layout
        // alone.
        if (p_value != m_authenticated)
        {
            RelativeLayout showDetailsLayout = (RelativeLayout) findViewById(R.id.show_details_layout);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) showDetailsLayout.getLayoutParams();

            m_authenticated = p_value;

            // The login prompt appears only when signed out, data is loaded and the show has auth
            // content.
            m_uiLogin.setVisibility((!p_value && m_data != null && ShowDataUtil.hasAuthContent(m_data)) ? View.VISIBLE : View.GONE);
            // Login visibility changes the spacer height, so the spacer is laid out again after
            // it.
            layoutSpacingView();

            if (m_adapter != null)
                m_adapter.setAuthenticated(p_value);

            if (p_value)
            {
                // When signed in, the content is pushed down by the full provider image height to
                // make room for the co-branding image.
                params.topMargin = (int) getResources().getDimension(R.dimen.show_details_provider_image_height);
                m_uiProviderImg.setURL(ProviderUtil.getCoBrandingImageURL(p_provider, getContext()));
            } else {
                params.topMargin = 0;
            }

            showDetailsLayout.setLayoutParams(params);
        }
    }

    /**
     * The list spacer starts at the fake header height and shrinks by each band that is hidden;
     * for example, 300 with a 40 next-showing band and a 50 login band, both hidden, gives 210.
     */
    protected void layoutSpacingView() {
        ViewGroup.LayoutParams layoutParams = m_uiListSpacingView.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.show_details_fake_header_height);

        if (!m_hasNextShowing) {
            layoutParams.height = layoutParams.height - m_nextShowingHeight;
        }

        if (m_uiLogin.getVisibility() == View.GONE) {
            layoutParams.height = layoutParams.height - (int) getResources().getDimension(R.dimen.show_details_login_info_height);
        }

        m_uiListSpacingView.setLayoutParams(layoutParams);
    }

    public ShowSection getData()
    {
        return (m_data);
    }

    public void setData(ShowSection p_value)
    {
        m_data = p_value;

        // The color tweens restart from this show's colors; the adapter and empty view share the
        // same text tween, so one setTweenValue recolors all of them.
        m_bgrndColorTween.setStartColor(p_value.info.highlightColor);

        m_txtColorTween = new ColorTween(p_value.info.textDefaultColor, 0xffffffff);

        m_adapter = new ShowDetailsAdapter(getContext(), p_value, m_ad, m_txtColorTween);
        m_adapter.setAuthenticated(m_authenticated);

        m_uiBgrnd.setBackgroundColor(m_bgrndColorTween.getColor());

        m_uiHeader.setData(m_data);
        m_uiList.setAdapter(m_adapter);

        m_uiLoginIcon.setColorFilter(p_value.info.textDefaultColor);
        m_uiLoginTxt.setTextColor(p_value.info.textDefaultColor);
        m_uiLogin.setVisibility(ShowDataUtil.hasAuthContent(p_value) && !m_authenticated ? View.VISIBLE : View.GONE);

        m_uiNoEpisodes.setColorTween(m_txtColorTween);

        // With no next airing, every header size drops by the next-showing height and the login
        // view moves up by it to close the gap.
        if (p_value.nextAiring == null) {
            m_hasNextShowing = false;

            m_minHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_header_min_height) - m_nextShowingHeight;
            m_headerHeight = (int) getResources().getDimension(R.dimen.show_details_header_height) - m_nextShowingHeight;
            m_fakeHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_fake_header_height) - m_nextShowingHeight;

            m_uiLogin.setY(-m_nextShowingHeight);
        } else {
            m_hasNextShowing = true;

            m_minHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_header_min_height);
            m_headerHeight = (int) getResources().getDimension(R.dimen.show_details_header_height);
            m_fakeHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_fake_header_height);

            m_uiLogin.setY(0);
        }

        // Runs after m_hasNextShowing and login visibility are updated, since both feed the spacer
        // height.
        layoutSpacingView();
        m_uiHeader.setHeight(m_headerHeight);
    }

    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        if (m_adapter != null)
            m_adapter.setLifeCycleState(p_value);
    }

    public void setVideoClickedHandler(VideoClickedHandler p_value)
    {
        m_videoClickedHandler = p_value;
    }

    public void refresh()
    {
        m_uiHeader.setData(m_data);
        // Relies on setData having created the adapter first.
        m_adapter.notifyDataSetChanged();
    }

    // Protected

    @Override
    protected void init()
    {
        super.init();

        final Context ctx = getContext();

        AbsListView.OnScrollListener onScrollListener;

        setContentView(R.layout.show_details);

        m_bgrndColorTween = new ColorTween(0xffffffff, 0xff151515);

        m_uiBgrnd = (View) findViewById(R.id.show_list_background);
        m_uiHeader = (UIShowDetailsHeader) findViewById(R.id.header);

        m_hasNextShowing = false;

        m_uiLogin = findViewById(R.id.loginView);
        m_uiLoginIcon = (ImageView) findViewById(R.id.loginIcon);
        m_uiLoginTxt = (TextView) findViewById(R.id.loginTxt);

        // Spacer row at the top of the list, leaving room for the overlaid header above the first
        // video.
        m_uiListSpacingHeader = m_inflater.inflate(R.layout.show_details_header_spacer, null, false);
        m_uiListSpacingView = (View) m_uiListSpacingHeader.findViewById(R.id.view);

        m_uiNoEpisodes = new UIVideoNoItems(ctx);

        m_uiList = (ListView) findViewById(R.id.list);
        m_uiList.addHeaderView(m_uiListSpacingHeader);
        m_uiList.addFooterView(new UIContentFooter(getContext()));
        m_uiList.setEmptyView(m_uiNoEpisodes);
        m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Video video = null;

                // Only video rows yield a video; clicks on other rows, the spacer or the footer
                // are ignored.
                if (view instanceof UIOnlineOriginalItem)
                    video = ((UIOnlineOriginalItem) view).getData();

                if (view instanceof UIVideoItem)
                    video = ((UIVideoItem) view).getData();

                if (video != null && m_videoClickedHandler != null)
                    m_videoClickedHandler.onVideoClicked(video);
            }
        });

        onScrollListener = new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState_) {}

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                int nextSecondHeaderY;

                nextSecondHeaderY = getSecondHeaderY();

                // The second section header has reached the shrunk header, so the header stays at
                // minimum height and is pushed up by the overlap; for example, min 100 and a
                // second header at 60 gives a translation of -40.
                if (nextSecondHeaderY < m_minHeaderHeight)
                {
                    m_uiHeader.setHeight(m_minHeaderHeight);
                    m_uiHeader.setTranslationY(nextSecondHeaderY - m_minHeaderHeight);

                    setProviderHeight(0);
                    setTweenValue(1.0f);
                } else {
                    int scrollY = getListScrollY();

                    // The header height follows the scroll, clamped between the minimum and full
                    // height; for example, fake 350, full 300, min 100 and scrollY 150 give 200.
                    float nextHeaderHeight = Math.max(Math.min(m_headerHeight, m_fakeHeaderHeight - scrollY), m_minHeaderHeight);

                    // The tween grows from 0 at full height to 1 at minimum height; the 200 above
                    // gives 1 - 100/200 = 0.5.
                    setTweenValue(1.0f - (nextHeaderHeight - m_minHeaderHeight) / (m_headerHeight - m_minHeaderHeight));
                    m_uiHeader.setTranslationY(0);
                    m_uiHeader.setHeight((int) nextHeaderHeight);

                    // The login view fades over the first (fake - full) pixels of scroll; for
                    // example, 25 of 50 gives alpha 0.5. The provider image then follows that
                    // alpha.
                    m_uiLogin.setAlpha(1.0f - (float) scrollY / (m_fakeHeaderHeight - m_headerHeight));
                    setProviderHeight(m_uiLogin.getAlpha());
                }
            }
            ;
        };

        m_uiList.setOnScrollListener(onScrollListener);

        m_uiProviderImg = (UIImage) findViewById(R.id.providerImg);
        m_uiProviderContainer = (View) findViewById(R.id.providerContainer);

        m_minHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_header_min_height);
        m_headerHeight = (int) getResources().getDimension(R.dimen.show_details_header_height);
        m_fakeHeaderHeight = (int) getResources().getDimension(R.dimen.show_details_fake_header_height);
        // Read last; setData subtracts it from the three sizes above when there is no next airing.
        m_nextShowingHeight = (int) getResources().getDimension(R.dimen.show_details_next_showing_height);
    }

    /**
     * percent 1 shows the whole provider image, and 0 slides its container up by its full height
     * with a zero top margin. When signed out, the margin is always 0.
     */
    protected void setProviderHeight(float percent) {
        RelativeLayout showDetailsLayout = (RelativeLayout) findViewById(R.id.show_details_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) showDetailsLayout.getLayoutParams();

        float h = getResources().getDimension(R.dimen.show_details_provider_image_height);

        if (m_authenticated) {
            int y = (int) Math.max(0, h * percent);
            m_uiProviderContainer.setY(y - h);
            params.topMargin = y;
        } else {
            params.topMargin = 0;
        }

        showDetailsLayout.setLayoutParams(params);
    }

    protected void setTweenValue(float p_value)
    {
        View view;

        m_bgrndColorTween.setValue(p_value);

        m_uiBgrnd.setBackgroundColor(m_bgrndColorTween.getColor());

        if (m_adapter != null)
        {
            // The adapter keeps the value for rows it binds later; rows already on screen are
            // updated directly in the loop below.
            m_adapter.setTweenValue(p_value);

            for (int index = 0; index < m_uiList.getChildCount(); index++)
            {
                view = m_uiList.getChildAt(index);

                if (view instanceof ITweenable)
                    ((ITweenable) view).setTweenValue(p_value);
            }
        }
    }

    /**
     * Estimates how far the list has scrolled by counting the spacer once it is off screen and
     * using the first visible child's height for each earlier row. For example, with position 3,
     * top -20 and height 80, the result is spacer + 20 + 240.
     */
    protected int getListScrollY()
    {
        View view;
        int listTop;
        int listIndex;
        int listScrollYMax;

        view = m_uiList.getChildAt(0);
        listScrollYMax = 0;

        if (view != null)
        {
            listIndex = m_uiList.getFirstVisiblePosition();
            listTop = view.getTop();

            // The spacer is counted only once the first visible position is past it.
            listScrollYMax = (listIndex >= 1 ? m_uiListSpacingHeader.getHeight() : 0);
            listScrollYMax += -listTop + (view.getHeight() * listIndex);
        }

        return (listScrollYMax);
    }

    protected int getSecondHeaderY()
    {
        View view;
        int index;
        int secondHeaderIndex;
        int nextY;

        // MAX_VALUE, returned when there is no adapter or no second header, keeps onScroll in its
        // normal shrinking branch.
        nextY = Integer.MAX_VALUE;

        if (m_adapter != null)
        {
            secondHeaderIndex = m_adapter.getSecondHeaderIndex();

            if (secondHeaderIndex != -1)
            {
                // If the second header's index is below the first visible position, it has
                // scrolled off, and 0 is returned.
                if (secondHeaderIndex >= m_uiList.getFirstVisiblePosition())
                {
                    for (index = 0; index < m_uiList.getChildCount(); index++)
                    {
                        view = m_uiList.getChildAt(index);

                        // Collection headers, video rows and the spacer are skipped; the first
                        // other visible child gives the reported top.
                        if (view instanceof UIVideoCollectionHeader || view instanceof UIVideoItem || view == m_uiListSpacingHeader)
                            continue;

                        nextY = view.getTop();

                        break;
                    }
                } else {
                    nextY = 0; // hidden
                }
            }
        }

        return (nextY);
    }

    /**
     * Receives the video from a tapped online-original or video row; registering a handler is
     * optional.
     */
    public static interface VideoClickedHandler
    {
        public void onVideoClicked(Video p_value);
    }
}
