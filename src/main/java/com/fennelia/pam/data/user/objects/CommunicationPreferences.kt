/*
 * Holds a user's communication settings; the language may be null.
 */
package com.fennelia.pam.data.user.objects

data class CommunicationPreferences(
    var language: String?,
)
