/*
 * Orders ActivityStackRegistration entries by timestamp, oldest first; any other element type
 * fails the cast with ClassCastException.
 */
package app.common;

import java.util.Comparator;

public final class ActivityTimestampComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseActivity.ActivityStackRegistration) t).timestamp, ((BaseActivity.ActivityStackRegistration) t2).timestamp);
    }
}
