package com.fennelia.pam.data.workout.objects

import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Meta
import com.fennelia.pam.data.home.objects.Reference

/**
 * All fields are nullable, so a partial payload still builds a Workout.
 */
data class Workout(
    var content: Content?,
    var identifier: String?,
    var meta: Meta?,
    var reference: Reference?
)
