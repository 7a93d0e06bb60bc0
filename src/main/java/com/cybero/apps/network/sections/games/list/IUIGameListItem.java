/*
 * Progress-driven animation hooks, expand and fade, for rows of the games list.
 */
package com.cybero.apps.network.sections.games.list;

public interface IUIGameListItem {

    public void expand(float p_t);

    public void fade(float p_t);
}
