/*
 * Creates an IAuthDialog for a Context, given an event dispatcher of the generic type T.
 */
package com.valdano.tve.managers.nativesdk.dialog;

import android.content.Context;

public interface IAuthDialogFactory<T>
{
    IAuthDialog getDialog (Context context, T eventDispatcher);
}
