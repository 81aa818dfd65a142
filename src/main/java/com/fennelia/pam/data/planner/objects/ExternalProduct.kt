/*
 * Carries one product identifier string; IncludeExternalProducts holds a list of these.
 */
package com.fennelia.pam.data.planner.objects

data class ExternalProduct(
    var identifier: String
)
