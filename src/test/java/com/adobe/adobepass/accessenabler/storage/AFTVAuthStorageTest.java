package com.adobe.adobepass.accessenabler.storage;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AFTVAuthStorageTest
{
    /** A call on the thread that made the storage gets its reply instead of waiting forever. */
    @Test
    public void callOnTheStoragesOwnThreadIsAnswered() throws Exception
    {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try
        {
            // the companion-app stand-in answers every message with a false result
            assertFalse(thread.submit(() -> new AFTVAuthStorage(RuntimeEnvironment.getApplication()).isEmpty())
                    .get(10, TimeUnit.SECONDS));
        }
        finally
        {
            thread.shutdownNow();
        }
    }
}
