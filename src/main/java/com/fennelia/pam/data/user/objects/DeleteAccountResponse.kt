/*
 * Carries a delete-account reply; message and success may both be null.
 */
package com.fennelia.pam.data.user.objects

data class DeleteAccountResponse(
    var message: String?,
    var success: Boolean?,
)
