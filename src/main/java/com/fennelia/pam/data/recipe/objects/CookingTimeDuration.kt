/*
 * Holds a min and a max TimeUnit, and either bound may be null.
 */
package com.fennelia.pam.data.recipe.objects

import com.fennelia.pam.data.common.objects.TimeUnit

data class CookingTimeDuration(
    var min: TimeUnit?,
    var max: TimeUnit?
)
