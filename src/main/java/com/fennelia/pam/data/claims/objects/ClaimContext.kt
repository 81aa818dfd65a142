/*
 * Holds the nullable scope string that a Claim nests as its context.
 */
package com.fennelia.pam.data.claims.objects

data class ClaimContext(
    var scope: String?
)
