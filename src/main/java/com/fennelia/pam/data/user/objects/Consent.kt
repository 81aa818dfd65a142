/*
 * Records the agreed terms and privacy-policy versions; both are non-null strings.
 */
package com.fennelia.pam.data.user.objects

data class Consent(
    var termsAndConditionsAgreedVersion: String,
    var privacyPolicyAgreedVersion: String,
)
