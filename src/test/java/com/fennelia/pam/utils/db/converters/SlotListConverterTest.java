/*
 * Builds a SlotListConverter, writes a list of two slots to its column string and compares the
 * list read back with the original by equals; it also passes null as the column and checks that
 * the result is an empty list rather than null.
 */
package com.fennelia.pam.utils.db.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.planner.objects.Slot;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A plan's slots column reads back as it was written; an empty column reads as no slots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlotListConverterTest {

    @Test
    public void slotsSurviveTheColumn() {
        SlotListConverter converter = new SlotListConverter();
        // The two entries differ in their second argument, a list in one and null in the other, so
        // the equality check after the round trip covers a null list too.
        List<Slot> slots = Arrays.asList(
                new Slot(0, Arrays.asList(new Entry("r-1", Arrays.asList("v-1", "v-2"), 0, null, null))),
                new Slot(4, Arrays.asList(new Entry("r-2", null, 1, null, null))));

        String column = converter.convertToDatabaseValue(slots);

        assertEquals(slots, converter.convertToEntityProperty(column));
        assertTrue(converter.convertToEntityProperty(null).isEmpty());
    }
}
