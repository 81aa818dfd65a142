/*
 * Pairs one voting option id with its nullable vote count.
 */
package com.fennelia.pam.data.home.objects

data class VoteOption(
    var count: Int?,
    var id: String?
)
