/*
 * Pairs PageContent with an identifier string; both fields are nullable and mutable.
 */
package com.fennelia.pam.data.customersupport.objects

data class Page(
        var content: PageContent?,
        var identifier: String?
)
