/*
 * Newsletter settings: a reminder waiting period and a URL, both nullable.
 */
package com.fennelia.pam.data.appconfig.objects

data class Newsletter(
    var reminderWaitingPeriod: Int?,
    var url: String?
)
