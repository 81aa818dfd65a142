/*
 * Bundles a non-null idToken with Consent and CommunicationPreferences values into one mutable
 * object.
 */
package com.fennelia.pam.data.user.objects

data class RegisterGoogleRequest(
    var idToken: String,
    var consent: Consent,
    var communicationPreferences: CommunicationPreferences
)
