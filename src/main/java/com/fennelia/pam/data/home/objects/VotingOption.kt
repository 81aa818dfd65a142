package com.fennelia.pam.data.home.objects

/**
 * Voting option.
 *
 */

data class VotingOption (

    var feedbackText: String?,
    var identifier: String?,
    var title: String?

)
