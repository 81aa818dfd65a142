/*
 * Pairs a plan identifier with a Long timestamp, used by PlanTeaserTracker.
 */
package com.fennelia.pam.data.planner.objects

data class PlanTeaserEntry(

        var identifier: String?,
        var timestamp: Long?

)
