/*
 * Reports a cast vote's outcome: message, success flag, timestamp and voting state.
 */
package com.fennelia.pam.data.home.objects

data class VoteCastResponse(
    var message: String?,
    var success: Boolean?,
    var timestamp: Long?,
    var votingState: String?
)
