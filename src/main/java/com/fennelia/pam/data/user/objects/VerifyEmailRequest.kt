/*
 * Wraps one non-null token string, and copy() gives a changed duplicate.
 */
package com.fennelia.pam.data.user.objects

data class VerifyEmailRequest(
    var token: String
)
