package utils.http.safecall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.billing.listener.IapManager;

/**
 * A cache with a time-to-live. Once it has expired, or the language or the purchased skus have changed,
 * no value is returned.
 * @param <T> Responses that should be cached.
 * @property ttlMillis Milliseconds until the cached value expires.
 * @property lastUpdated A value to store when the cache has been updated for the last time.
 * @property language The language the value has been produced of.
 * @property cachedLanguages The purchased skus at the time the cache was filled.
 */
public final class TimedCache<T> {
    /**
     * Stays null until an update with a Success, so get() returns null at first even though the
     * timestamp is set.
     */
    public T value = null;
    public final long ttlMillis;
    public long lastUpdated;
    public String language = "";
    /**
     * Holds the purchased skus from the last refresh, not languages.
     */
    public ArrayList<String> cachedLanguages = new ArrayList<String>();

    /**
     * Retrieve a non-null value or null.
     *
     * @return T or null if no such value was found.
     */
    public T get() {
        // A value is returned only while all three hold: not expired, same default language, and
        // the same purchased skus. Otherwise the result is null.
        long now = System.currentTimeMillis(); //get time in ms
        // For example lastUpdated 1000 and ttl 600000 stay valid up to 600999 ms. A ttl large
        // enough to overflow the sum wraps negative, and then every get returns null.
        long expiresAt = lastUpdated + ttlMillis;

        boolean hasValidTime = now < expiresAt;
        //ask if cache time has not expired yet
        if (hasValidTime) {
            // ask if languages are equally
            String curLang = language;
            Locale defaultLoc = Locale.getDefault();
            String localLanguage = defaultLoc.getLanguage();

            if (Objects.equals(curLang, localLanguage)) {
                List<String> purchases = IapManager.INSTANCE.getPurchasedSkus();
                // ask size of purchases of iap and cache.
                int skusSize = purchases.size();
                int cachedSize = cachedLanguages.size();

                // A match needs equal size and every purchase found in the cached list. Order is
                // ignored.
                if (skusSize == cachedSize) {
                    // both data have same size, but this is not enough, check if complete containing of items are in cache
                    boolean equalItems = true;

                    for (String purchase : purchases) {
                        String element_ans = null;
                        for (String element : this.cachedLanguages) {
                            if (Objects.equals(element, purchase)) {
                                element_ans = element;
                                break;
                            }
                        }
                        //if item not found set boolean to false and break for-each
                        if (element_ans == null) {
                            equalItems = false;
                            break;
                        }

                    }

                    //If equalItems is TRUE then return value or null
                    return equalItems ? this.value : null;

                }


               // datas are different so return null
                return null;

            }

            //languages are different so return null
            return null;

        }

        //cache time has timed out
        return null;

    }

    // MARK: - Write-Operations

    /**
     * Update the cache with a value and its new timestamp, only update if its successful
     *
     * @param newResponse The response that should be cached when success.
     */
    public final void put(Result<? extends T> newResponse) {
        // Any other result leaves both the value and the timestamp as they were, so the old value
        // keeps being served until it expires.
        if (newResponse instanceof Result.Success) {
            Result.Success success = (Result.Success)newResponse;
            this.value = (T)success.data;
            this.refresh();
        }

    }

    // MARK: - Helpers

    /**
     * Update the last updated time, as well as the language and the purchased skus.
     */
    public final void refresh() {
        long now = System.currentTimeMillis();
        this.lastUpdated = now;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        this.language = language;
        // Copies the skus into this list, so later changes to the list getPurchasedSkus returns do
        // not alter the snapshot.
        this.cachedLanguages.clear();
        this.cachedLanguages.addAll(IapManager.INSTANCE.getPurchasedSkus());
    }

    // MARK: - Constructors

    /**
     * Initialize an empty cache with a timestamp.
     *
     * @param value     Not stored; the cache starts empty.
     * @param ttlMillis The maximum age of the value in milliseconds.
     */
    /** Cache with the default time to live of ten minutes. */
    public TimedCache(T value) {
        this(value, 600000L);
    }

    public TimedCache(T value, long ttlMillis) {
        // The value argument is ignored, and refresh() stamps the current time, language and skus.
        this.ttlMillis = ttlMillis;
        this.language = "";
        this.cachedLanguages = new ArrayList();
        this.refresh();
    }

    /**
     * Uses a time-to-live of 10 minutes instead of ttlMillis when bit 2 of defaults is set.
     */
    public TimedCache(Object value, long ttlMillis, int defaults) {
        // Tests the bit with value 2, e.g. defaults 3 gives 600000 ms (10 minutes) and defaults 1
        // keeps ttlMillis.
        this((T) value, (defaults & 2) != 0 ? 600000L : ttlMillis);
    }
}
