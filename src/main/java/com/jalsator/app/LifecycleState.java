package com.jalsator.app;

public enum LifecycleState
{
	CREATED,
	STARTED,
	RESTARTED,
	RESUMED,
	PAUSED,
	STOPPED
}
