/*
 * Opens MeasurementSystemActivity and checks its radio buttons against the int stored under
 * PREF_KEY_MEASUREMENT_SYSTEM in the default shared preferences. It then reads that value back
 * through UtilityFunctions.getMeasurementSystem. Before each test, the view-model factory's
 * remembered Application is dropped and the preferences are cleared. Each test therefore starts
 * with nothing stored and with view models that read this test's preferences. The second test
 * works on the reader alone: the stored int is the UnitSystem ordinal, and a value outside the
 * enum defers to the country set with RuntimeEnvironment.setQualifiers.
 */
package com.fennelia.pam.ui.myplan.account.measurement;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.ui.myplan.account.AccountTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UnitSystem;
import app.common.UtilityFunctions;
import app.databinding.FragmentMeasurementSystemBinding;

/** Metric or imperial: the screen stores the choice, the recipes' reader gets it back. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementSystemTest {
    /**
     * The same Application whose preferences the screen writes.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private SharedPreferences prefs;

    @Before
    public void clearPrefs() {
        // This must happen before any screen opens, or its view model would read an earlier test's
        // preferences.
        AccountTestSupport.forgetEarlierApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes synchronously, so the cleared state is in place before the screen reads
        // it.
        prefs.edit().clear().commit();
    }

    private static FragmentMeasurementSystemBinding open() {
        // Each call builds a fresh activity, so the reopened screen has to get its state from the
        // stored value.
        return hostedBinding(Robolectric.buildActivity(MeasurementSystemActivity.class).setup().get());
    }

    @Test
    public void choiceIsStoredAndShownAgain() {
        FragmentMeasurementSystemBinding binding = open();
        // Nothing stored on an en-US device: imperial (the binding's metricRadio field holds the
        // imperial button, imperialRadio the metric one).
        assertTrue(binding.metricRadio.isChecked());

        binding.imperialRadio.performClick();
        assertFalse(binding.metricRadio.isChecked());
        // 0 is METRIC's ordinal, as the next line confirms. The default of -1 would mean the click
        // stored nothing.
        assertEquals(0, prefs.getInt("PREF_KEY_MEASUREMENT_SYSTEM", -1));
        assertEquals(UnitSystem.METRIC, UtilityFunctions.INSTANCE.getMeasurementSystem(app));

        FragmentMeasurementSystemBinding reopened = open();
        // The reopened screen reads the stored 0 and checks the metric button, which is the field
        // named imperialRadio.
        assertTrue(reopened.imperialRadio.isChecked());
        assertFalse(reopened.metricRadio.isChecked());
    }

    @Test
    public void storedOrdinalWinsOverTheLocale() {
        // With 1 stored, IMPERIAL wins even under de-DE, which on its own gives METRIC, as shown
        // below.
        prefs.edit().putInt("PREF_KEY_MEASUREMENT_SYSTEM", 1).commit();
        RuntimeEnvironment.setQualifiers("de-rDE");
        assertEquals(UnitSystem.IMPERIAL, UtilityFunctions.INSTANCE.getMeasurementSystem(app));
        // An index outside the enum falls back to the country.
        prefs.edit().putInt("PREF_KEY_MEASUREMENT_SYSTEM", 7).commit();
        assertEquals(UnitSystem.METRIC, UtilityFunctions.INSTANCE.getMeasurementSystem(app));
        // Switching to en-US with 7 still stored gives IMPERIAL, so the out-of-range value keeps
        // deferring to the country.
        RuntimeEnvironment.setQualifiers("en-rUS");
        assertEquals(UnitSystem.IMPERIAL, UtilityFunctions.INSTANCE.getMeasurementSystem(app));
    }
}
