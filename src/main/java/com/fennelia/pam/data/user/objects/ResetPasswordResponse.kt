/*
 * Holds nullable message and success fields, and a null success is neither true nor false.
 */
package com.fennelia.pam.data.user.objects

data class ResetPasswordResponse(
    var message: String?,
    var success: Boolean?
)
