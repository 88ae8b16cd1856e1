/*
 * Checks DistanceUtil's distance in metres between two longitude/latitude points and FormatUtil's
 * four-decimal coordinate text.
 */
package com.galrenex.lifeguardian.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DistanceAndFormatTest {

    @Test
    public void distanceBetweenTwoPointsInMetres() {
        // One degree of latitude is about 111.3 km on this sphere.
        assertEquals(111319, DistanceUtil.getLongDistance(113.0, 23.0, 113.0, 24.0), 1);
        // Identical points must give exactly zero, with no tolerance.
        assertEquals(0, DistanceUtil.getLongDistance(113.0, 23.0, 113.0, 23.0), 0);
    }

    @Test
    public void coordinatesRoundToFourDecimals() {
        // 23.123456 rounds up at the fifth decimal, and a whole number is padded to four zeros.
        assertEquals("23.1235", FormatUtil.formatDouble4(23.123456));
        assertEquals("113.0000", FormatUtil.formatDouble4(113));
    }
}
