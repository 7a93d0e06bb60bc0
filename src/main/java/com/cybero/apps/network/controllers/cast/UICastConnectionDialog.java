/*
 * A modal dialog that wraps a UICastConnection and keeps it in step with the cast media resource.
 * init injects the managers, builds the view and wires the close and disconnect actions. onResume
 * subscribes to MediaResourceChangedEvent and refreshes the data, and onStop removes the
 * subscriptions with off(this). The dialog dismisses itself once the resource becomes null.
 */
package com.cybero.apps.network.controllers.cast;

import android.content.Context;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.widget.UIDialog;

import javax.inject.Inject;

public class UICastConnectionDialog extends UIDialog
{
    @Inject protected CastConnectionManager m_connectionMgr;
    @Inject protected CastMediaManager m_mediaMgr;

    protected UICastConnection m_uiConnection;

    public UICastConnectionDialog(Context context)
    {
        super(context, R.style.modal_theme);
    }

    @Override
    protected void init()
    {
        Context context = getContext();

        // Must run before m_mediaMgr is read below, since both managers are injected fields.
        Injection.inject(context, this);

        m_uiConnection = new UICastConnection(context);
        m_uiConnection.setCloseAction(() -> dismiss());
        // Casts the resource to Video; a resource of another type would throw ClassCastException.
        m_uiConnection.setData((Video)m_mediaMgr.getResource());
        m_uiConnection.setDisconnectAction(() ->
        {
            m_connectionMgr.disconnect();

            dismiss();
        });

        addContentView(m_uiConnection, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Updates the view, then closes the dialog when casting has no resource. setData(null) leaves
     * the old poster and title, which does not matter once the dialog is dismissed.
     */
    protected void onMediaResourceChanged(MediaResourceChangedEvent<Video> event)
    {
        m_uiConnection.setData(event.getResource());

        if (event.getResource() == null)
        {
            dismiss();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Subscriptions are tagged with this, which lets onStop remove them all with one off(this)
        // call.
        m_mediaMgr.on(MediaResourceChangedEvent.class, this).subscribe(this::onMediaResourceChanged);

        // Refreshes the view in case the resource changed while the dialog was not subscribed.
        m_uiConnection.setData((Video)m_mediaMgr.getResource());
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        m_mediaMgr.off(this);
    }
}
