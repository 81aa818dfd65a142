/*
 * Pairs a non-null email and password as login credentials.
 */
package com.fennelia.pam.data.user.objects

data class LoginRequest(
    var email: String,
    var password: String,
)
