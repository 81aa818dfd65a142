/*
 * Holds a login reply's token data; every field may be null, so callers must check.
 */
package com.fennelia.pam.data.user.objects

data class LoginResponse(
    var token_type: String?,
    var access_token: String?,
    var refresh_token: String?,
    var expires_in: Int?,
    var refresh_token_expires_in: Int?,
    var scope: String?,
)
