package com.jalsator.ioc;

/**
 * Marker for the application's dependency injector. The Dagger component extends it and declares
 * one inject(X) overload per class that receives dependencies; {@link Injection} finds the
 * overload for a target at run time.
 */
public interface IInjector
{
}
