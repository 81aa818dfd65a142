/*
 * Carries a forgotten-password reply; message and success may both be null.
 */
package com.fennelia.pam.data.user.objects

data class ForgotPasswordResponse(
    var message: String?,
    var success: Boolean?,
)
