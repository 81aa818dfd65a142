/*
 * Wraps one non-null description string as a mutable data value.
 */
package com.fennelia.pam.data.user.objects

data class RequestMyDataRequest(
    var description: String
)
