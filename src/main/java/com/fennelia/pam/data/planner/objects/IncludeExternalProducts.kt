/*
 * Wraps a mutable, non-null list of ExternalProduct entries that may be empty.
 */
package com.fennelia.pam.data.planner.objects

data class IncludeExternalProducts(
    var list: MutableList<ExternalProduct>
)
