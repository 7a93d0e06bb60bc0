/*
 * Checks LegalPreferences.getState against the stored accepted versions. With nothing stored it
 * gives INITIAL. After acceptance, a higher first argument gives UPDATE_PRIVACY, a higher second
 * gives UPDATE_TERMS, and both higher give UPDATE_BOTH.
 */
package com.valdano.legal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalPreferencesTest
{
    private LegalPreferences preferences()
    {
        // A new instance on each call, so the tests see what was stored rather than fields of one
        // object.
        return new LegalPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nothingAcceptedAsksForTheInitialAcceptance()
    {
        assertEquals(LegalState.INITIAL, preferences().getState(3, 2));
    }

    @Test
    public void acceptedVersionsAreKeptAndComparedWithTheCurrentOnes()
    {
        preferences().accept(3, 2);

        // a new instance reads what the first one stored
        LegalPreferences preferences = preferences();
        assertEquals(LegalState.NONE, preferences.getState(3, 2));
        assertEquals(LegalState.UPDATE_PRIVACY, preferences.getState(4, 2));
        assertEquals(LegalState.UPDATE_TERMS, preferences.getState(3, 5));
        assertEquals(LegalState.UPDATE_BOTH, preferences.getState(4, 5));

        preferences.accept(4, 5);
        // A fresh instance reports NONE for 4 and 5, so accept replaces the stored pair.
        assertEquals(LegalState.NONE, preferences().getState(4, 5));
    }
}
