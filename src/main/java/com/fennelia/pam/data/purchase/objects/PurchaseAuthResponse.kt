/*
 * Groups three nullable strings with a nullable list of product id strings.
 */
package com.fennelia.pam.data.purchase.objects

data class PurchaseAuthResponse (
    var authToken: String?,
    var expiresAt: String?,
    var issuedAt: String?,
    var validProductIds: List<String>?
)
