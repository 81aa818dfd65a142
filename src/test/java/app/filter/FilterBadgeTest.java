/*
 * Calls applyFilterBadge directly on a plain TextView, with filter groups built in code, and
 * inspects its compound drawables. Index 0 is the start drawable and index 2 the end drawable that
 * carries the count badge. Filters begin unselected; selecting one and reapplying adds the badge,
 * and passing null groups removes it again. A group whose filter list is null is passed along
 * without error.
 */
package app.filter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.data.appconfig.objects.Filter;
import com.fennelia.pam.data.appconfig.objects.FilterGroup;

import java.util.Arrays;
import java.util.List;

import app.common.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The filter text shows a count badge only while some filter is selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterBadgeTest {

    @Test
    public void badgeOnlyWhileFiltersAreSelected() {
        // The plain Application from the config means the app's own startup does not run.
        TextView filterText = new TextView(ApplicationProvider.getApplicationContext());
        // Selected set to FALSE and selected left null both count as unselected for the badge.
        Filter vegan = new Filter("vegan", Boolean.FALSE, "Vegan");
        Filter quick = new Filter("quick", null, "Quick");
        List<FilterGroup> groups = Arrays.asList(
                new FilterGroup(Arrays.asList(vegan, quick), "Diet"),
                new FilterGroup(null, "Empty"));

        FilterBadgeKt.applyFilterBadge(filterText, groups, ContentType.BLOG);
        Drawable[] drawables = filterText.getCompoundDrawables();
        // The start drawable is present even when nothing is selected.
        assertNotNull(drawables[0]);
        assertNull(drawables[2]);

        // The same Filter instance is changed and the badge applied again, so the new state is
        // read from the groups on each call.
        vegan.setSelected(Boolean.TRUE);
        FilterBadgeKt.applyFilterBadge(filterText, groups, ContentType.BLOG);
        assertNotNull(filterText.getCompoundDrawables()[2]);

        // Null groups clear the badge that the previous call set.
        FilterBadgeKt.applyFilterBadge(filterText, null, ContentType.BLOG);
        assertNull(filterText.getCompoundDrawables()[2]);
    }
}
