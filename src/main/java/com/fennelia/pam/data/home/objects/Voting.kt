/*
 * Describes a voting card: identifier, question, title, options and daily reset settings.
 */
package com.fennelia.pam.data.home.objects

data class Voting(
    var identifier: String?,
    var isResettingDaily: Boolean?,
    var options: List<VotingOption>?,
    var question: String?,
    var resetTime: String?,
    var title: String?
) {
    /**
     * Compares identifiers only, so a null argument matches a voting whose identifier is null.
     */
    fun isSameAs(voting: Voting?): Boolean {
        return this.identifier == voting?.identifier
    }
}
