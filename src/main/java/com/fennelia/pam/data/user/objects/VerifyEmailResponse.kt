/*
 * Holds one nullable id, and data-class equality compares only this field.
 */
package com.fennelia.pam.data.user.objects

data class VerifyEmailResponse(
    var id: String?
)
