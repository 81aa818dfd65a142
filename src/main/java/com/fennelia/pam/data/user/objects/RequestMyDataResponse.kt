/*
 * Carries nullable message and success fields, so either may be absent and both need checking.
 */
package com.fennelia.pam.data.user.objects

data class RequestMyDataResponse(
    var message: String?,
    var success: Boolean?
)
