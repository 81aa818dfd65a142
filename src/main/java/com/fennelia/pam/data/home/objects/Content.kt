/*
 * Carries headline, body and label text plus an accent colour, mood images and signature settings.
 */
package com.fennelia.pam.data.home.objects

/**
 * Only flag and flagDetail default to null; the other eight must be passed.
 */
data class Content(
    var accentColor: String?,
    var body: String?,
    var headline: String?,
    var label: String?,
    var moodImages: List<String>?,
    var showSignature: Boolean?,
    var signatureImage: String?,
    var subhead: String?,
    var flag: String? = null,
    var flagDetail: String? = null
)
