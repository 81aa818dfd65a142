/*
 * Carries the option ids a user picks when casting a vote.
 */
package com.fennelia.pam.data.home.objects

data class VoteCastRequest (
    var selectedOptions: List<String>
)
