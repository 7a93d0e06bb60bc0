package com.cybero.apps.network;

import android.app.Activity;
import android.view.View;

import com.jalsator.interfaces.IBackable;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.routing.IRoute;

/**
 * Holds the activity's top-level controller: the StartController at launch, then the AppController
 * (the shell with the navbar, the menu drawer and the content) once a route opens a section. The
 * content calls reach the AppController; while another controller is shown they do nothing.
 */
public class AppStack
{
    protected Activity m_activity;
    protected View m_controller;

    public AppStack(Activity activity)
    {
        m_activity = activity;
    }

    public boolean hasController()
    {
        return m_controller != null;
    }

    /**
     * Shows the controller as the activity's content. The controller it replaces is destroyed.
     */
    public void setController(View controller)
    {
        View previous = m_controller;
        m_controller = controller;
        m_activity.setContentView(controller);

        if (previous instanceof IDestroyable) ((IDestroyable) previous).destroy();
    }

    public boolean checkControllerType(Class<?> type)
    {
        return type.isInstance(m_controller);
    }

    public boolean checkContentType(Class<?> type)
    {
        return type.isInstance(getContent());
    }

    /**
     * See AppController.setContent.
     */
    public void setContent(View content, boolean root)
    {
        AppController app = getAppController();
        if (app != null) app.setContent(content, root);
    }

    /**
     * The AppController's current content, or null.
     */
    public View getContent()
    {
        AppController app = getAppController();
        return app != null ? app.getContent() : null;
    }

    public void setMenuOpen(boolean open)
    {
        AppController app = getAppController();
        if (app != null) app.setMenuOpen(open);
    }

    public void setRoute(IRoute route)
    {
        AppController app = getAppController();
        if (app != null) app.setRoute(route);
    }

    /**
     * The controller handles back first. False when it has nothing to go back to, so the activity
     * handles it.
     */
    public boolean goBack()
    {
        return m_controller instanceof IBackable && ((IBackable) m_controller).goBack();
    }

    public void destroy()
    {
        if (m_controller instanceof IDestroyable) ((IDestroyable) m_controller).destroy();
        m_controller = null;
    }

    protected AppController getAppController()
    {
        return m_controller instanceof AppController ? (AppController) m_controller : null;
    }
}
