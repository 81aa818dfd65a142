/*
 * Holds two nullable strings; the generated equality compares both fields together.
 */
package com.fennelia.pam.data.appconfig.objects

data class Paywall(
    var purchaseProductPreviewUrl: String?,
    var virtualGoodIdentifier: String?
)
