/*
 * Pairs a message with call-to-action text and an optional Reference.
 */
package com.fennelia.pam.data.home.objects

data class MoodMessage(
    var ctaText: String?,
    var message: String?,
    var reference: Reference?
)
