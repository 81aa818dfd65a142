/*
 * Persists, as an ObjectBox entity, a mood type recorded for a year, week number and weekday; all
 * of its fields are non-null.
 */
package com.fennelia.pam.data.home.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MoodHistory(
    @Id var dbId: Long,
    var year: Int,
    var weekNumber: Int,
    var weekDay: String,
    var moodType: String
)
