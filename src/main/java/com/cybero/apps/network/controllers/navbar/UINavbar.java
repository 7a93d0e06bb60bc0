/*
 * A title bar whose layout is inflated in init, which also looks up the menu button, settings
 * button, title text and cast router container. Callers attach click actions to the two buttons,
 * set the title text, and may turn casting on. Turning casting on adds a cast router view to its
 * container and shows the container.
 */
package com.cybero.apps.network.controllers.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.cast.UICastRouter;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UINavbar extends UIComponent {

    protected boolean m_castingEnabled;
    protected View m_uiMenuBtn;
    protected View m_uiSettingsBtn;
    protected TextView m_uiTitleTxt;
    protected ViewGroup m_uiCastRouterContainer;




    public UINavbar(Context context) {
        super(context);
    }
    public UINavbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public UINavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCastingEnabled(boolean enabled) {
        // Casting can only be turned on: false or a repeat true does nothing, so at most one
        // UICastRouter is ever added and the container is never hidden again.
        if (enabled && enabled != m_castingEnabled) {
            m_castingEnabled = enabled;

            m_uiCastRouterContainer.addView(new UICastRouter(getContext()));
            m_uiCastRouterContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Each call replaces the earlier click listener, so only the latest action runs.
     */
    public void setMenuAction(Action action) { m_uiMenuBtn.setOnClickListener(v -> { action.perform(); }); }

    public void setSettingsAction(Action action) {  m_uiSettingsBtn.setOnClickListener(v -> { action.perform(); }); }

    public void setTitle(String title) { m_uiTitleTxt.setText(title); }



    /* UIComponent Overrides */

    @Override
    protected void init() {
        super.init();

        // Inflating the layout comes first because the findViewById calls below look inside it.
        setContentView(R.layout.navbar);

        m_uiCastRouterContainer = findViewById(R.id.castrouter_container);
        m_uiMenuBtn = findViewById(R.id.menu_btn);
        m_uiSettingsBtn = findViewById(R.id.settings_btn);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
}
