/*
 * Carries an error message and an optional error type that defaults to null.
 */
package com.fennelia.pam.data.common.objects

data class ErrorResponse(
    var message: String?,
    var errorType: String? = null
)
