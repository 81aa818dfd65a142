/*
 * Holds a nullable message and success pair, where a null success differs from false.
 */
package com.fennelia.pam.data.user.objects

data class ResendEmailVerificationResponse(
    var message: String?,
    var success: Boolean?
)
