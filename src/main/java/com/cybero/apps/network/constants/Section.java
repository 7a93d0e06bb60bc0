/*
 * Enumerates the app's sections, plus an UNKNOWN value.
 */
package com.cybero.apps.network.constants;

public enum Section
{
    INTRO,
    COMICS,
    SCHEDULE,
    SETTINGS,
    SHOWS,
    SHOW_DETAILS,
    SIMULCAST,
    STREAMS,
    SEARCH,
    COPYRIGHT,
    CLOSED_CAPTIONS,
    PRIVACY,
    TERMS_OF_USE,
    UNKNOWN
}
