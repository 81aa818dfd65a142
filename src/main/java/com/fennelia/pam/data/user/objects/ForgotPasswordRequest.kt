/*
 * Carries the single, non-null email for a forgotten-password request.
 */
package com.fennelia.pam.data.user.objects

data class ForgotPasswordRequest(
    var email: String,
)
