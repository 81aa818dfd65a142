/*
 * Wraps one nullable Page, which CustomerSupportPageResponse reaches through its customerSupport
 * field.
 */
package com.fennelia.pam.data.customersupport.objects

data class CustomerSupportPageContainer(
        var page: Page?
)
