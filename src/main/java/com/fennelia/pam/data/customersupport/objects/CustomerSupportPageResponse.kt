/*
 * Reaches the support Page through customerSupport and then page; each step may be null.
 */
package com.fennelia.pam.data.customersupport.objects

data class CustomerSupportPageResponse(
        var customerSupport: CustomerSupportPageContainer?
)
