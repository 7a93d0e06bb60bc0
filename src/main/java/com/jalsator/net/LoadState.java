package com.jalsator.net;

public enum LoadState
{
	UNINITIALIZED,
	LOADING,
	LOADED,
	FAILED
}
