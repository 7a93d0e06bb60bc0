/*
 * A drawer layout that wraps a menu view and opens or closes it, forwards a route and teardown to
 * that view, and hides the soft keyboard whenever the drawer closes. The menu is looked up in
 * onFinishInflate, so isOpen, setOpen, setRoute and destroy can only be used after inflation has
 * finished.
 */
package com.cybero.apps.network.controllers.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cybero.apps.network.R;
import com.jalsator.routing.IRoute;
import com.jalsator.utils.InputUtil;
import com.jalsator.widget.UIDrawer;

public class UIMenuDrawer extends UIDrawer implements DrawerLayout.DrawerListener {

    /**
     * The drawer panel; it stays null until onFinishInflate finds the child with id menu.
     */
    protected MenuController m_uiMenu;


    public UIMenuDrawer(Context context) {
        super(context);
    }
    public UIMenuDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public UIMenuDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isOpen() { return isDrawerOpen(m_uiMenu); }

    public void setOpen(boolean open) {
        if (open) openDrawer(m_uiMenu);
        else closeDrawer(m_uiMenu);
    }

    public void setRoute(IRoute route) { m_uiMenu.setRoute(route); }

    public void destroy() { m_uiMenu.destroy(); }


    /* Android Overrides */

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only once inflation is done, so the lookup cannot move into the
        // constructors.
        m_uiMenu = findViewById(R.id.menu);
        m_uiMenu.init(true);

        // Registers itself so onDrawerClosed runs and can drop the keyboard focus left inside the
        // menu.
        addDrawerListener(this);
    }



    /* DrawerLayout Overrides */

    @Override public void onDrawerClosed(View v) { InputUtil.hideSoftInput(v); }

    @Override public void onDrawerOpened(View v) { }

    @Override public void onDrawerSlide(View v, float slide) { }

    @Override public void onDrawerStateChanged(int state) { }

    public void reset() { }
}
