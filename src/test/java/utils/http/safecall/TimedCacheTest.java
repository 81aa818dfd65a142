package utils.http.safecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cached response is served until its time to live has passed, then no longer. */
@RunWith(RobolectricTestRunner.class)
public class TimedCacheTest {

    @Test
    public void valueExpiresAfterItsTimeToLive() {
        TimedCache<String> cache = new TimedCache<>(null, 60000L);
        cache.put(new Result.Success<>("feed"));
        assertEquals("feed", cache.get());

        // As if the value had been stored one time-to-live ago.
        cache.lastUpdated -= 60000L;
        // The elapsed time is now at least the time to live, so get() gives null rather than the
        // old value.
        assertNull(cache.get());
    }
}
