/*
 * Builds an email sign-up request; email, password, consent and preferences are required.
 */
package com.fennelia.pam.data.user.objects

data class RegisterEmailRequest(
    var email: String,
    var password: String,
    var consent: Consent,
    var communicationPreferences: CommunicationPreferences,
    var firstName: String?,
    var lastName: String?,
    var birthday: String?,
    var phoneNumber: String?,
    var gender: String?,
)
