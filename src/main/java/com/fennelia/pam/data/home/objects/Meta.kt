/*
 * Carries metadata as a nullable list of virtual goods identifier strings.
 */
package com.fennelia.pam.data.home.objects

data class Meta (
    var virtualGoodsIdentifiers: List<String>?
)
