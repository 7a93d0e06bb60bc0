package com.cybero.apps.network.config.data;

/**
 * path is the search GraphQL endpoint; iconPath the icon of the menu's search item.
 */
public class SearchConfig
{
    public String path;
    public String iconPath;
}
