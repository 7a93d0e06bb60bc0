package com.cybero.apps.network.controllers.menu;

/**
 * What the side menu remembers between its instances. AppData holds the one instance that the
 * menus share, so the marathons group stays open or closed when a menu is built again.
 */
public class MenuState
{
    /**
     * Whether the marathons group shows its streams. It starts closed.
     */
    public boolean marathonsExpanded;
}
