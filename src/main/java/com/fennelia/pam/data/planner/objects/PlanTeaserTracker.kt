/*
 * An ObjectBox entity that tracks, for each content type, one current plan entry and a list of
 * completed ones.
 */
package com.fennelia.pam.data.planner.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PlanTeaserTracker(

        @Id
        var dbId: Long,
        var contentType: String?,
        var currentPlan: PlanTeaserEntry?,
        var completedPlans: List<PlanTeaserEntry>?

)
