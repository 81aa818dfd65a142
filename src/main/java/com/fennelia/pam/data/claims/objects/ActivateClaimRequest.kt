/*
 * Holds a claim code and claim type, both required and non-null.
 */
package com.fennelia.pam.data.claims.objects

data class ActivateClaimRequest(
    var claimCode: String,
    var claimType: String
)
