/*
 * Lets a list row hand back the Show it displays.
 */
package com.cybero.apps.network.sections.shows.list;

import com.cybero.shows.data.Show;

public abstract interface IShowListItem
{
    public abstract Show getData();
}
