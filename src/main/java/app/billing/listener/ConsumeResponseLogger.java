package app.billing.listener;

import android.util.Log;

import d.c.a.a.h;
import d.c.a.a.j;

/**
 * {@link j} implementation that logs the consume result.
 */
public final class ConsumeResponseLogger implements j {

    /**
     * Single shared instance, since the listener keeps no state between calls.
     */
    public static final ConsumeResponseLogger INSTANCE = new ConsumeResponseLogger();

    @Override
    public final void a(h billingResult, String outToken) {
        // Logs both fields of the result; the token argument is not used.
        Log.d("test718", "Consume result: " + billingResult.a + " " + billingResult.b);
    }
}
