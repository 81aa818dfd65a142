/*
 * Holds a single nullable id, so readers must handle its absence.
 */
package com.fennelia.pam.data.user.objects

data class RegisterResponse(
    var id: String?
)
