package com.cybero.apps.network.injections;

import com.cybero.apps.network.MainController;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component. DaggerDependencyComponent implements it from DependencyModule; it
 * adds the launcher activity to the inject overloads of BaseComponent.
 */
@Singleton
@Component(modules = DependencyModule.class)
public interface DependencyComponent extends BaseComponent {

    void inject(MainController target);

}
