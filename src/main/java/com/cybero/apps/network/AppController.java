package com.cybero.apps.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.controllers.settings.UISettingsDialog;
import com.cybero.apps.network.databinding.AppBinding;
import com.cybero.apps.network.utils.SectionRouteResolver;
import com.cybero.apps.network.utils.SectionTitleResolver;
import com.cybero.simulcast.utils.SimulcastManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.input.SoftInputManager;
import com.jalsator.interfaces.IBackable;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.routing.IRoute;
import com.jalsator.routing.Route;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The app shell: the navbar (menu and settings buttons, section title, cast button), the side menu
 * in its drawer, the content stack and the cast controls. Route handlers put a section's
 * controller into the content: as the new root of the stack, or pushed on top of the current
 * content so that back returns to it.
 */
public class AppController extends UIComponent implements IBackable
{
    /** Injections */
    @Inject
    protected GoogleAPIChecker m_googleAPIChecker;
    @Inject
    protected CastMediaManager m_mediaMgr;
    @Inject
    protected AppData m_appData;
    @Inject
    protected ScreenOrientationManager m_orientationMgr;
    @Inject
    protected Router m_router;
    @Inject
    protected SimulcastManager m_simulcastMgr;
    @Inject
    protected SoftInputManager m_softInputMgr;
    @Inject
    protected TrackingManager m_trackingMgr;

    /** References */
    protected AppBinding m_binding;

    /** Properties */
    protected final ArrayList<View> m_contents = new ArrayList<>();

    public AppController(Context context)
    {
        super(context);
    }

    public AppController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AppController(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The content shown, or null.
     */
    public View getContent()
    {
        return m_contents.isEmpty() ? null : m_contents.get(m_contents.size() - 1);
    }

    /**
     * With root true the content replaces every content shown so far, which is destroyed.
     * Otherwise it is pushed on top, and back returns to the content below it.
     */
    public void setContent(View content, boolean root)
    {
        if (root)
        {
            for (View view : m_contents) destroyContent(view);
            m_contents.clear();
            m_binding.content.clear();
        }

        m_contents.add(content);
        m_binding.content.add(content, true);

        updateTitle();
    }

    public void setMenuOpen(boolean open)
    {
        m_binding.menuDrawer.setOpen(open);
    }

    /**
     * Marks the route's row in the menu and updates the title for the content shown.
     */
    public void setRoute(IRoute route)
    {
        m_binding.menuDrawer.setRoute(route);
        updateTitle();
    }

    /**
     * Back closes the open menu first, then lets the content go back within itself, then pops
     * pushed content. False when none of these applies.
     */
    @Override
    public boolean goBack()
    {
        if (m_binding.menuDrawer.isOpen())
        {
            setMenuOpen(false);
            return true;
        }

        View content = getContent();

        if (content instanceof IBackable && ((IBackable) content).goBack()) return true;

        if (m_contents.size() > 1)
        {
            m_contents.remove(m_contents.size() - 1);
            m_binding.content.prev();
            destroyContent(content);

            // The content shown again becomes the current route, so the menu marks it and a
            // restyle reopens it.
            IRoute route = SectionRouteResolver.resolve(getContent());

            if (route != null)
            {
                m_router.currentRoute = new Route(route.toString(), route.toBundle());
                setRoute(route);
            }
            else
            {
                updateTitle();
            }

            return true;
        }

        return false;
    }

    @Override
    public void destroy()
    {
        super.destroy();

        for (View view : m_contents) destroyContent(view);
        m_contents.clear();

        m_binding.menuDrawer.destroy();
        m_binding.castControls.setCastMediaManager(null);
    }

    protected void destroyContent(View content)
    {
        if (content instanceof IDestroyable) ((IDestroyable) content).destroy();
    }

    protected void openSettings()
    {
        setMenuOpen(false);
        new UISettingsDialog(getContext()).open();
    }

    /**
     * The cast controls show while media can be cast to a connected device.
     */
    protected void updateCastControls()
    {
        m_binding.castControls.setVisibility(m_mediaMgr.canCast() ? View.VISIBLE : View.GONE);
    }

    protected void updateTitle()
    {
        m_binding.navbar.setTitle(SectionTitleResolver.resolve(getContext(), getContent(), m_appData.getNavigation()));
    }

    /** Overrides */

    @Override
    protected void init()
    {
        super.init();
        // Injection must come first: the Google API checker and the cast media manager are read below.
        Injection.inject(getContext(), this);

        m_binding = AppBinding.inflate(inflater, this, true);

        m_binding.navbar.setMenuAction(() -> setMenuOpen(!m_binding.menuDrawer.isOpen()));
        m_binding.navbar.setSettingsAction(this::openSettings);
        m_binding.navbar.setCastingEnabled(m_googleAPIChecker.isAvailable());

        m_binding.castControls.setCastMediaManager(m_mediaMgr);
        updateCastControls();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        m_mediaMgr.off(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        m_mediaMgr.on(CastMediaAvailabilityChangedEvent.class, this).subscribe(event -> updateCastControls());
        updateCastControls();
    }
}
