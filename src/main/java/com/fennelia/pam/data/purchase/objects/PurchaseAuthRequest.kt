/*
 * Wraps a nullable list of Receipt values into one request object.
 */
package com.fennelia.pam.data.purchase.objects

data class PurchaseAuthRequest(
    var receipts: List<Receipt>?
)
