/*
 * Stores a cast vote with ObjectBox: card identifier, chosen option ids, cast time and optional
 * expiry.
 */
package com.fennelia.pam.data.home.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class VoteStorage(
    @Id
    var dbId: Long,
    var votingCardIdentifier: String,
    var voteOptionIds: List<String>,
    var voteTimestamp: Long,
    var expirationTimestamp: Long?
)
