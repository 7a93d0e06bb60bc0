package com.jalsator.interfaces;

/**
 * An object that holds resources or subscriptions and releases them in destroy().
 */
public interface IDestroyable
{
	void destroy();
}
