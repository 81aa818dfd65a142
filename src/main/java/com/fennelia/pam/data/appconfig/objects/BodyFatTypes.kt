/*
 * Groups one body-fat option: page number, drawable resource, range text, internal value.
 */
package com.fennelia.pam.data.appconfig.objects

data class BodyFatTypes(
    var pageNumber: Int,
    var drawableResId: Int,
    var bodyFatPercentageRange: String,
    var internalBodyFatValue: Int
)
