/*
 * A labelled group of filters; both list and label are nullable.
 */
package com.fennelia.pam.data.appconfig.objects

data class FilterGroup(
    var filters: List<Filter>?,
    var text: String?
)
