/*
 * Mirrors ActivateClaimResponse: one nullable string field in a mutable data class.
 */
package com.fennelia.pam.data.claims.objects

data class DeactivateClaimResponse(
    var someVariable : String?
)
