/*
 * Models a claim whose seven fields are all nullable, nesting a ClaimContext for scope.
 */
package com.fennelia.pam.data.claims.objects

data class Claim(
    var claimCode: String?,
    var claimContext: ClaimContext?,
    var claimType: String?,
    var claimedAt: Long?,
    var claimedBy: String?,
    var id: String?,
    var status: String?
)
