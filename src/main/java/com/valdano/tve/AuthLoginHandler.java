package com.valdano.tve;

/**
*   The implementation of the IAuthLoginHandler interface can be extended when the application needs to control UI changes when the user is initiating the login.
*/

public abstract class AuthLoginHandler implements IAuthLoginHandler
{
    /**
     * Empty defaults, so subclasses override only the callbacks they need.
     */
    @Override
	public void onAuthLoginStarted() {}
	@Override
	public void onAuthLoginSucceeded() {}
    @Override
	public void onAuthLoginCancelled() {}
    @Override
    public void onAuthLoginCompleted() {}
}
