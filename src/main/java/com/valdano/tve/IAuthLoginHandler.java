/*
 * Callbacks for the stages of an authentication login: started, cancelled, succeeded and
 * completed.
 */
package com.valdano.tve;

public interface IAuthLoginHandler
{
	public void onAuthLoginCancelled();
	public void onAuthLoginCompleted();
	public void onAuthLoginStarted();
	public void onAuthLoginSucceeded();
}
