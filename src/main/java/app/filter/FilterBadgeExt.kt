package app.filter

import android.widget.TextView
import app.common.ContentType
import com.fennelia.pam.data.appconfig.objects.FilterGroup

/**
 * Extension form of [FilterBadgeKt.applyFilterBadge], as the list fragments call it
 * (`filterText.applyFilterBadge(filterGroups, type)`).
 */
fun TextView.applyFilterBadge(filterGroups: List<FilterGroup>?, contentType: ContentType) =
    FilterBadgeKt.applyFilterBadge(this, filterGroups, contentType)
