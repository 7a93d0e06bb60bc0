/*
 * Checks VideoBitrateRangeUtil against three adjacent ranges. getRangesForValues keeps, in
 * configured order, the ranges that some stream bitrate falls in. getRangeForMax and
 * findRangeForMax map a stored maximum to its range or to its index.
 */
package com.cybero.videos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cybero.videos.data.VideoBitrateRange;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class VideoBitrateRangeUtilTest
{
    /**
     * The arguments are name, max, then min; the bounds leave no gaps: 0-500000, 500001-1000000,
     * 1000001-2000000.
     */
    private static final VideoBitrateRange LOW = new VideoBitrateRange("Low", 500000, 0);
    private static final VideoBitrateRange MEDIUM = new VideoBitrateRange("Medium", 1000000, 500001);
    private static final VideoBitrateRange HIGH = new VideoBitrateRange("High", 2000000, 1000001);

    private static final ArrayList<VideoBitrateRange> QUALITY = new ArrayList<>(Arrays.asList(LOW, MEDIUM, HIGH));

    @Test
    public void offersOnlyTheConfiguredRangesTheStreamFills()
    {
        // The stub's renditions: 400k, 800k and 1.5M fill all three; a stream of 400k and 450k only Low.
        assertEquals(QUALITY, VideoBitrateRangeUtil.getRangesForValues(QUALITY, new ArrayList<>(Arrays.asList(400000, 800000, 1500000))));
        // 400000 and 450000 both fall in Low, which appears once.
        assertEquals(Arrays.asList(LOW), VideoBitrateRangeUtil.getRangesForValues(QUALITY, new ArrayList<>(Arrays.asList(400000, 450000))));
        assertEquals(0, VideoBitrateRangeUtil.getRangesForValues(QUALITY, new ArrayList<>()).size());
    }

    @Test
    public void theStoredMaxPicksItsRangeAndAnUnknownMaxCapsNothing()
    {
        assertEquals(MEDIUM, VideoBitrateRangeUtil.getRangeForMax(QUALITY, 1000000));
        // 1000000, Medium's max, selects Medium, which is at index 1 in QUALITY.
        assertEquals(1, VideoBitrateRangeUtil.findRangeForMax(QUALITY, 1000000));

        // Nothing chosen yet (the preference reads Integer.MAX_VALUE), or a range this stream lacks.
        assertNull(VideoBitrateRangeUtil.getRangeForMax(QUALITY, Integer.MAX_VALUE));
        // -1 means no match: 2000000 is High's max, but this list holds only Low.
        assertEquals(-1, VideoBitrateRangeUtil.findRangeForMax(new ArrayList<>(Arrays.asList(LOW)), 2000000));
    }
}
