/*
 * Combines a nullable waiting time with a nullable min/max cooking range.
 */
package com.fennelia.pam.data.recipe.objects

import com.fennelia.pam.data.common.objects.TimeUnit

data class Durations(
    var waitingTime: TimeUnit?,
    var cookingTime: CookingTimeDuration?
)
