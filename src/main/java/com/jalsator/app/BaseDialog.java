package com.jalsator.app;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs, themed at construction.
 */
public abstract class BaseDialog extends Dialog
{
    public BaseDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }
}
