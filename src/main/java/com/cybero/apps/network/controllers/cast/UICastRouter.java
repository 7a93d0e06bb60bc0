/*
 * Wraps a Cast media route button in a reusable component. init inflates the cast_router layout,
 * puts a custom dialog factory on the button and then hands the button to the Cast framework's
 * CastButtonFactory. When a route is already connected, the button asks that factory for a
 * controller dialog, and the nested fragment answers with a UICastConnectionDialog. The chooser
 * dialog stays the library default.
 */
package com.cybero.apps.network.controllers.cast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.google.android.gms.cast.framework.CastButtonFactory;

public class UICastRouter extends UIComponent
{
    /**
     * Assigned in init from the inflated layout, so it is null before init has run.
     */
    protected MediaRouteButton m_uiMediaRouteBtn;


    public UICastRouter(Context context)
    {
        super(context);
    }

    public UICastRouter(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public UICastRouter(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }        

    
    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.cast_router);
        m_uiMediaRouteBtn = (MediaRouteButton)findViewById(R.id.mediaroute_btn);
        // Replaces the library's dialog factory, so controller dialogs for this button come from
        // CustomMediaRouteDialogFactory.
        m_uiMediaRouteBtn.setDialogFactory(new CustomMediaRouteDialogFactory());
        CastButtonFactory.setUpMediaRouteButton(getContext(), m_uiMediaRouteBtn);
        
    }        




    // helper class to provide locally scoped dialog
    protected static class CustomMediaRouteDialogFactory extends MediaRouteDialogFactory
    {
        /**
         * Only the controller dialog is overridden; chooser dialogs still come from the inherited
         * factory method.
         */
        @Override
        public MediaRouteControllerDialogFragment onCreateControllerDialogFragment()
        {
            return new CustomMediaRouteControllerDialogFragment();
        }

    }

    /**
     * Public and static with an implicit no-argument constructor, which the fragment manager needs
     * in order to re-create the fragment after a configuration change.
     */
    public static class CustomMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Returns the app's own dialog in place of the library controller dialog, built on the
            // fragment's context.
            return new UICastConnectionDialog(getContext());
        }

    }
}
