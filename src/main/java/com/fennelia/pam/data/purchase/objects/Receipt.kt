/*
 * Pairs a nullable product id and receipt string with a nullable subscription flag.
 */
package com.fennelia.pam.data.purchase.objects

data class Receipt(
    var isSubscription: Boolean?,
    var productId: String?,
    var receipt: String?
)
