package com.cybero.apps.network.controllers.update;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.databinding.UpdateBinding;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

/**
 * Shown instead of the app when the config asks for a newer version than this one. Its button
 * opens the app's store page: the config's applink, or the store listing of this package when the
 * config gives none.
 */
public class UpdateController extends UIComponent
{
    /** Injections */
    @Inject
    protected AppData m_appData;

    protected UpdateBinding m_binding;

    public UpdateController(Context context)
    {
        super(context);
    }

    public UpdateController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UpdateController(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    protected void openStore()
    {
        String link = m_appData.getApplink();

        if (link == null || link.isEmpty())
        {
            link = "market://details?id=" + getContext().getPackageName();
        }

        URLIntentFactory.createAndStart(getContext(), link);
    }

    @Override
    protected void init()
    {
        super.init();
        Injection.inject(getContext(), this);

        m_binding = UpdateBinding.inflate(inflater, this, true);
        m_binding.actionBtn.setOnClickListener(view -> openStore());
    }
}
