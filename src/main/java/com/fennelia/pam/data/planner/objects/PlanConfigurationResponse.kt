package com.fennelia.pam.data.planner.objects

/**
 * Plan configuration is returned to describe the current Plan configuration.
 *
 */

data class PlanConfigurationResponse(

        var generatedAt: Long?,
        var weekNumber: Int?

)
