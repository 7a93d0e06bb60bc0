/*
 * Contract for views whose colors follow one shared float tween value.
 */
package com.cybero.apps.network.sections.shows.details.utils;

public interface ITweenable {
    void setTweenValue(float a_value);
}
