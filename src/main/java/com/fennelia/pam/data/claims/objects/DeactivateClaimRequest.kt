/*
 * Pairs a required claim code with a required deactivateBy string, both non-null.
 */
package com.fennelia.pam.data.claims.objects

data class DeactivateClaimRequest(
    var deactivateBy: String,
    var claimCode: String
)
