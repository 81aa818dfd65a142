/*
 * Wraps one nullable identifier string.
 */
package com.fennelia.pam.data.planner.objects

data class RestDay (
    var identifier: String?
)
