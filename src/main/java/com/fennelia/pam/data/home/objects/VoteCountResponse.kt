/*
 * Gives the counts for a voting's options, keyed by the voting id.
 */
package com.fennelia.pam.data.home.objects

data class VoteCountResponse(
    var id: String?,
    var voteOptions: List<VoteOption>?
)
