/*
 * Bundles an identifier, likes count, target, URL and virtual good identifier, all nullable.
 */
package com.fennelia.pam.data.home.objects

data class Reference (

    var identifier: String?,

    var likes: Int?,

    var target: String?,

    var url: String?,

    var virtualGoodIdentifier: String?
)
