/*
 * Holds one mood choice: messages, icon link, type, level and confetti flag, all nullable.
 */
package com.fennelia.pam.data.home.objects

data class MoodOption(
    var messages: List<MoodMessage>?,
    var iconUrl: String?,
    var moodType: String?,
    var level: Int?,
    var showConfetti: Boolean?
)
