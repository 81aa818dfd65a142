/*
 * Pairs the tab container with an optional FloatingBanner, and either part may be null.
 */
package com.fennelia.pam.data.customersupport.objects

data class CustomerSupportTabsResponse(
        var customerSupport: CustomerSupportTabContainer?,
        var floatingBanner: FloatingBanner?
)
