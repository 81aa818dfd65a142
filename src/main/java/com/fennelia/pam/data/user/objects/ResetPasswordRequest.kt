/*
 * Pairs a non-null token with a non-null password in one mutable value.
 */
package com.fennelia.pam.data.user.objects

data class ResetPasswordRequest(
    var token: String,
    var password: String
)
