package com.lorvirex.xxy.enhance;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The device's count of the bytes this app received, which the enhance test reads before and after
 * its download: the second reading comes 2 s after the first and is higher by {@link #downloadBytes}.
 */
@Implements(TrafficStats.class)
public class ShadowAppTraffic extends ShadowTrafficStats {
    static volatile long downloadBytes;
    private static volatile long firstReading;

    static void reset(long bytes) {
        downloadBytes = bytes;
        firstReading = 0;
    }

    @Implementation
    protected static long getUidRxBytes(int uid) {
        long now = System.currentTimeMillis();
        if (firstReading == 0) {
            firstReading = now;
            return 0;
        }
        try {
            Thread.sleep(Math.max(0, firstReading + 2000 - now));
        } catch (InterruptedException ignored) {
        }
        firstReading = 0;
        return downloadBytes;
    }
}
