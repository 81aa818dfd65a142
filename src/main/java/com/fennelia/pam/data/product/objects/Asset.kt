/*
 * Holds an asset's Source and a type string; both may be null.
 */
package com.fennelia.pam.data.product.objects

data class Asset (
    var source: Source?,
    var type: String?
)
