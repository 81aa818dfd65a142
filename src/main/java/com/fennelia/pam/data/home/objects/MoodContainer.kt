/*
 * Bundles a headline, a list of mood options and a reset time, all nullable.
 */
package com.fennelia.pam.data.home.objects

data class MoodContainer(
    var headline: String?,
    var options: List<MoodOption>?,
    var resetTime: String?
)
