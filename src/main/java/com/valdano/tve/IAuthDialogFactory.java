/*
 * Creates the dialog AuthManager.login shows. It must be set through setAuthDialogFactory before
 * login is called.
 */
package com.valdano.tve;

import android.content.Context;

public interface IAuthDialogFactory
{
	IAuthDialog getDialog(Context p_context, TVEConfig p_config);
}
